/*
 * Stand-in written for this project (stubs/): the push service is not served and not rebuilt. This
 * plain replacement hands out a new registration id on registering, keeps it until unregistering,
 * and reads a message's type from its "message_type" extra, as the push service's intents carry it.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

	private static GoogleCloudMessaging instance;
	private String registrationId;

	public static synchronized GoogleCloudMessaging getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleCloudMessaging();
		}
		return instance;
	}

	/** "send_error", "deleted_messages", "gcm", or null for a plain message. */
	public String getMessageType(Intent intent) {
		return intent.getStringExtra("message_type");
	}

	public synchronized String register(String... senderIds) throws IOException {
		if (senderIds == null || senderIds.length == 0) {
			throw new IOException("MISSING_SENDER");
		}
		if (registrationId == null) {
			registrationId = "stub-" + UUID.randomUUID();
		}
		return registrationId;
	}

	public synchronized void unregister() throws IOException {
		registrationId = null;
	}
}
