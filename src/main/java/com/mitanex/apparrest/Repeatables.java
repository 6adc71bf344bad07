/*
 * Every back-end call ends in request, which opens one HttpURLConnection per call and turns any
 * failure into a null result. queryRESTurl wraps request for GETs and maps null to "".
 */
package com.mitanex.apparrest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Helpers shared by the fragments and the push tasks: the network check and the one HTTP request
 * that every call to the back end goes through.
 */
public class Repeatables {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network the info is null, so the result is false.
		return info != null && info.isConnected();
	}

	/**
	 * GETs the URL and returns the body, or "" when the request fails, which the callers' JSON
	 * parsing rejects like any other bad answer.
	 */
	public static String queryRESTurl(String url) {
		String body = request(url, RequestMethod.GET, null);
		return body == null ? "" : body;
	}

	/**
	 * Sends the request and returns the body, or null when the request fails. A POST sends params
	 * as a form body, e.g. "popoid=3&tip=...".
	 */
	public static String request(String url, RequestMethod method, String params) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and reading each give up after 15 s, so a dead server ends in the
			// IOException path instead of hanging the background task.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setRequestMethod(method.name());
			if (method == RequestMethod.POST) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded; charset=utf-8");
				OutputStream out = conn.getOutputStream();
				// A null params sends an empty body.
				out.write((params == null ? "" : params).getBytes("UTF-8"));
				out.close();
			}
			// On an error status getInputStream throws, so a 4xx or 5xx answer also returns null.
			BufferedReader in = new BufferedReader(new InputStreamReader(
					conn.getInputStream(), "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = in.readLine()) != null) {
				// Each line gets a trailing '\n', so "a\r\nb" comes back as "a\nb\n".
				sb.append(line).append('\n');
			}
			in.close();
			return sb.toString();
		} catch (IOException e) {
			Log.e("Repeatables", method + " " + url + " failed", e);
			return null;
		} finally {
			// Runs after both the success path and the failure path.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
