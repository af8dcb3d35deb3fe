package com.daldavel.wrapper;

import android.content.Context;

public class WrapperStatistics {
	public static void setContext(Context context) {}
}
