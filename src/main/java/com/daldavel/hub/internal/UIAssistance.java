package com.daldavel.hub.internal;

import android.content.Context;

public class UIAssistance {
	public static void showToast(Context context, String text) {}
	public static void showProgressDialog(Context context, String text) {}
	public static void dismissProgressDialog() {}
}
