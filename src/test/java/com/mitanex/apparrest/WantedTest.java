package com.mitanex.apparrest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WantedTest extends AppTestBase {

	private ListView openWanted() {
		tabHost().setCurrentTab(2);
		settle();
		return (ListView) activity.findViewById(android.R.id.list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsTheAuthoritysWantedWithPictures() {
		launch();
		pickAuthority(0);
		ListView list = openWanted();
		assertEquals("Wanted in your Area", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Edgar", text(row, R.id.tvFName));
		assertEquals("Poe", text(row, R.id.tvLName));
		assertEquals("5'8\"", text(row, R.id.tvHeight));
		assertEquals("150", text(row, R.id.tvWeight));
		assertEquals("01/19/1990", text(row, R.id.tvDob));
		assertEquals("Fraud", text(row, R.id.tvWanted));

		// The stub shows first; the 60x80 picture from the picture host replaces it.
		ImageView pic = (ImageView) row.findViewById(R.id.pic);
		waitFor(() -> {
			Drawable d = pic.getDrawable();
			Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
			return b != null && b.getWidth() == 60 && b.getHeight() == 80;
		});
	}

	@Test
	public void defaultAuthorityKeepsTheTitle() {
		launch();
		dialog().dismiss();
		ListView list = openWanted();
		assertEquals("Most Wanted", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Doe", text(list.getAdapter().getView(0, null, list), R.id.tvLName));
	}

	@Test
	public void leavingBeforeTheListLoads() {
		launch();
		dialog().dismiss();
		leaveWhileLoading(() -> tabHost().setCurrentTab(2));
	}
}
