/*
 * Hosts a single alert dialog built from the TITLE and PUSH extras, and lives only as long as that
 * dialog.
 */
package com.mitanex.apparrest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Opened from a push notification: shows its title and message, and closes with the dialog.
 */
public class PushDialog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle(getIntent().getStringExtra("TITLE"))
				.setMessage(getIntent().getStringExtra("PUSH"))
				.setPositiveButton("OK", null).create();
		// OK has no listener of its own, so it only dismisses; every way of dismissing ends here
		// and finishes the activity.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				finish();
			}
		});
		dialog.show();
	}
}
