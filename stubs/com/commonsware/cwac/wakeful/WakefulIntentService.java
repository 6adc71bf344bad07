/*
 * Stand-in written for this project (stubs/): a small working replacement for the wakeful intent
 * service library, which no registry serves. It holds a partial wake lock from the hand-over in
 * sendWakefulWork until doWakefulWork has run.
 */
package com.commonsware.cwac.wakeful;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public abstract class WakefulIntentService extends IntentService {

	private static PowerManager.WakeLock lock;

	private static synchronized PowerManager.WakeLock getLock(Context context) {
		if (lock == null) {
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakefulIntentService");
			lock.setReferenceCounted(true);
		}
		return lock;
	}

	/** Takes the wake lock and starts the service named by the intent with it. */
	public static void sendWakefulWork(Context context, Intent intent) {
		getLock(context.getApplicationContext()).acquire();
		context.startService(intent);
	}

	public WakefulIntentService(String name) {
		super(name);
	}

	protected abstract void doWakefulWork(Intent intent);

	@Override
	protected final void onHandleIntent(Intent intent) {
		try {
			doWakefulWork(intent);
		} finally {
			PowerManager.WakeLock wakeLock = getLock(getApplicationContext());
			if (wakeLock.isHeld()) {
				wakeLock.release();
			}
		}
	}
}
