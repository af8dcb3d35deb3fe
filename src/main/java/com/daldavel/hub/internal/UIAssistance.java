/*
 * Small UI helpers. At most one progress dialog is kept, in a static field, and each show
 * dismisses the one before.
 */
package com.daldavel.hub.internal;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

public class UIAssistance {
	private static ProgressDialog progressDialog = null;

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showProgressDialog(Context context, String text) {
		dismissProgressDialog();
		// An indeterminate dialog with no title; like any dialog, it must be shown from the UI
		// thread.
		progressDialog = ProgressDialog.show(context, null, text, true);
	}

	public static void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
