package com.punchbox.hailstone;

import android.content.Context;

public class HSAppInfo {
	public HSAppInfo(Context context, String appId, String appKey, String channelId, String extra) {}
}
