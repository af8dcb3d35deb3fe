package com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {
	public FullScreenVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
