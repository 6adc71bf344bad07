/*
 * Covers the Set Up tab against the stub back end: looking up an authority by zip, saving it and
 * showing its welcome. It also covers bad zips, a stopped server, leaving mid-lookup, the
 * temporary authority form and having no network. With the stub data, zip 12345 lists two
 * authorities, 99999 lists none, and 62701 leads to the temporary authority form.
 */
package com.mitanex.apparrest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetUpTest extends AppTestBase {

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the HTML last loaded with a base URL; the offline text uses plain loadData instead.
	 */
	private String welcome() {
		return shadowOf((WebView) activity.findViewById(R.id.wv_WelcomeMessage))
				.getLastLoadDataWithBaseURL().data;
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(activity);
	}

	@Test
	public void authorityByZipShowsItAndItsWelcome() {
		// Before any authority is chosen, the stub's tip count and the default welcome are shown.
		launch();
		assertEquals("Tips Submitted \n3", text(R.id.tvTips));
		assertTrue(welcome().contains("Choose your local authority"));

		// The sheriff has no welcome message of its own: the server's "0" falls back to "3".
		enterZip("12345");
		assertEquals(2, shadowOf(dialog()).getItems().length);
		shadowOf(dialog()).clickOnItem(1);
		settle();
		assertEquals("Anytown County Sheriff", text(R.id.tvPoPo));
		// Choosing the sheriff saves its code, 13.
		assertEquals("13", prefs().getString("spPoPoCode", null));
		assertTrue(welcome().contains("Choose your local authority"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.checkBox1).getVisibility());

		// Get List reopens the zip dialog for another choice.
		activity.findViewById(R.id.btnGetList).performClick();
		pickAuthority(0);
		assertEquals("Anytown Police Department", text(R.id.tvPoPo));
		// The name and code are saved under spPoPoName and spPoPoCode.
		assertEquals("Anytown Police Department", prefs().getString("spPoPoName", null));
		assertEquals("12", prefs().getString("spPoPoCode", null));
		assertTrue(welcome().contains("helping keep Anytown safe"));
	}

	@Test
	public void zipErrorsAndCancel() {
		launch();
		// A three-digit zip is refused: the error is set on the authority view and also shown as a
		// toast.
		enterZip("123");
		TextView tvPoPo = (TextView) activity.findViewById(R.id.tvPoPo);
		assertEquals("This field is required", tvPoPo.getError().toString());
		assertEquals("This field is required", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.btnGetList).performClick();
		// An unknown zip shows a message dialog, and the earlier error is cleared.
		enterZip("99999");
		assertEquals("No Authorities by that Zip. \nPlease make sure the zip code is correct.",
				shadowOf(dialog()).getMessage().toString());
		assertNull(tvPoPo.getError());

		activity.findViewById(R.id.btnGetList).performClick();
		// Cancelling the zip dialog leaves no authority chosen, which is reported in a toast.
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle();
		assertEquals("You must enter an authority to use this apps features.",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backEndDownShowsNoOldOrBrokenAnswers() {
		launch();
		enterZip("12345");
		dialog().dismiss();
		// The first lookup succeeded, so the second lookup, with the server gone, must not reuse
		// that answer.
		server.stop();
		activity.findViewById(R.id.btnGetList).performClick();
		enterZip("12345");
		assertEquals("No Authorities by that Zip. \nPlease make sure the zip code is correct.",
				shadowOf(dialog()).getMessage().toString());

		// Relaunching with the server still down leaves the tip count empty and loads no welcome
		// page.
		controller.pause().stop().destroy();
		launch();
		assertEquals("", text(R.id.tvTips));
		assertNull(shadowOf((WebView) activity.findViewById(R.id.wv_WelcomeMessage))
				.getLastLoadDataWithBaseURL());
	}

	@Test
	public void leavingDuringALookup() {
		launch();
		// Leaves during the zip lookup itself.
		leaveWhileLoading(() -> enterZip("12345"));
		launch();
		activity.findViewById(R.id.btnGetList).performClick();
		enterZip("12345");
		// The sheriff's welcome is "0", which falls back to another lookup.
		leaveWhileLoading(() -> shadowOf(dialog()).clickOnItem(1));
	}

	@Test
	public void temporaryAuthorityStaysOpenUntilValid() {
		launch();
		enterZip("62701");
		// The positive button of the dialog that zip 62701 brings up opens the temporary authority
		// form.
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		AlertDialog temp = dialog();
		EditText name = (EditText) temp.findViewById(R.id.etLawName);
		EditText state = (EditText) temp.findViewById(R.id.etLawState);
		name.setText("Abc");
		state.setText("N");
		// A three-letter name and a one-letter state are both refused; the form stays open with
		// errors on both fields.
		temp.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(temp.isShowing());
		assertNotNull(name.getError());
		assertNotNull(state.getError());

		name.setText("Smallville");
		state.setText("KS");
		temp.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertFalse(temp.isShowing());
		assertEquals("Smallville", text(R.id.tvPoPo));
		// The saved name joins name and state with an underscore, while the view shows the name
		// alone; the code saved is "3".
		assertEquals("Smallville_KS", prefs().getString("spPoPoName", null));
		assertEquals("3", prefs().getString("spPoPoCode", null));
	}

	@Test
	public void offlineShowsFixedTexts() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the app shows fixed texts and loads the offline message without
		// a base URL.
		shadowOf(cm).setActiveNetworkInfo(null);
		launch();
		assertEquals("54", text(R.id.tvTips));
		assertTrue(shadowOf((WebView) activity.findViewById(R.id.wv_WelcomeMessage))
				.getLastLoadData().data.contains("not connected to an internet connection"));
	}
}
