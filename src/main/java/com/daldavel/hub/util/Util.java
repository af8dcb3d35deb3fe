package com.daldavel.hub.util;

import android.graphics.Bitmap;
import android.view.View;

public class Util {
	public static Bitmap setRoundedCornerBitmap(Bitmap bitmap, float roundPx, int border) { return bitmap; }
	public static void recursiveRecycle(View root) {}
}
