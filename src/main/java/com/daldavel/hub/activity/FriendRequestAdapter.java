/*
 * Backs the request and invite lists of the Facebook screen. The constructor puts each JSON entry
 * at the index of its id in ids. Row i therefore shows entries[i] and, for request rows, users[i],
 * whose order matches ids. count starts at 0 and grows through load, which AdapterScrollLoader
 * calls.
 */
package com.daldavel.hub.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.api.resource.User;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rows of the Facebook entries whose ids it is given, in that order, showing the Facebook name;
 * request rows also show the hub name. It starts with no rows and each load adds the next page.
 */
class FriendRequestAdapter extends FriendRequestListViewAdapter {
	private static final int PAGE_SIZE = 10;
	private Context context;
	private int state;
	private int layout;
	private JSONObject[] entries;
	private User[] users;
	private int count = 0;

	FriendRequestAdapter(Context context, int state, int layout, JSONArray json, int[] ids, User[] users) {
		this.context = context;
		this.state = state;
		this.layout = layout;
		this.users = users;
		entries = new JSONObject[ids.length];
		// Every position in ids that matches a JSON entry gets that entry; when two entries share
		// an id, the later one wins.
		for (int i = 0; i < json.length(); i++) {
			JSONObject entry = json.optJSONObject(i);
			for (int j = 0; j < ids.length; j++) {
				if (entry.optInt("id") == ids[j]) {
					entries[j] = entry;
				}
			}
		}
	}

	void load() {
		// Grows by PAGE_SIZE up to the number of ids; with 23 ids, successive loads give 10, 20
		// and 23, and then stay at 23.
		count = Math.min(count + PAGE_SIZE, entries.length);
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public JSONObject getItem(int position) {
		return entries[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when there is one, so every field that varies is set below on
		// both paths.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layout, parent, false);
		}
		((TextView)convertView.findViewById(Resource.R("R.id.hub_item_friend_request_name"))).setText(getItem(position).optString("name"));
		TextView userView = (TextView)convertView.findViewById(Resource.R("R.id.hub_item_friend_request_user"));
		// Only request rows have a hub user at users[position]; invite rows hide that line.
		if (state == STATE_REQUEST) {
			userView.setText(users[position].name);
			userView.setVisibility(View.VISIBLE);
		} else {
			userView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
