/*
 * Stateless static helpers for bitmaps and view trees.
 */
package com.daldavel.hub.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

public class Util {
	/**
	 * Copy of bitmap with rounded corners inside a white frame border pixels wide.
	 */
	public static Bitmap setRoundedCornerBitmap(Bitmap bitmap, float roundPx, int border) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// ARGB_8888 keeps an alpha channel, so the corners outside the round rectangle stay
		// transparent.
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		// This white round rectangle over the whole size becomes the frame, because the picture
		// later covers all of it but the rim that is border pixels wide.
		canvas.drawRoundRect(new RectF(0, 0, width, height), roundPx, roundPx, paint);
		Path clip = new Path();
		clip.addRoundRect(new RectF(border, border, width - border, height - border), roundPx, roundPx, Path.Direction.CW);
		// Clipping to the inner round rectangle rounds the picture's corners too; for example, 100
		// by 100 with border 4 draws the picture into 4 to 96 on each axis.
		canvas.clipPath(clip);
		// A null source rectangle scales the whole bitmap into the inner rectangle.
		canvas.drawBitmap(bitmap, null, new Rect(border, border, width - border, height - border), paint);
		return output;
	}

	/**
	 * Drops the drawables and child views of root and all below it, so their bitmaps can be freed.
	 */
	@SuppressWarnings("deprecation")
	public static void recursiveRecycle(View root) {
		if (root == null) {
			return;
		}
		root.setBackgroundDrawable(null);
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup)root;
			for (int i = 0; i < group.getChildCount(); i++) {
				// Children are handled before removal, because removeAllViews would bring
				// getChildCount to 0.
				recursiveRecycle(group.getChildAt(i));
			}
			// an AdapterView does not support removeAllViews
			if (!(root instanceof AdapterView)) {
				group.removeAllViews();
			}
		}
		if (root instanceof ImageView) {
			((ImageView)root).setImageDrawable(null);
		}
	}
}
