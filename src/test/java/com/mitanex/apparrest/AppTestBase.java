/*
 * Each test gets a fresh local back end and a counted AsyncTask executor before it runs; launch,
 * the dialog helpers and settle then drive the app step by step. settle is the point of
 * synchronisation: after any click that starts a task, it waits until the background work has
 * finished and its results have run on the main looper.
 */
package com.mitanex.apparrest;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TabHost;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import backend.TipFeedServer;

/**
 * Starts the back-end replacement and points the app's fixed hosts at it, then launches the app
 * as its launcher intent does.
 */
public abstract class AppTestBase {

	protected TipFeedServer server;
	protected ActivityController<TabsFragmentActivity> controller;
	protected TabsFragmentActivity activity;

	/**
	 * Counts tasks that were submitted but have not yet finished, across all tests; settle waits
	 * for it to reach zero.
	 */
	private static final AtomicInteger RUNNING = new AtomicInteger();
	private static final ExecutorService POOL = Executors.newCachedThreadPool();

	@Before
	public void startServer() throws Exception {
		countTasks();
		// The server's answers come from files under stubs/backend/data; the port it listens on is
		// read back through port() below.
		server = new TipFeedServer(0, new File("stubs/backend/data"));
		server.start();
		// HttpURLConnection sends plain-http requests through this proxy, so the app's fixed
		// back-end URLs reach the local server unchanged.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The app's AsyncTasks run on real threads, counted so that a test can wait for them. */
	private static void countTasks() {
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			// Counted before the task goes to the pool, so settle cannot see zero between
			// submission and start.
			RUNNING.incrementAndGet();
			POOL.execute(() -> {
				try {
					task.run();
				} finally {
					// Decremented in finally, so a task that throws still lets settle finish.
					RUNNING.decrementAndGet();
				}
			});
		});
	}

	/** Launches the app and waits until the first tab has loaded what it fetches. */
	protected TabsFragmentActivity launch() {
		controller = Robolectric.buildActivity(TabsFragmentActivity.class,
				new Intent(Intent.ACTION_MAIN)).setup();
		activity = controller.get();
		settle();
		return activity;
	}

	protected TabHost tabHost() {
		return tabHost(activity);
	}

	protected static TabHost tabHost(Activity shown) {
		return (TabHost) shown.findViewById(android.R.id.tabhost);
	}

	/** The top dialog that is showing, leaving out the progress dialogs. */
	protected static AlertDialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			// ProgressDialog is itself an AlertDialog, so it has to be skipped by type; the newest
			// showing dialog wins.
			if (shown.get(i).isShowing() && !(shown.get(i) instanceof ProgressDialog)) {
				return (AlertDialog) shown.get(i);
			}
		}
		return null;
	}

	/** Types the zip into the open zip dialog and presses Go. */
	protected static void enterZip(String zip) {
		// Precondition: the zip dialog is the top showing dialog.
		AlertDialog zipDialog = dialog();
		((EditText) zipDialog.findViewById(R.id.etZip)).setText(zip);
		zipDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
	}

	/** Looks up zip 12345 in the open zip dialog and picks its authority at that position. */
	protected static void pickAuthority(int which) {
		// With the stub data, 0 picks the police department (code 12) and 1 picks the sheriff
		// (code 13).
		enterZip("12345");
		shadowOf(dialog()).clickOnItem(which);
		settle();
	}

	/**
	 * Opens a screen and closes the app while the screen's tasks are still held back, then lets
	 * them finish.
	 */
	protected void leaveWhileLoading(Runnable open) {
		List<Runnable> held = new ArrayList<>();
		// Tasks are collected instead of run, so the screen stays in its loading state.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		open.run();
		// Lets onPreExecute and other queued main-thread work run, so the progress dialog is up
		// before the activity is destroyed.
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause().stop().destroy();
		// The screen must have dismissed its progress dialog on destroy.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The held tasks finish only after destroy, and the idle below delivers their results to
		// the destroyed screen; these tasks bypass the counter.
		held.forEach(Runnable::run);
		shadowOf(Looper.getMainLooper()).idle();
		// Restores the counting executor for the rest of the test.
		countTasks();
	}

	/** Runs the main looper until the condition holds; background tasks finish meanwhile. */
	protected static void waitFor(BooleanSupplier condition) {
		// Gives up after 10 s. Each pass idles the looper, checks the condition and sleeps 20 ms
		// so the pool threads can progress.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Runs the main looper until every AsyncTask has finished and posted its result. */
	protected static void settle() {
		// The idle check matters because a task can post its result after the looper was idled in
		// this pass.
		waitFor(() -> RUNNING.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
	}
}
