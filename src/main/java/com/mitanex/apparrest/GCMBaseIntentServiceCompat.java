/*
 * Runs GCM intents in a wakeful intent service and routes each one by its GCM message type to an
 * abstract handler that subclasses implement.
 */
package com.mitanex.apparrest;

import android.content.Context;
import android.content.Intent;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public abstract class GCMBaseIntentServiceCompat extends
		WakefulIntentService {

	public GCMBaseIntentServiceCompat(String name) {
		super(name);
	}

	@Override
	protected void doWakefulWork(Intent intent) {
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String messageType = gcm.getMessageType(intent);

		// Send errors go to onError and deleted-message notices to onDeleted; any other type,
		// including null, reaches both onMessage overloads, the intent-only one first.
		if ("send_error".equals(messageType)) {
			onError(intent);
		} else if ("deleted_messages".equals(messageType)) {
			onDeleted(intent);
		} else {
			onMessage(intent);
			onMessage(getBaseContext(), intent);
		}
	}

	abstract protected void onMessage(Context context, Intent intent);

	abstract protected void onDeleted(Intent intent);

	abstract protected void onMessage(Intent intent);

	abstract protected void onError(Intent intent);
}
