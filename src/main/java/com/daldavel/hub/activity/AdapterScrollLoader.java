/*
 * Adds one more page of rows to a FriendRequestAdapter and redraws it; it must run on the UI
 * thread, because it changes the count the ListView reads.
 */
package com.daldavel.hub.activity;

import android.content.Context;

/**
 * Shows the next page of its adapter's rows.
 */
final class AdapterScrollLoader implements Runnable {
	private FriendRequestAdapter adapter;

	AdapterScrollLoader(Context context, FriendRequestAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.load();
		adapter.notifyDataSetChanged();
	}
}
