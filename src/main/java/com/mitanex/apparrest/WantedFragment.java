package com.mitanex.apparrest;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a JSON array of wanted entries, copies each into a map keyed by the TAG constants, and
 * lists them through LazyAdapter.
 */
public class WantedFragment extends ListFragment {

	/**
	 * Static, so a URL rewritten in onCreateView persists for every later instance.
	 */
	private static String URL = "http://www.tipfeed.example/policeapp/json/apple_wanted.php?popoid=3";
	ArrayList<HashMap<String, String>> contactList;
	JSONArray contacts = null;
	Context context;
	ArrayList<String> alFName;
	ListView lv;
	View v;
	private ProgressDialog pd;
	private String popoid;
	LazyAdapter adapter;
	private static final String TAG_ID = "id";
	private static final String TAG_FNAME = "fname";
	private static final String TAG_LNAME = "lname";
	private static final String TAG_HEIGHT = "height";
	private static final String TAG_WEIGHT = "weight";
	private static final String TAG_DOB = "dob";
	private static final String TAG_WANTED = "wanted";
	private static final String TAG_PIC = "pic";
	private SharedPreferences mSomePref;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.wanted_list, container, false);
		context = getActivity().getApplicationContext();
		TextView tvTitle = (TextView) v
				.findViewById(R.id.tvTitle);
		mSomePref = PreferenceManager.getDefaultSharedPreferences(getActivity());
		popoid = mSomePref.getString("spPoPoCode", "0");
		Log.e("POPOWANTED", popoid);
		// The default "0" keeps the current URL. Any other code replaces it, and only a code other
		// than "3" changes the title.
		if (!"0".equals(popoid)) {
			URL = "http://www.tipfeed.example/policeapp/json/apple_wanted.php?popoid="
					+ popoid;
			if (!"3".equals(popoid)) {
				tvTitle.setText("Wanted in your Area");
			}
		}

		// The fetch runs every time the view is created, so a recreated view fetches again.
		new InitTask().execute();

		return v;

	}

	@Override
	public void onDestroy() {
		// Disconnect the adapter from the ListView before the fragment goes away. lv is still null
		// when the fetch has not finished; its progress dialog goes with the screen.
		if (lv != null) {
			lv.setAdapter(null);
		}
		if (pd != null) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	public void setListAlerts() {
		// Set the LazyAdapter as the ListView's adapter.
		adapter = new LazyAdapter(getActivity(), contactList);
		lv.setAdapter(adapter);

	}

	protected class InitTask extends AsyncTask<Context, Integer, String> {

		protected void onPreExecute() {

			pd = new ProgressDialog(v.getContext());
			pd.setTitle("Updating...");
			pd.setMessage("Please wait.");
			pd.setCancelable(false);
			pd.setIndeterminate(true);
			pd.show();

		}

		@Override
		protected String doInBackground(Context... params) {
			// The list is replaced on every run. If parsing throws, entries read before the
			// failing element stay and the rest are dropped. The task still returns "COMPLETE!".
			contactList = new ArrayList<HashMap<String, String>>();
			// Creating JSON Parser instance
			JSONParser jParser = new JSONParser();
			// getting JSON string from URL
			String json = jParser.getJSONFromUrl(URL);
			try {
				// Getting Array of Contacts
				JSONArray json1 = new JSONArray(json);

				// looping through All Contacts
				for (int i = 0; i < json1.length(); i++) {
					JSONObject c = json1.getJSONObject(i);

					// Storing each json item in variable
					String id = c.getString(TAG_ID);
					// getString throws JSONException when a key is missing, which ends the loop at
					// that element.
					String fName = c.getString(TAG_FNAME);
					String lName = c.getString(TAG_LNAME);
					String height = c.getString(TAG_HEIGHT);
					String weight = c.getString(TAG_WEIGHT);
					String dob = c.getString(TAG_DOB);
					String wanted = c.getString(TAG_WANTED);
					String pic = c.getString(TAG_PIC);

					// creating new HashMap
					HashMap<String, String> map = new HashMap<String, String>();

					// adding each child node to HashMap key => value
					map.put(TAG_ID, id);
					map.put(TAG_FNAME, fName);
					map.put(TAG_LNAME, lName);
					map.put(TAG_HEIGHT, height);
					map.put(TAG_WEIGHT, weight);
					map.put(TAG_DOB, dob);
					map.put(TAG_WANTED, wanted);
					map.put(TAG_PIC, pic);

					// adding HashList to ArrayList
					contactList.add(map);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return "COMPLETE!";

		}

		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Dismisses the progress dialog
			if (pd != null) {
				pd.dismiss();
			}

			// getListView() needs the fragment attached with its view. The adapter is built from
			// whatever contactList holds, which may be empty.
			if (isAdded()) {
				lv = getListView();
				setListAlerts();
			}
		}
	}

}
