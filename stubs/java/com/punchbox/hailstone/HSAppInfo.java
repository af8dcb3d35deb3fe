package com.punchbox.hailstone;

import android.content.Context;

/**
 * Stand-in for the app info of Punchbox's Hailstone SDK (see HSInstance): keeps the app id and
 * channel it is given.
 */
public class HSAppInfo {
	final String appId;
	final String channelId;

	public HSAppInfo(Context context, String appId, String appKey, String channelId, String extra) {
		this.appId = appId;
		this.channelId = channelId;
	}
}
