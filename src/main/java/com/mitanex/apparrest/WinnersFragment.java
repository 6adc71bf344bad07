package com.mitanex.apparrest;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists winners for a state typed into the search field. The state is appended to a static base
 * URL, which is reset after each fetch.
 */
public class WinnersFragment extends ListFragment {

	/**
	 * With an empty state this is the URL the first fetch in onActivityCreated uses.
	 */
	private static String URL = "http://www.tipfeed.example/policeapp/json/winners.php?state=";
	ArrayList<HashMap<String, String>> winnersList;
	JSONArray winners = null;
	Context context;
	ArrayList<String> alFName;
	ListView lv;
	static View v;
	private ProgressDialog pd;
	Winners_List_Adapter adapter;
	private static final String TAG_ID = "id";
	private static final String TAG_FNAME = "fname";
	private static final String TAG_STATE = "state";
	private static final String TAG_CODE = "code";
	private static final String TAG_AMOUNT = "amount";
	FragmentManager fragmentManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		new InitTask().execute();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.winners_list, container, false);
		context = getActivity().getApplicationContext();
		
		fragmentManager = getFragmentManager();

		return v;

	}

	@Override
	public void onDestroy() {
		// Disconnect the adapter from the ListView before the fragment goes away. lv is still null
		// when the first fetch has not finished; its progress dialog goes with the screen.
		if (lv != null) {
			lv.setAdapter(null);
		}
		if (pd != null) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	public void setListWinners() {
		// Set the Winners_List_Adapter as the ListView's adapter.
		adapter = new Winners_List_Adapter(getActivity(), winnersList);
		getListView().setAdapter(adapter);

	}

	/**
	 * Appends to the static URL. For example, base plus "TX" ends in "state=TX". The URL is reset
	 * only in onPostExecute, so that must run before the next search appends. null leaves the URL
	 * unchanged.
	 */
	public void InitTask(String searchState) {
		if (searchState != null) {
		URL = URL + searchState;
		}
		Log.e("Winners URL", URL);
		new InitTask().execute();
	}

	protected class InitTask extends AsyncTask<Context, Integer, String> {
		
		/**
		 * Stays "null" when the array is empty and is "error" when parsing fails, so the list is
		 * shown only when found is "true".
		 */
		String found = "null";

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
			winnersList = new ArrayList<HashMap<String, String>>();
			// Creating JSON Parser instance
			JSONParser jParser = new JSONParser();
			// getting JSON string from URL
			String json = jParser.getJSONFromUrl(URL);
			try {
				// Getting Array of winners
				JSONArray json1 = new JSONArray(json);

				// looping through All winners
				for (int i = 0; i < json1.length(); i++) {
					JSONObject c = json1.getJSONObject(i);

					// Storing each json item in variable
					String id = c.getString(TAG_ID);
					String fName = c.getString(TAG_FNAME);
					String state = c.getString(TAG_STATE);
					String code = c.getString(TAG_CODE);
					String amount = c.getString(TAG_AMOUNT);

					// creating new HashMap
					HashMap<String, String> map = new HashMap<String, String>();

					// adding each child node to HashMap key => value
					map.put(TAG_ID, id);
					map.put(TAG_FNAME, fName);
					map.put(TAG_STATE, state);
					map.put(TAG_CODE, code);
					map.put(TAG_AMOUNT, amount);

					// adding HashList to ArrayList
					winnersList.add(map);
					
					// Overwritten on every entry, so only the last entry decides. If its id is
					// "0", the toast is shown instead of the list.
					if (id.equals("0")) {
						found = "false";
					}else{
						found = "true";
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
				found = "error";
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
			// getListView() and the toasts need the fragment attached with its view.
			if (isAdded()) {
				lv = getListView();
			
				if (found.equals("true")){
					setListWinners();
				}else if (found.equals("error")){
					Toast.makeText(getActivity(), "The winners could not be loaded. Please try again.", Toast.LENGTH_LONG).show();
				}else{
					Toast.makeText(getActivity(), "No Winners for that state", Toast.LENGTH_LONG).show();
				}
			}
			// Resets the URL so the next search appends to the bare base.
			URL =  "http://www.tipfeed.example/policeapp/json/winners.php?state=";
		}
	}

}
