/*
 * Keeps one context for the whole process in a static field, replaced by each setContext call.
 */
package com.daldavel.wrapper;

import android.content.Context;

/**
 * The game's statistics, reported with the context set here.
 */
public class WrapperStatistics {
	private static Context context;

	public static void setContext(Context context) {
		WrapperStatistics.context = context;
	}
}
