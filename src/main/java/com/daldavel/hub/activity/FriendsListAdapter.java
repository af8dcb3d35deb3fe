/*
 * Backs a friend list view. The count is 0 until set is called, and getView reuses recycled rows
 * and fills only the name text. The layout and view ids are looked up by name through Resource.R.
 */
package com.daldavel.hub.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.api.resource.User;

import java.util.ArrayList;

/**
 * Rows of users showing each one's name. Empty until set gives it a list, which it keeps (not a
 * copy).
 */
class FriendsListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<User> users = null;

	FriendsListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Tells a list that was set, even an empty one, from one that never was.
	 */
	boolean isInit() {
		return users != null;
	}

	void set(ArrayList<User> users) {
		this.users = users;
		// Makes the attached ListView ask again for the count and the rows.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return users == null ? 0 : users.size();
	}

	@Override
	public User getItem(int position) {
		// The list only asks for positions below getCount, so users is set whenever this runs.
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so ids change when set swaps the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already has the cell layout, so only a new row is inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(Resource.R("R.layout.hub_item_friend_cell"), parent, false);
		}
		((TextView)convertView.findViewById(Resource.R("R.id.hub_item_friend_name"))).setText(getItem(position).name);
		return convertView;
	}
}
