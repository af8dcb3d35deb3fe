package com.daldavel.hub.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daldavel.hub.api.resource.User;

import java.util.ArrayList;

class FriendsListAdapter extends BaseAdapter {
	FriendsListAdapter(Context context) {}
	boolean isInit() { return false; }
	void set(ArrayList<User> users) {}
	public int getCount() { return 0; }
	public Object getItem(int position) { return null; }
	public long getItemId(int position) { return position; }
	public View getView(int position, View convertView, ViewGroup parent) { return null; }
}
