package com.daldavel.hub.activity;

import android.view.MotionEvent;
import android.view.View;

final class TabTouchListener implements View.OnTouchListener {
	TabTouchListener(TabController.TabIndicator indicator, int index) {}
	public boolean onTouch(View v, MotionEvent event) { return false; }
}
