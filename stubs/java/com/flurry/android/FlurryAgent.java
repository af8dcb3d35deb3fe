package com.flurry.android;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the Flurry Analytics SDK: the served Flurry releases (12.x, 13.x) no longer have
 * onStartSession(Context, String). It records each open session (context and API key) and
 * prints each call.
 */
public class FlurryAgent {
	/** The open sessions, by context, with their API keys. */
	public static final HashMap<Context, String> sessions = new HashMap<Context, String>();

	/**
	 * Flurry's SDK reports this session to Flurry; this stub only stores the key and prints the
	 * call.
	 */
	public static synchronized void onStartSession(Context context, String apiKey) {
		sessions.put(context, apiKey);
		System.out.println("FlurryAgent.onStartSession(" + context + ", " + apiKey + ")");
	}

	public static synchronized void onEndSession(Context context) {
		sessions.remove(context);
		System.out.println("FlurryAgent.onEndSession(" + context + ")");
	}
}
