/*
 * Returns the GET body as text, or "" on failure; parses nothing.
 */
package com.mitanex.apparrest;

/**
 * Fetches the JSON text of a URL for the list fragments.
 */
public class JSONParser {

	public String getJSONFromUrl(String url) {
		return Repeatables.queryRESTurl(url);
	}
}
