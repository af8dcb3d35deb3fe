package com.daldavel.hub.activity;

import android.content.Context;

final class AdapterScrollLoader implements Runnable {
	AdapterScrollLoader(Context context, FriendRequestAdapter adapter) {}
	public void run() {}
}
