package com.mitanex.apparrest;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.basv.gifmoviewview.widget.GifMovieView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartFragment extends Fragment implements View.OnClickListener {
	WinnersFragment winnersFragment;
	FragmentManager fragmentManager;

	FragmentTransaction fragmentTransaction;
	View inflatedView;
	Context context = null;
	private Button btnList;
	private Button btnGetRewards;
	private TextView tvPoPo, tvRewards, tvTips;
	private SharedPreferences mSomePref;
	private String inputvalue, prefPush;
	JSONArray nameArray, nameArray2, nameArrayWelcome, nameArrayTips;
	JSONArray valArray, valArray2, valArrayWelcome, valArrayTips;
	String finalPopoId;
	private String spFinalPopoId = "3";
	private WebView wv_WelcomeMessage;
	LinearLayout.LayoutParams params_linearlayout;
	private CheckBox chkPush;
	private String ivName;
	private String ivState;
	private int currentapiVersion;

	static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	static String DEPARTMENT_LIST_URL = ""; // get the URL from Strings.xml file

	private ProgressDialog pd;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		DEPARTMENT_LIST_URL = getActivity().getString(
				R.string.url_department_list);
		// Fragment shown by the rewards button
		winnersFragment = TabsFragmentActivity.winnersFragment;
		fragmentManager = getFragmentManager();

		mSomePref = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// SETUP First RUN Dialog
		boolean firstrun = getActivity().getSharedPreferences(
				"PREFERENCE",
				getActivity().MODE_PRIVATE).getBoolean("firstrun", true);
		// The flag is cleared before the dialog opens, so the zip dialog and the defaults spPush
		// "0" and spPoPoCode "3" are applied once per install.
		if (firstrun) {
			getActivity().getSharedPreferences("PREFERENCE",
					getActivity().MODE_PRIVATE).edit()
					.putBoolean("firstrun", false)
					.commit();
			setSharedPref("spPush", "0");
			setSharedPref("spPoPoCode", "3");
			showZipDialog();
		}

		if (container == null) {
			// We have different layouts, and in one of them this
			// fragment's containing frame doesn't exist. The fragment
			// may still be created from its saved state, but there is
			// no reason to try to create its view hierarchy because it
			// won't be displayed.
			return null;
		}

		else if (inflatedView != null) {
			// Remove view from parent
			ViewGroup parent = (ViewGroup) inflatedView.getParent();
			// inflatedView outlives a view teardown of this fragment instance. It is detached from
			// its old parent before a new view is inflated.
			if (parent != null)
				parent.removeView(inflatedView);
		}
		// Make sure that the device supports GCM
		GCMRegistrarCompat.checkDevice(context);

		try {

			inflatedView = inflater.inflate(R.layout.start_menu, container,
					false);

			// The application context outlives the activity. Toasts, network checks and the push
			// tasks all use it.
			context = getActivity().getApplicationContext();

			tvTips = (TextView) inflatedView.findViewById(R.id.tvTips);
			// This must run before the chkPush uses below. setUpPoPoBtn must run before tvPoPo is
			// used, since both assign those fields.
			addListenerChkPush();

			// / Start Resize of the GIFS
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay()
					.getMetrics(dm);
			int height = dm.widthPixels;
			// Both GIFs share these params: wrap_content width, a fixed 200 px height and weight
			// 1, so they split the row evenly.
			params_linearlayout = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, 200, 1.0f);

			GifMovieView gif1 = (GifMovieView) inflatedView
					.findViewById(R.id.gif1);
			gif1.setLayoutParams(params_linearlayout);

			GifMovieView gif2 = (GifMovieView) inflatedView
					.findViewById(R.id.gif2);
			gif2.setLayoutParams(params_linearlayout);
			// /// Once for all check build version
			currentapiVersion = android.os.Build.VERSION.SDK_INT;
			// This threshold matches the GINGERBREAD_MR1 check in setUpPoPoBtn, so keep the two in
			// step. On API 10 and below the GIF views keep their size but get no movie.
			if (currentapiVersion > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
				// Animated GIFs only on Honeycomb and above
				gif1.setMovieResource(R.drawable.p_left);
				gif2.setMovieResource(R.drawable.p_right);
			}
			// / Resize of the GIFS End
			setUpPoPoBtn();

			wv_WelcomeMessage = (WebView) inflatedView
					.findViewById(R.id.wv_WelcomeMessage);
			wv_WelcomeMessage.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			wv_WelcomeMessage.getSettings().setLayoutAlgorithm(
					WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			wv_WelcomeMessage.getSettings().setSupportZoom(true);
			wv_WelcomeMessage.getSettings().setBuiltInZoomControls(true);
			// Make the WebView as tall as the screen is wide.
			ViewGroup.LayoutParams wv_params = wv_WelcomeMessage
					.getLayoutParams();
			wv_params.height = height;
			// "3" is the same default as the first-run spPoPoCode and the fallback id in
			// runWelcomeMessage.
			spFinalPopoId = mSomePref.getString("spPoPoCode", "3");
			String spFinalPopoName = mSomePref.getString("spPoPoName", "0");

			wv_WelcomeMessage.setLayoutParams(wv_params);
			// Get welcome message
			if (!"0".equals(spFinalPopoId)) {
				tvPoPo.setText(spFinalPopoName);
				runWelcomeMessage(spFinalPopoId);
				chkPush.setVisibility(View.VISIBLE);

			} else
				runWelcomeMessage("3");

			// prefPush is cached in a field because the authority picker reads it to decide
			// whether to re-register push.
			prefPush = mSomePref.getString("spPush", "0");
			if (prefPush.equals("1"))
				chkPush.setChecked(true);

			// Update the Tips count
			runTipsUpdate();

		} catch (InflateException e) {

		}
		return inflatedView;
	}

	// add chkPush listener
	private void addListenerChkPush() {

		chkPush = (CheckBox) inflatedView.findViewById(R.id.checkBox1);

		// The stored spPush and the cached prefPush are always written together, before
		// registration starts or stops.
		chkPush.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (((CheckBox) v).isChecked()) {
					setSharedPref("spPush", "1");
					prefPush = "1";
					regPush();
				} else {
					setSharedPref("spPush", "0");
					prefPush = "0";
					unRegPush();
				}
			}

		});
	}

	/**
	 * This also runs when a different authority is picked while push is on.
	 */
	private void regPush() {
		final String regId = GCMRegistrarCompat.getRegistrationId(context);
		if (regId.length() == 0) {
			new RegisterTask(context).execute(SENDER_ID);
		} else {
			new RegisterTask(context).execute(SENDER_ID);
		}
	}

	private void unRegPush() {
		final String regId = GCMRegistrarCompat.getRegistrationId(context);

		if (regId.length() == 0) {
			new UNRegisterTask(context).execute(SENDER_ID);
		} else {
			new UNRegisterTask(context).execute(SENDER_ID);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	public void runWelcomeMessage(String popoid) {

		// A null id falls back to "3". The id is appended directly to the end of the welcome URL.
		if (Repeatables.isNetworkAvailable(context)) {
			String url = getActivity().getString(R.string.url_welcome_message);
			String popoIdToSend = "3";
			if (popoid != null) {
				popoIdToSend = popoid;
			}
			String urlToSend = url + popoIdToSend;
			Log.e("urltosend", urlToSend);
			new InitTaskWelcome().execute(urlToSend);
		} else {
			// When offline, static HTML is loaded straight into the WebView and no task or
			// progress dialog starts.
			String summary = "<html><center><body>"
					+ "<p>Your phone is currently not connected to an internet connection. Please check your phone settings and connect to the internet to ensure you will receive the most recent updates and to be able to submit a tip to your police department.</p"
					+ "</body></html>";
			wv_WelcomeMessage.loadData(summary, "text/html", "utf-8");
		}
	}

	public void runTipsUpdate() {

		if (Repeatables.isNetworkAvailable(context)) {
			String url = getActivity().getString(R.string.url_tips_submitted);
			new InitTaskTips().execute(url);
		} else {
			// The offline text is a fixed value without the "Tips Submitted" label that the online
			// path adds.
			tvTips.setText("54");
		}
	}

	// Asks for a zip code and looks up the authorities for it
	public void showZipDialog() {

		// Get the layout inflater
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		// Inflate and set the layout for the dialog
		// Pass null as the parent view because its going in the dialog layout
		View textenter = inflater.inflate(R.layout.dialog_zip, null);
		final EditText userinput = (EditText) textenter
				.findViewById(R.id.etZip);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(textenter)
				.setTitle("Choose your local authority")
				// Add action buttons
				.setPositiveButton("Go", new DialogInterface.OnClickListener() {
					boolean cancel = false;

					View focusView = null;

					@Override
					public void onClick(DialogInterface dialog, int id) {
						inputvalue = userinput.getText().toString();

						// Input is rejected only when empty or shorter than 5 characters. Nothing
						// checks for digits or an upper length, so "12345" and "abcdef" both pass.
						if (TextUtils.isEmpty(inputvalue)) {
							tvPoPo.setError(getString(R.string.error_field_required));
							Toast toast = Toast.makeText(context,
									R.string.error_field_required,
									Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
							focusView = userinput;
							cancel = true;

						} else if (inputvalue.length() < 5) {
							tvPoPo.setError(getString(R.string.error_field_required));
							Toast toast = Toast.makeText(context,
									R.string.error_field_required,
									Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
							focusView = userinput;
							cancel = true;
						}
						if (cancel) {
							// There was an error; focus the field with the
							// error.
							focusView.requestFocus();
						} else {

							tvPoPo.setError(null);
							new InitTask().execute();
						}

					}
				})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								tvPoPo.setError(null);
								dialog.cancel();

								Toast my_toast = Toast
										.makeText(
												context,
												"You must enter an authority to use this apps features.",
												Toast.LENGTH_LONG);
								my_toast.setGravity(Gravity.CENTER, 0, 0);
								my_toast.show();

							}
						});

		// Show the dialog
		builder.show();

	}

	public void showTempPoPoDialog() {

		// Get the layout inflater
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		// Inflate and set the layout for the dialog
		// Pass null as the parent view because its going in the dialog layout
		View textenter = inflater
				.inflate(R.layout.dialog_temp_popo, null);
		final EditText uiName = (EditText) textenter
				.findViewById(R.id.etLawName);
		final EditText uiState = (EditText) textenter
				.findViewById(R.id.etLawState);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(textenter)
				.setTitle("Enter your local authority temporarily")
				// Add action buttons
				.setPositiveButton("Enter", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// Replaced by the button listener set after show()
					}
				})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();

								Toast my_toast = Toast
										.makeText(
												context,
												"You must enter an authority to use this apps features.",
												Toast.LENGTH_LONG);
								my_toast.setGravity(Gravity.CENTER, 0, 0);
								my_toast.show();

							}
						});

		// Create and show the AlertDialog
		final AlertDialog dialog = builder.create();
		dialog.show();
		// getButton only returns the button after show(). The builder's own listener would close
		// the dialog on every tap, so it is replaced here to keep the dialog open until both
		// fields pass.
		Button positiveButton = dialog
				.getButton(AlertDialog.BUTTON_POSITIVE);
		positiveButton.setOnClickListener(new View.OnClickListener() {
			boolean cancel = false;

			View focusView = null;

			@Override
			public void onClick(View v) {
				Boolean wantToCloseDialog = false;
				// This listener lives as long as the dialog, so the flag is reset on each tap.
				// Otherwise one failed attempt would block every later one.
				cancel = false;
				ivName = uiName.getText().toString();
				ivState = uiState.getText().toString();

				// Both fields are always checked, so both errors can show at once. Focus goes to
				// the last failing field, which is the state field when both fail.
				if (TextUtils.isEmpty(ivName)) {
					uiName.setError(getString(R.string.error_fieldname_required));
					focusView = uiName;
					cancel = true;

				} else if (ivName.length() < 4) {
					uiName.setError(getString(R.string.error_fieldshort_required));
					focusView = uiName;
					cancel = true;
				}

				if (TextUtils.isEmpty(ivState)) {
					uiState.setError(getString(R.string.error_fieldstate_required));
					focusView = uiState;
					cancel = true;

				} else if (ivState.length() < 2) {
					uiState.setError(getString(R.string.error_fieldshort_required));
					focusView = uiState;
					cancel = true;
				}

				if (cancel) {

					focusView.requestFocus();
				} else {
					wantToCloseDialog = true;

					// For example, "Anytown" and "NY" are stored as "Anytown_NY", while the label
					// shows only "Anytown". onCreateView later shows the stored name, so after a
					// restart the label reads "Anytown_NY". The code is reset to the default "3".
					String tempPOPO = ivName + "_" + ivState;
					tvPoPo.setText(ivName);
					setSharedPref("spPoPoName", tempPOPO);
					setSharedPref("spPoPoCode", "3");
				}
				if (wantToCloseDialog)
					dialog.dismiss();
				// else dialog stays open.
			}
		});

	}

	public void showPOPODialog(final String[] popoName, final String[] popoID) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Pick an Authority");

		builder.setPositiveButton("Don't see yours?  Enter it Here",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						showTempPoPoDialog();

					}
				});

		/**
		 * List the authorities, each with its own click handler
		 */
		builder.setItems(popoName, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				boolean blnPush = false;
				tvPoPo.setText(popoName[which]);
				finalPopoId = popoID[which];

				// spFinalPopoId is only set in onCreateView, so a pick is compared with the
				// authority stored when the view was created. Push re-registers only when that id
				// changed and the user has push switched on.
				if (!finalPopoId.equals(spFinalPopoId))
					blnPush = true;

				setSharedPref("spPoPoName", popoName[which]);
				setSharedPref("spPoPoCode", finalPopoId);
				if (blnPush && prefPush.equals("1")) {
					regPush();
				}
				// Get welcome message
				runWelcomeMessage(finalPopoId);
				chkPush.setVisibility(View.VISIBLE);
				dialog.cancel();

			}
		});

		// Style the positive button
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
		Button positiveButton = alertDialog
				.getButton(AlertDialog.BUTTON_POSITIVE);
		// White text on the green background.
		positiveButton.setBackgroundResource(R.drawable.green_button);
		positiveButton.setTextColor(Color.WHITE);
	}

	public void showPOPODialogFail() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("ALERT");
		builder.setMessage("No Authorities by that Zip. \nPlease make sure the zip code is correct.");

		builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();

			}
		});

		builder.show();
	}

	@Override
	public void onDestroy() {
		if (pd != null) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnGetRewards:
			fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.addToBackStack("WINNERS_FRAGMENT");
			// The whole tab host content is replaced by the shared winnersFragment instance. The named
			// back-stack entry lets Back return here.
			fragmentTransaction.replace(android.R.id.tabhost, winnersFragment);
			fragmentTransaction.commit();
			break;
		case R.id.btnGetList:

			showZipDialog();
			break;
		default:
			break;

		}

	}

	private void setUpPoPoBtn() {
		btnList = (Button) inflatedView.findViewById(R.id.btnGetList);
		btnList.setOnClickListener(this);
		btnGetRewards = (Button) inflatedView.findViewById(R.id.btnGetRewards);
		btnGetRewards.setOnClickListener(this);
		tvPoPo = (TextView) inflatedView.findViewById(R.id.tvPoPo);
		tvRewards = (TextView) inflatedView.findViewById(R.id.tvRewards);
		if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
			btnList.setBackgroundResource(R.drawable.prefix_popo_btn_layout);
			tvPoPo.setBackgroundResource(R.drawable.prefix_popo_name_layout);
			btnGetRewards
					.setBackgroundResource(R.drawable.prefix_popo_btn_green_layout);
			tvRewards
					.setBackgroundResource(R.drawable.prefix_popo_name_layout);

		} else {
			btnList.setBackgroundResource(R.drawable.postfix_popo_btn_layout);
			tvPoPo.setBackgroundResource(R.drawable.postfix_popo_name_layout);
			btnGetRewards
					.setBackgroundResource(R.drawable.postfix_popo_btn_green_layout);
			tvRewards
					.setBackgroundResource(R.drawable.postfix_popo_name_layout);
		}

	}

	protected class InitTask extends AsyncTask<android.content.Context, Integer, String> {

		@Override
		protected void onPreExecute() {
			// pd is shared with InitTaskWelcome, so only the dialog of the most recently started
			// task is referenced. That one is dismissed here or in onDestroy.
			pd = new ProgressDialog(inflatedView.getContext());
			pd.setTitle("Processing...");
			pd.setMessage("Please wait.");
			pd.setCancelable(false);
			pd.setIndeterminate(true);
			pd.show();
		}

		@Override
		protected String doInBackground(Context... params) {

			// inputvalue is read on the worker thread and holds the last value accepted by the zip
			// dialog. It is appended as-is, so the URL ends with the zip, e.g. "...12345".
			String in = Repeatables.queryRESTurl(DEPARTMENT_LIST_URL
					+ inputvalue);

			try {
				JSONObject json = new JSONObject(in);
				// names() and toJSONArray() give the values in the response's key order. Each
				// value is itself a JSON object holding one authority.
				nameArray = json.names();
				valArray = json.toJSONArray(nameArray);

			} catch (JSONException e) {
				Log.e("JSON", "There was an error parsing the JSON", e);
				// No list from an earlier lookup is shown for this one.
				valArray = null;
			}

			return "COMPLETE!";
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (pd != null) {
				pd.dismiss();
			}
			// The dialogs need the fragment's activity.
			if (!isAdded()) {
				return;
			}
			ArrayList<String> TITLE = new ArrayList<String>();
			ArrayList<String> POPOID = new ArrayList<String>();
			try {
				// valArray is null when the answer was unreadable or an empty object.
				for (int i = 0; valArray != null && i < valArray.length(); i++) {
					// Positions follow each inner object's key order: the first value is the id
					// and the second is the title. For example, {"id":"12","name":"Anytown PD"}
					// gives POPOID "12" and TITLE "Anytown PD", so reordering the server's keys
					// swaps them.
					JSONObject json2 = new JSONObject(valArray.getString(i));
					nameArray2 = json2.names();
					valArray2 = json2.toJSONArray(nameArray2);

					TITLE.add(valArray2.getString(1));
					POPOID.add(valArray2.getString(0));

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// No titles, or a first title of "0", the server's way of saying no authority matched the
			// zip. Any other title makes the whole list valid.
			if (TITLE.isEmpty() || TITLE.get(0).equals("0")) {
				showPOPODialogFail();
			} else {
				String[] stTitle = new String[TITLE.size()];
				stTitle = TITLE.toArray(stTitle);
				String[] stPopoId = new String[POPOID.size()];
				stPopoId = POPOID.toArray(stPopoId);
				// / Pass the data to the method
				showPOPODialog(stTitle, stPopoId);
			}

		}

	}

	protected class InitTaskTips extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... params) {
			String resultTips = null;
			// Only the last URL's response is kept; callers pass a single URL.
			for (String backgroundTodo : params) {

				resultTips = Repeatables.queryRESTurl(backgroundTodo);
			}

			try {
				JSONObject jsonTips = new JSONObject(resultTips);
				nameArrayTips = jsonTips.names();
				valArrayTips = jsonTips.toJSONArray(nameArrayTips);
			} catch (JSONException e) {
				Log.e("JSON", "There was an error parsing the JSON", e);
			}

			return "COMPLETE!";
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Show the number of submitted tips. valArrayTips is null while no answer was read or it was empty.
			if (valArrayTips == null) {
				return;
			}

			try {

				// Only value 0 is shown. For example, a count of 128 displays "Tips Submitted
				// \n128".
				for (int i = 0; i < valArrayTips.length(); i++) {

					tvTips.setText("Tips Submitted \n" + valArrayTips.getString(0));
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	protected class InitTaskWelcome extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {
			pd = new ProgressDialog(inflatedView.getContext());
			pd.setTitle("Updating...");
			pd.setMessage("Please wait.");
			pd.setCancelable(false);
			pd.setIndeterminate(true);
			pd.show();

		}

		@Override
		protected String doInBackground(String... paramsWelcome) {
			String resultWelcome = null;

			for (String backgroundTodoWelcome : paramsWelcome) {
				resultWelcome = Repeatables.queryRESTurl(backgroundTodoWelcome);
			}

			try {
				JSONObject jsonWelcome = new JSONObject(resultWelcome);
				nameArrayWelcome = jsonWelcome.names();
				valArrayWelcome = jsonWelcome.toJSONArray(nameArrayWelcome);
			} catch (JSONException e) {
				Log.e("JSON", "There was an error parsing the JSON", e);
			}

			return "COMPLETE!";
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (pd != null) {
				pd.dismiss();
			}
			// valArrayWelcome is null while no answer was read or it was empty; the fallback needs the activity.
			if (valArrayWelcome == null || !isAdded()) {
				return;
			}

			try {

				Log.e("WELCOME", valArrayWelcome.getString(0));
				String x = valArrayWelcome.getString(0);
				// / check is string is "0"
				if (x.equalsIgnoreCase("0")) {
					Log.e("TAG X 0", x);
					runWelcomeMessage("3");
				}else {
					// Show the HTML welcome message
					Log.e("TAG X 1", x);

					// A null base URL means the server HTML is rendered as given, with no base for
					// relative links.
					wv_WelcomeMessage.loadDataWithBaseURL(null, x, "text/html", "utf-8",
							null);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * commit() writes synchronously, so the next read of mSomePref sees the new value.
	 */
	private void setSharedPref(String key, String value) {

		SharedPreferences.Editor edit = mSomePref.edit();
		edit.putString(key, value);
		edit.commit();
	}

	/**
	 * Background task that registers the device for push messages
	 * 
	 */
	private static class RegisterTask extends GCMRegistrarCompat.BaseRegisterTask {

		/**
		 * These tasks are static and get the application context, so they hold no reference to the
		 * fragment.
		 */
		RegisterTask(Context context) {
			super(context);
		}

		/**
		 * Logs the registration id.
		 * 
		 * @param regid
		 *            device id returned from GCM server
		 * 
		 */
		@Override
		public void onPostExecute(String regid) {
			Log.d(this.getClass().getSimpleName(), "registered as: "
					+ regid);
		}
	}

	/**
	 * Background task that unregisters the device from push messages
	 * 
	 */
	private static class UNRegisterTask extends GCMRegistrarCompat.BaseUNRegisterTask {

		UNRegisterTask(Context context) {
			super(context);
		}

		/**
		 * Logs the result of the unregistration.
		 * 
		 * @param regid
		 *            result returned from GCM server
		 * 
		 */
		@Override
		public void onPostExecute(String regid) {
			Log.d(this.getClass().getSimpleName(), "registered as: "
					+ regid);
		}
	}

}
