/*
 * Holds the two state values that FriendRequestAdapter compares against to decide whether a row
 * shows the hub user's name.
 */
package com.daldavel.hub.activity;

import android.widget.BaseAdapter;

/**
 * The two kinds of FriendRequestAdapter: hub players to ask and people to invite.
 */
abstract class FriendRequestListViewAdapter extends BaseAdapter {
	static final int STATE_REQUEST = 0;
	static final int STATE_INVITE = 1;
}
