/*
 * Checks what a fresh start looks like: three tabs with Set Up selected, title colours that follow
 * the selection, the defaults written on first run, and the zip dialog appearing only on the first
 * launch.
 */
package com.mitanex.apparrest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

	private int titleColor(int tab) {
		TabWidget tabs = tabHost().getTabWidget();
		return ((TextView) tabs.getChildAt(tab).findViewById(android.R.id.title)).getCurrentTextColor();
	}

	@Test
	public void startsWithThreeTabsAndSwitchingRecoloursTitles() {
		launch();
		TabWidget tabs = tabHost().getTabWidget();
		assertEquals(3, tabs.getTabCount());
		assertEquals("Set Up", ((TextView) tabs.getChildAt(0).findViewById(android.R.id.title)).getText().toString());
		assertEquals("Submit A Tip", ((TextView) tabs.getChildAt(1).findViewById(android.R.id.title)).getText().toString());
		assertEquals("Wanted", ((TextView) tabs.getChildAt(2).findViewById(android.R.id.title)).getText().toString());
		assertEquals("tab1", tabHost().getCurrentTabTag());
		assertNotNull(activity.findViewById(R.id.tvPoPo));

		tabHost().setCurrentTab(1);
		// Switching tabs can start fetches, so each switch is settled before the colours are read.
		settle();
		// The selected tab's title is black and the others are white.
		assertEquals(Color.WHITE, titleColor(0));
		assertEquals(Color.BLACK, titleColor(1));
		assertEquals(Color.WHITE, titleColor(2));
		tabHost().setCurrentTab(2);
		settle();
		assertEquals(Color.BLACK, titleColor(2));
		assertEquals(Color.WHITE, titleColor(1));
		tabHost().setCurrentTab(0);
		settle();
		assertEquals(Color.BLACK, titleColor(0));
		assertEquals(Color.WHITE, titleColor(2));
	}

	@Test
	public void firstRunSavesDefaultsAndOpensZipDialogOnce() {
		launch();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// First run stores "0" for spPush and "3" for spPoPoCode.
		assertEquals("0", prefs.getString("spPush", null));
		assertEquals("3", prefs.getString("spPoPoCode", null));
		AlertDialog dialog = dialog();
		assertNotNull(dialog.findViewById(R.id.etZip));
		dialog.dismiss();

		// Preferences survive the relaunch within the same test, so the second start is no longer
		// a first run.
		controller.pause().stop().destroy();
		// Forgets the dialogs shown so far, so the loop below sees only those from the second
		// launch.
		ShadowDialog.reset();
		launch();
		for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
			assertNull(shown.findViewById(R.id.etZip));
		}
	}
}
