/*
 * One hub user parsed from a JSON object; a missing key gives 0 for the id and empty text for the
 * strings, never null.
 */
package com.daldavel.hub.api.resource;

import org.json.JSONObject;

public class User {
	public int id;
	public String name;
	public String pubavatar;
	public String privavatar;

	public User(JSONObject json) {
		id = json.optInt("id");
		name = json.optString("name");
		pubavatar = json.optString("pubavatar");
		privavatar = json.optString("privavatar");
	}
}
