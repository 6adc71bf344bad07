/*
 * Drives the app the way a device launch would and prints a text summary of the first screen: the
 * tab titles with the selected one marked, the authority and tip-count views, the welcome page
 * with its markup stripped, and the top dialog's title and buttons.
 */
package com.mitanex.apparrest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): runs the back-end replacement, launches the manifest's launcher activity
 * under Robolectric and prints what the first screen shows. The default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestBase {

	@Test
	public void start() throws Exception {
		// Resolves the launcher from the manifest instead of naming TabsFragmentActivity, so it
		// follows whatever activity is declared there.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.mitanex.apparrest");
		Activity shown = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class),
				launcher).setup().get();
		// Waits for the start-up fetches and their posted results before any view is read.
		settle();

		System.out.println("=== " + shown.getClass().getSimpleName() + " ===");
		TabWidget tabs = tabHost(shown).getTabWidget();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			TextView title = (TextView) tabs.getChildAt(i).findViewById(android.R.id.title);
			System.out.println("Tab: " + title.getText()
					+ (i == tabHost(shown).getCurrentTab() ? " (selected)" : ""));
		}
		System.out.println("Authority: " + ((TextView) shown.findViewById(R.id.tvPoPo)).getText());
		System.out.println("Tips: " + ((TextView) shown.findViewById(R.id.tvTips)).getText()
				.toString().replace('\n', ' '));
		WebView welcome = (WebView) shown.findViewById(R.id.wv_WelcomeMessage);
		// The welcome page is loaded with a base URL, but with plain loadData when offline, so
		// whichever of the two was used is read.
		String html = shadowOf(welcome).getLastLoadDataWithBaseURL() != null
				? shadowOf(welcome).getLastLoadDataWithBaseURL().data
				: shadowOf(welcome).getLastLoadData().data;
		// Tags become spaces and runs of whitespace collapse, so "<p>Hi</p>\n<b>x</b>" prints as
		// "Hi x".
		System.out.println("Welcome: " + html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
		AlertDialog dialog = dialog();
		if (dialog != null) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " ["
					+ dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
					+ dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
		}
	}
}
