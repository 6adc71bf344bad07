/*
 * Names the two HTTP request methods, GET and POST, as constants.
 */
package com.mitanex.apparrest;

public enum RequestMethod {
	GET, POST
}
