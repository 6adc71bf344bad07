/*
 * Forwards each push broadcast to GCMIntentService without handling the message itself.
 */
package com.mitanex.apparrest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.commonsware.cwac.wakeful.WakefulIntentService;

/**
 * Receives the push service's messages and hands each one to GCMIntentService, which holds a wake
 * lock while it works.
 */
public class GCMBroadcastReceiverCompat extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Retargets the received intent itself, so its extras, such as message_type and message,
		// reach the service unchanged.
		intent.setClass(context, GCMIntentService.class);
		WakefulIntentService.sendWakefulWork(context, intent);
	}
}
