/*
 * Turns a list of winner maps into list rows of four text fields. The constructor copies the
 * fname, state, code and amount values into parallel lists in list order, so index i in each list
 * belongs to row i. getCount comes from an array built from the names, and getView fills a reused
 * or newly inflated row from the four lists.
 */
package com.mitanex.apparrest;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class Winners_List_Adapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Static, so all adapters share one inflater, and each constructor replaces it.
	 */
	private static LayoutInflater inflater = null;
	private ArrayList<String> alFName = new ArrayList<String>();
	private ArrayList<String> alState = new ArrayList<String>();
	private ArrayList<String> alCode = new ArrayList<String>();
	private ArrayList<String> alAmount = new ArrayList<String>();
	private String[] winnersArr;

	public Winners_List_Adapter(Activity a, ArrayList<HashMap<String, String>> winnersList) {

		// A map lacking a key adds null; three maps give four lists of size three each.
		for (HashMap<String, String> map : winnersList) {
			alFName.add(map.get("fname"));
			alState.add(map.get("state"));
			alCode.add(map.get("code"));
			alAmount.add(map.get("amount"));
		}
		// Sized from alFName, so getCount equals the number of maps passed in.
		winnersArr = new String[alFName.size()];
		winnersArr = alFName.toArray(winnersArr);
		activity = a;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		if (convertView == null) {
			// inflate a new row only when there is no view to reuse
			vi = inflater.inflate(R.layout.winnerslist_list_item, null);
		}
			TextView tvFirstName = (TextView) vi
					.findViewById(R.id.tvFirstName);
			TextView tvState = (TextView) vi
					.findViewById(R.id.tvState);
			TextView tvCode = (TextView) vi
					.findViewById(R.id.tvLast4);
			TextView tvAmount = (TextView) vi
					.findViewById(R.id.tvAmount);

		// All four lists have equal length, so any position below getCount is valid in each.
		tvFirstName.setText(alFName.get(position));
		tvState.setText(alState.get(position));
		tvCode.setText(alCode.get(position));
		tvAmount.setText(alAmount.get(position));

		return vi;
	}

	public int getCount() {
		return winnersArr.length;
	}

	/**
	 * Returns the position itself rather than the row's map.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

}
