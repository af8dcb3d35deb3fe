package com.daldavel.hub.activity;

import android.widget.BaseAdapter;

abstract class FriendRequestListViewAdapter extends BaseAdapter {
	static final int STATE_REQUEST = 0;
	static final int STATE_INVITE = 1;
}
