/*
 * Backs a list view of person records. The constructor splits each map in the contact list into
 * parallel per-field lists plus an array of picture names. getView binds the entry at a position
 * into a recycled or newly inflated wanted_list_item row and hands the picture URL to ImageLoader.
 * The row count comes from the picture array, so all lists share one index space.
 */
package com.mitanex.apparrest;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapter extends BaseAdapter {

    private Activity activity;
    private String[] picArr;
    /**
     * Static, so one inflater is shared by every adapter instance and replaced on each constructor
     * call.
     */
    private static LayoutInflater inflater = null;
    public ImageLoader imageLoader;
    
    private ArrayList<String> alFName = new ArrayList<String>();
	private ArrayList<String> alLName = new ArrayList<String>();
	private ArrayList<String> alHeight= new ArrayList<String>();
	private ArrayList<String> alWeight = new ArrayList<String>();
	private ArrayList<String> alDoB= new ArrayList<String>();
	private ArrayList<String> alWanted = new ArrayList<String>();
	private ArrayList<String> alPic = new ArrayList<String>();

    public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> contactList) {
    	// A missing key adds null, which keeps each list the same length as contactList and
    	// aligned by index.
    	for(HashMap<String, String> m: contactList){
    		alFName.add(m.get("fname"));
    		alLName.add(m.get("lname"));
    		alHeight.add(m.get("height"));
    		alWeight.add(m.get("weight"));
    		alDoB.add(m.get("dob"));
    		alWanted.add(m.get("wanted"));
    		alPic.add(m.get("pic"));
    	}
    	picArr = new String[alPic.size()];
    	picArr = alPic.toArray(picArr);
        activity = a;
        inflater = (LayoutInflater)activity.
               getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader=new ImageLoader(activity.getApplicationContext());
    }

    public int getCount() {
        return picArr.length;
    }

    /**
     * Returns the position itself rather than a record; getItemId does the same.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // Inflates only when no view is handed in for reuse; a reused row has every field
        // overwritten below.
        if(convertView==null)
            vi = inflater.inflate(R.layout.wanted_list_item, null);
 
 		TextView tvFName = (TextView)vi.findViewById(R.id.tvFName);
		TextView tvLName = (TextView)vi.findViewById(R.id.tvLName);
		TextView tvHeight = (TextView)vi.findViewById(R.id.tvHeight);
		TextView tvWeight = (TextView)vi.findViewById(R.id.tvWeight);
		TextView tvDob = (TextView)vi.findViewById(R.id.tvDob);
		TextView tvWanted = (TextView)vi.findViewById(R.id.tvWanted);
        
        ImageView image=(ImageView)vi.findViewById(R.id.pic); 
 
        // Setting all values in listview
        tvFName.setText(alFName.get(position));
        tvLName.setText(alLName.get(position));
        tvHeight.setText(alHeight.get(position));
        tvWeight.setText(alWeight.get(position));
        tvDob.setText(alDoB.get(position));
        tvWanted.setText(alWanted.get(position));
        // Picture names are appended to a fixed server base URL.
        imageLoader.DisplayImage("http://www.picture-server.example/" + picArr[position], image);
        return vi;
    }
}
