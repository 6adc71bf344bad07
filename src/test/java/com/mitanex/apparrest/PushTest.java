/*
 * Exercises push handling end to end against the local back end: the Set Up checkbox registering
 * and unregistering the device, and incoming push broadcasts going through the receiver into
 * GCMIntentService. receive imitates the push service's broadcast and then runs the started
 * service by hand, because Robolectric only records started services. server.registrations maps
 * each registration id to the authority code it was sent with.
 */
package com.mitanex.apparrest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestBase {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void checkBoxRegistersAndUnregisters() {
		launch();
		// Authority 0 has code 12, so the checkbox registers the id against "12".
		pickAuthority(0);
		activity.findViewById(R.id.checkBox1).performClick();
		settle();
		String regId = GCMRegistrarCompat.getRegistrationId(app);
		assertEquals(Map.of(regId, "12"), server.registrations);

		activity.findViewById(R.id.btnGetList).performClick();
		// Choosing another authority while registered re-sends the same id with the new code 13,
		// with no second entry.
		pickAuthority(1);
		assertEquals(Map.of(regId, "13"), server.registrations);

		CheckBox push = (CheckBox) activity.findViewById(R.id.checkBox1);
		// A second click turns push off: the server entry and the saved id are both gone.
		push.performClick();
		settle();
		assertFalse(push.isChecked());
		assertTrue(server.registrations.isEmpty());
		assertEquals("", GCMRegistrarCompat.getRegistrationId(app));
	}

	/** Broadcasts the message as the push service does and runs the service that it starts. */
	private void receive(String messageType, String message) {
		// The category is the app's package, as the push service addresses its broadcasts.
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
				.addCategory("com.mitanex.apparrest")
				.putExtra("message_type", messageType)
				.putExtra("message", message);
		app.sendBroadcast(push);
		// Runs the receiver, which only forwards the intent to the service.
		settle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildIntentService(GCMIntentService.class, started).create().handleIntent();
	}

	@Test
	public void messageShowsNotificationThatOpensPushDialog() {
		receive("gcm", "Road closed on Main St");
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The test expects the service to post under id 0, with the app name as the title.
		Notification n = shadowOf(nm).getNotification(0);
		assertEquals("AppArrest", shadowOf(n).getContentTitle().toString());
		assertEquals("Road closed on Main St", shadowOf(n).getContentText().toString());

		// The content intent's saved intent is what tapping the notification would start.
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		ActivityController<PushDialog> pushDialog = Robolectric.buildActivity(PushDialog.class, open).setup();
		AlertDialog shown = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("AppArrest", shadowOf(shown).getTitle().toString());
		assertEquals("Road closed on Main St", shadowOf(shown).getMessage().toString());
		// OK dismisses the dialog, and the dismiss listener finishes the activity.
		shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(pushDialog.get().isFinishing());
	}

	@Test
	public void sendErrorsAndDeletedMessagesAreOnlyLogged() {
		receive("send_error", "lost");
		receive("deleted_messages", "gone");
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Neither message type may post a notification; each only writes a log line under the
		// service's tag.
		assertEquals(0, shadowOf(nm).size());
		String logged = ShadowLog.getLogsForTag("GCMIntentService").toString();
		assertTrue(logged, logged.contains("onError: message_type=send_error"));
		assertTrue(logged, logged.contains("onDeleted: message_type=deleted_messages"));
	}
}
