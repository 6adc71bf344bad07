/*
 * Shows three tabs in a FragmentTabHost, each loading its own fragment, and restyles the tab strip
 * so the selected tab has a dark icon and a black title while the other two have light icons and
 * white titles. onCreate must run setup before addTab, then caches the three title views that
 * onTabChanged later recolors. The activity also handles clicks: a search button passes a state
 * from winnersFragment's view to that fragment's fetch, a claim label opens a web page, and a
 * dismiss button pops the fragment back stack.
 */
package com.mitanex.apparrest;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.text.method.TextKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

public class TabsFragmentActivity extends FragmentActivity implements
		TabHost.OnTabChangeListener, View.OnClickListener {

	boolean blGPS = false;
	private FragmentTabHost mTabHost;
	/**
	 * Static, so every instance of this activity shares it, and each onCreate replaces it; the
	 * search case in onClick reads this fragment's view, so that view must exist when the button
	 * is clicked.
	 */
	static WinnersFragment winnersFragment;
	/**
	 * Title views of the three tab indicators, found once in onCreate so onTabChanged can recolor
	 * them without looking them up again.
	 */
	private TextView tv0, tv1, tv2;
	String location_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tabs_layout);

		winnersFragment = new WinnersFragment();

		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup has to run before any addTab; R.id.tabFrameLayout is the container the selected
		// tab's fragment is placed in.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.tabFrameLayout);
		// Tabs are added in order, giving indicator indices 0, 1 and 2, which tv0 to tv2 and every
		// branch of onTabChanged rely on; the tags "tab1" to "tab3" are the ids onTabChanged
		// receives.
		mTabHost.addTab(
				mTabHost.newTabSpec("tab1")
						.setIndicator(
								"Set Up",
								getResources().getDrawable(R.drawable.menudark)),
				StartFragment.class, null);
		mTabHost.addTab(
				mTabHost.newTabSpec("tab2")
						.setIndicator(
								"Submit A Tip",
								getResources().getDrawable(R.drawable.cliplight)),
				TipFragment.class, null);
		mTabHost.addTab(
				mTabHost.newTabSpec("tab3")
						.setIndicator(
								"Wanted",
								getResources().getDrawable(
										R.drawable.grouplight)),
				WantedFragment.class, null);

		tv0 = (TextView) mTabHost.getTabWidget().getChildAt(0)
				.findViewById(android.R.id.title);
		tv1 = (TextView) mTabHost.getTabWidget().getChildAt(1)
				.findViewById(android.R.id.title);
		tv2 = (TextView) mTabHost.getTabWidget().getChildAt(2)
				.findViewById(android.R.id.title);
		// The first tab starts selected, so these colors match the set up branch of onTabChanged.
		tv0.setTextColor(Color.BLACK);
		tv1.setTextColor(Color.WHITE);
		tv2.setTextColor(Color.WHITE);

		TabWidget mTabWidget = mTabHost.getTabWidget();
		mTabWidget.setStripEnabled(false);
		for (int i = 0; i < mTabWidget.getChildCount(); i++) {

			mTabWidget.getChildAt(i).setBackgroundResource(
					R.drawable.tab_selector);
		}

		// Registered after the initial styling, so only later selections trigger the restyle.
		mTabHost.setOnTabChangedListener(this);

	}

	/**
	 * Each branch sets all three icons and titles, so the result does not depend on which tab was
	 * shown before; any tag not matched by the first two tests gets the set up styling.
	 */
	public void onTabChanged(String tabId) {

		if (tabId == "tab2") { // submit a tip
			ImageView iv0 = (ImageView) mTabHost.getTabWidget().getChildAt(0)
					.findViewById(android.R.id.icon);
			iv0.setImageDrawable(getResources().getDrawable(
					R.drawable.menulight));
			ImageView iv1 = (ImageView) mTabHost.getTabWidget().getChildAt(1)
					.findViewById(android.R.id.icon);
			iv1.setImageDrawable(getResources().getDrawable(R.drawable.clipdark));
			ImageView iv2 = (ImageView) mTabHost.getTabWidget().getChildAt(2)
					.findViewById(android.R.id.icon);
			iv2.setImageDrawable(getResources().getDrawable(R.drawable.grouplight));
			tv0.setTextColor(Color.WHITE);
			tv1.setTextColor(Color.BLACK);
			tv2.setTextColor(Color.WHITE);

		} else if (tabId.equals("tab3")) { // wanted
			ImageView iv0 = (ImageView) mTabHost.getTabWidget().getChildAt(0)
					.findViewById(android.R.id.icon);
			iv0.setImageDrawable(getResources().getDrawable(R.drawable.menulight));
			ImageView iv1 = (ImageView) mTabHost.getTabWidget().getChildAt(1)
					.findViewById(android.R.id.icon);
			iv1.setImageDrawable(getResources().getDrawable(R.drawable.cliplight));
			ImageView iv2 = (ImageView) mTabHost.getTabWidget().getChildAt(2)
					.findViewById(android.R.id.icon);
			iv2.setImageDrawable(getResources().getDrawable(R.drawable.groupdark));

			tv0.setTextColor(Color.WHITE);
			tv1.setTextColor(Color.WHITE);
			tv2.setTextColor(Color.BLACK);
		} else { // set up
			ImageView iv0 = (ImageView) mTabHost.getTabWidget().getChildAt(0)
					.findViewById(android.R.id.icon);
			iv0.setImageDrawable(getResources().getDrawable(R.drawable.menudark));

			ImageView iv1 = (ImageView) mTabHost.getTabWidget().getChildAt(1)
					.findViewById(android.R.id.icon);
			iv1.setImageDrawable(getResources().getDrawable(R.drawable.cliplight));

			ImageView iv2 = (ImageView) mTabHost.getTabWidget().getChildAt(2)
					.findViewById(android.R.id.icon);
			iv2.setImageDrawable(getResources().getDrawable(R.drawable.grouplight));

			tv0.setTextColor(Color.BLACK);
			tv1.setTextColor(Color.WHITE);
			tv2.setTextColor(Color.WHITE);
		}

	}

	/**
	 * Dispatches on the clicked view's id; ids not listed fall through and do nothing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ibSearch:
			EditText userinput = (EditText) winnersFragment.getView()
					.findViewById(R.id.etSearchState);
			// The text is captured before the field is cleared, and WinnersFragment.InitTask
			// appends it to its request URL.
			String searchState = userinput.getText().toString();
			System.out.print("The input is: " + searchState);
			winnersFragment.InitTask(searchState);
			if (userinput.length() > 0) {
				TextKeyListener.clear(userinput.getText());
			}
			break;

		case R.id.lblClaim:
			startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri
					.parse("http://www.claimdesk.example/claim")));
			break;
			
		case R.id.btnDismiss:
			// Pops the top back stack entry right away instead of scheduling it.
			getSupportFragmentManager().popBackStackImmediate();
			break;
			
		}
	}

}
