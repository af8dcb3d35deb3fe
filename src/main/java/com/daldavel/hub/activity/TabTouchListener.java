/*
 * Touch handler for one TabController tab indicator, where index is the tab it selects; the
 * indicator's context must be the TabController.
 */
package com.daldavel.hub.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Switches to the indicator's tab as soon as it is touched.
 */
final class TabTouchListener implements View.OnTouchListener {
	private TabController.TabIndicator indicator;
	private final int index;

	TabTouchListener(TabController.TabIndicator indicator, int index) {
		this.indicator = indicator;
		this.index = index;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Acts only on the down event, so the tab switches before the finger lifts.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((TabController)indicator.getContext()).tabHost.setCurrentTab(index);
		}
		// Consumes every touch event, so the indicator's own click handling never receives them.
		return true;
	}
}
