package com.mitanex.apparrest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WinnersTest extends AppTestBase {

	private void openWinners() {
		launch();
		dialog().dismiss();
		activity.findViewById(R.id.btnGetRewards).performClick();
		settle();
	}

	private void search(String state) {
		((EditText) activity.findViewById(R.id.etSearchState)).setText(state);
		activity.findViewById(R.id.ibSearch).performClick();
		settle();
	}

	private String row(int position, int id) {
		ListView list = TabsFragmentActivity.winnersFragment.getListView();
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void latestWinnersThenAState() {
		openWinners();
		ListAdapter latest = TabsFragmentActivity.winnersFragment.getListView().getAdapter();
		assertEquals(6, latest.getCount());
		assertEquals("Maria", row(0, R.id.tvFirstName));
		assertEquals("$500", row(0, R.id.tvAmount));

		search("NY");
		assertEquals(2, TabsFragmentActivity.winnersFragment.getListView().getAdapter().getCount());
		assertEquals("James", row(0, R.id.tvFirstName));
		assertEquals("NY", row(1, R.id.tvState));
		assertEquals("8802", row(1, R.id.tvLast4));
		assertEquals("", ((EditText) activity.findViewById(R.id.etSearchState)).getText().toString());
	}

	@Test
	public void stateWithNoWinnersGetsToast() {
		openWinners();
		search("WY");
		assertEquals("No Winners for that state", ShadowToast.getTextOfLatestToast());
		assertEquals(6, TabsFragmentActivity.winnersFragment.getListView().getAdapter().getCount());
	}

	@Test
	public void leavingBeforeTheListLoads() {
		launch();
		dialog().dismiss();
		leaveWhileLoading(() -> activity.findViewById(R.id.btnGetRewards).performClick());
	}

	@Test
	public void claimOpensBrowserAndDismissGoesBack() {
		openWinners();
		activity.findViewById(R.id.lblClaim).performClick();
		Intent browse = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals("http://www.claimdesk.example/claim", browse.getDataString());

		activity.findViewById(R.id.btnDismiss).performClick();
		settle();
		assertFalse(TabsFragmentActivity.winnersFragment.isAdded());
		assertNull(activity.findViewById(R.id.lblClaim));
		assertTrue(activity.findViewById(R.id.tvPoPo).isShown());
	}
}
