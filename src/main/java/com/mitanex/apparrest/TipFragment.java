/*
 * A click on Submit checks the field and starts InitTaskSubmit with the saved authority code and
 * the tip. The task shows a modal progress dialog, posts both values through Repeatables.request
 * and reports the outcome in a toast. The progress dialog is kept in a field so that onDestroy can
 * close it if the fragment goes away mid-request.
 */
package com.mitanex.apparrest;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The Submit A Tip tab: sends the typed tip with the saved authority to the server.
 */
public class TipFragment extends Fragment implements View.OnClickListener {

	View inflatedView;
	Context context;
	private EditText etTip;
	private ProgressDialog pd;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		inflatedView = inflater.inflate(R.layout.submit_a_tip, container, false);
		// The application context is used for strings and toasts, which may run after the activity
		// is gone.
		context = getActivity().getApplicationContext();
		etTip = (EditText) inflatedView.findViewById(R.id.etTip);
		Button btnSubmit = (Button) inflatedView.findViewById(R.id.btnSubmit);
		btnSubmit.setOnClickListener(this);
		Button btnClear = (Button) inflatedView.findViewById(R.id.btnClear);
		btnClear.setOnClickListener(this);
		return inflatedView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSubmit:
			String tip = etTip.getText().toString();
			// An empty field only shows the error; no request is sent.
			if (TextUtils.isEmpty(tip)) {
				etTip.setError(getString(R.string.error_field_required));
				etTip.requestFocus();
			} else {
				String popoid = PreferenceManager.getDefaultSharedPreferences(
						getActivity()).getString("spPoPoCode", "3");
				// Argument order matters: doInBackground reads params[0] as the code and params[1]
				// as the tip.
				new InitTaskSubmit().execute(popoid, tip);
			}
			break;
		case R.id.btnClear:
			etTip.setText("");
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		// Closes the progress dialog when the screen is left while a submit is still running.
		if (pd != null) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Posts the authority and the tip; returns the server's answer, or null when it failed.
	 */
	protected class InitTaskSubmit extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {
			// Built on the view's context, which is the activity, because a dialog needs an
			// activity window.
			pd = new ProgressDialog(inflatedView.getContext());
			pd.setTitle("Submitting...");
			pd.setMessage("Please wait.");
			pd.setCancelable(false);
			pd.setIndeterminate(true);
			pd.show();
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				return Repeatables.request(context.getString(R.string.url_submit_tip),
						RequestMethod.POST, "popoid=" + URLEncoder.encode(params[0], "UTF-8")
								+ "&tip=" + URLEncoder.encode(params[1], "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				Log.e("TIP", "Could not encode the tip", e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (pd != null) {
				pd.dismiss();
			}
			// Any body counts as success, whatever the server wrote. The field is cleared only
			// then, so a tip that failed to send stays for another try.
			if (result != null) {
				Toast.makeText(context, "Thank you, your tip was submitted.",
						Toast.LENGTH_LONG).show();
				etTip.setText("");
			} else {
				Toast.makeText(context, "Your tip could not be sent. Please try again.",
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
