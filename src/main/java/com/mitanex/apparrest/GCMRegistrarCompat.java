/*
 * Keeps the push registration id in the default shared preferences and keeps the app's server in
 * step with it. The register task gets an id from the push service, saves it and posts it with the
 * saved authority code. The unregister task reads the saved id, drops it at the push service,
 * posts it to the server and only then clears it. Both tasks block on network calls, so they must
 * be started with execute, not run on the UI thread.
 */
package com.mitanex.apparrest;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * Push registration: the device check, the saved registration id, and the tasks that register and
 * unregister with the push service and the app's server.
 */
public class GCMRegistrarCompat {

	/**
	 * Preference key shared by getRegistrationId and both tasks; the register task overwrites it
	 * and the unregister task removes it.
	 */
	static final String PROPERTY_REG_ID = "registration_id";

	/**
	 * Checks only what the OS version must offer, so the context may be null. Throws when the
	 * device is older than API 8, the first with push messages.
	 */
	public static void checkDevice(Context context) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			throw new UnsupportedOperationException(
					"Device must be at least API Level 8 (instead of "
							+ Build.VERSION.SDK_INT + ")");
		}
	}

	/**
	 * The saved registration id, or "" when none is saved.
	 */
	public static String getRegistrationId(Context context) {
		// Callers test for the empty string to tell that the device is not registered.
		return getPrefs(context).getString(PROPERTY_REG_ID, "");
	}

	private static SharedPreferences getPrefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Registers with the push service for the sender id, saves the registration id and sends it
	 * with the saved authority to the app's server. Returns the id, or null when it failed.
	 */
	public static class BaseRegisterTask extends AsyncTask<String, Void, String> {
		protected final Context context;

		public BaseRegisterTask(Context context) {
			this.context = context;
		}

		@Override
		protected String doInBackground(String... senderIds) {
			try {
				String regId = GoogleCloudMessaging.getInstance(context).register(senderIds);
				SharedPreferences prefs = getPrefs(context);
				// Saved with a synchronous commit before the server call, so the id stays saved
				// even when that call fails. request returns null rather than throwing, so the
				// task still returns regId in that case.
				prefs.edit().putString(PROPERTY_REG_ID, regId).commit();
				// Posts regid and popoid as a form body; a missing spPoPoCode falls back to "3",
				// the same default TipFragment uses.
				Repeatables.request(context.getString(R.string.url_register_droid),
						RequestMethod.POST, "regid=" + URLEncoder.encode(regId, "UTF-8")
								+ "&popoid=" + URLEncoder.encode(prefs.getString("spPoPoCode", "3"), "UTF-8"));
				return regId;
			} catch (IOException e) {
				Log.e(getClass().getSimpleName(), "Registration failed", e);
				return null;
			}
		}
	}

	/**
	 * Unregisters from the push service, tells the app's server and clears the saved id. Returns
	 * the id that was removed, or null when it failed.
	 */
	public static class BaseUNRegisterTask extends AsyncTask<String, Void, String> {
		protected final Context context;

		public BaseUNRegisterTask(Context context) {
			this.context = context;
		}

		@Override
		protected String doInBackground(String... senderIds) {
			// Read before unregistering, because the server must be told which id to drop; it is
			// "" when none was saved.
			String regId = getRegistrationId(context);
			try {
				GoogleCloudMessaging.getInstance(context).unregister();
				Repeatables.request(context.getString(R.string.url_unregister_droid),
						RequestMethod.POST, "regid=" + URLEncoder.encode(regId, "UTF-8"));
				// Cleared only after both calls; if unregister throws, the catch skips this line
				// and the saved id stays.
				getPrefs(context).edit().remove(PROPERTY_REG_ID).commit();
				return regId;
			} catch (IOException e) {
				Log.e(getClass().getSimpleName(), "Unregistration failed", e);
				return null;
			}
		}
	}
}
