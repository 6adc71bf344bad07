/*
 * Handles GCM events: onError, onDeleted and the intent-only onMessage log every extra, while the
 * context overload posts a notification whose tap opens PushDialog with the message. Because the
 * base class calls both onMessage overloads for ordinary messages, each such message is both
 * logged and shown.
 */
package com.mitanex.apparrest;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class GCMIntentService extends GCMBaseIntentServiceCompat {

	public GCMIntentService() {
		super("GCMIntentService");
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		String message = intent.getStringExtra("message");
		String title = "AppArrest";
		// Vibration pattern: wait 0 ms, vibrate 500 ms, pause 250 ms, vibrate 500 ms.
		long[] vibraPattern = new long[] { 0, 500, 250, 500 };

		Intent resultIntent = new Intent(context, PushDialog.class);
		resultIntent.putExtra("TITLE", title);
		resultIntent.putExtra("PUSH", message);
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
		mBuilder.setContentTitle(title);
		mBuilder.setContentText(message);
		mBuilder.setSmallIcon(R.drawable.ic_launcher);
		mBuilder.setDefaults(17);
		mBuilder.setVibrate(vibraPattern);
		mBuilder.setAutoCancel(true);

		// Tapping the notification opens the push dialog
		PendingIntent in = PendingIntent.getActivity(
				getApplicationContext(), 0, resultIntent,
				Intent.FLAG_ACTIVITY_NEW_TASK);
		mBuilder.setContentIntent(in);

		// The fixed id 0 means each new message replaces the previous notification instead of
		// stacking.
		mNotificationManager.notify(0, mBuilder.build());
	}

	@Override
	protected void onError(Intent intent) {
		dumpEvent("onError", intent);
	}

	@Override
	protected void onDeleted(Intent intent) {
		dumpEvent("onDeleted", intent);
	}

	private void dumpEvent(String event, Intent intent) {
		Bundle extras = intent.getExtras();
		for (String key : extras.keySet()) {
			// Logs one debug line per extra, formatted as event: key=value and tagged with the
			// class's simple name.
			Log.d(getClass().getSimpleName(), String.format("%s: %s=%s",
					event, key, extras.getString(key)));
		}
	}

	@Override
	protected void onMessage(Intent intent) {
		dumpEvent("onMessage", intent);
	}

}
