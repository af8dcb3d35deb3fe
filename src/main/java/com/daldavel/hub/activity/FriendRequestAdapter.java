package com.daldavel.hub.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.daldavel.hub.api.resource.User;

import org.json.JSONArray;

class FriendRequestAdapter extends FriendRequestListViewAdapter {
	FriendRequestAdapter(Context context, int state, int layout, JSONArray json, int[] ids, User[] users) {}
	void load() {}
	public int getCount() { return 0; }
	public Object getItem(int position) { return null; }
	public long getItemId(int position) { return position; }
	public View getView(int position, View convertView, ViewGroup parent) { return null; }
}
