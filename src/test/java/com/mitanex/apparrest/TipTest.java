/*
 * Checks the Submit A Tip tab against the local back end. A tip reaches the server with the chosen
 * authority's code and raises the shown count, and an empty tip sends nothing.
 */
package com.mitanex.apparrest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TipTest extends AppTestBase {

	private EditText openTipTab() {
		tabHost().setCurrentTab(1);
		// The tab switch may start work, so it is settled before the field is read.
		settle();
		return (EditText) activity.findViewById(R.id.etTip);
	}

	@Test
	public void tipReachesBackEndAndRaisesTheCount() {
		launch();
		pickAuthority(0);
		EditText tip = openTipTab();
		tip.setText("Blue van parked at the school every night");
		activity.findViewById(R.id.btnSubmit).performClick();
		settle();
		assertEquals(1, server.tips.size());
		// Each recorded tip is {code, text}; authority 0 has code 12.
		assertArrayEquals(new String[] { "12", "Blue van parked at the school every night" }, server.tips.get(0));
		assertEquals("Thank you, your tip was submitted.", ShadowToast.getTextOfLatestToast());
		assertEquals("", tip.getText().toString());

		tabHost().setCurrentTab(0);
		settle();
		// The count goes from the stub's 3 to 4.
		assertEquals("Tips Submitted \n4", ((TextView) activity.findViewById(R.id.tvTips)).getText().toString());
	}

	@Test
	public void emptyTipSendsNothingAndClearEmptiesTheField() {
		launch();
		// Closes the first-run zip dialog so the tab can be used.
		dialog().dismiss();
		EditText tip = openTipTab();
		activity.findViewById(R.id.btnSubmit).performClick();
		settle();
		assertEquals("This field is required", tip.getError().toString());
		assertTrue(server.tips.isEmpty());

		tip.setText("half a tip");
		activity.findViewById(R.id.btnClear).performClick();
		assertEquals("", tip.getText().toString());
	}
}
