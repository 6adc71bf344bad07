/*
 * Shows remote pictures in recycled list rows. On a cache hit the picture is set at once;
 * otherwise the row gets the stub, and a pool thread downloads and caches the picture, then posts
 * it back to the main thread. The view-to-URL map holds the latest request for each view, and the
 * posted step checks it, so a late picture never lands on a row that now shows another URL.
 */
package com.mitanex.apparrest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the wanted list's pictures off the UI thread and keeps them in memory. Rows are recycled,
 * so a picture is set only on a view that still wants its URL.
 */
public class ImageLoader {

	/**
	 * Unbounded and keyed by URL; synchronized because pool threads write to it while the UI
	 * thread reads it.
	 */
	private final Map<String, Bitmap> memoryCache = Collections
			.synchronizedMap(new HashMap<String, Bitmap>());
	/**
	 * Weak keys let views that are no longer referenced drop out without being removed by hand.
	 */
	private final Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	/** Shared by every loader, as each new wanted list makes a new one. */
	private static final ExecutorService executorService = Executors.newFixedThreadPool(3);
	/**
	 * Bound to the main looper, so the posted runnable may touch the ImageView.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageResource(R.drawable.stub);
		executorService.submit(new Runnable() {
			@Override
			public void run() {
				final Bitmap loaded = download(url);
				// A failed download leaves the stub and caches nothing, so the next DisplayImage
				// for that URL tries again.
				if (loaded == null) {
					return;
				}
				memoryCache.put(url, loaded);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(imageViews.get(imageView))) {
							imageView.setImageBitmap(loaded);
						}
					}
				});
			}
		});
	}

	private Bitmap download(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				// A stream that is not a picture decodes to null, which the caller treats like a
				// failed download.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.e("ImageLoader", "Could not load " + url, e);
			return null;
		}
	}
}
