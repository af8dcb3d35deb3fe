/*
 * Scroll listener for lists that load more rows on demand: onScroll records whether the last row
 * is on screen, and onScrollStateChanged reads that flag when scrolling stops.
 */
package com.daldavel.hub.api.ui.dynimicloading;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Runs its loader when a scroll of its list comes to rest with the last row in sight.
 */
public class OnScrollListenerForListView implements AbsListView.OnScrollListener {
	private Runnable loader;
	private boolean lastRowShown = false;

	public OnScrollListenerForListView(Context context, ListView listView, Runnable loader) {
		this.loader = loader;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && lastRowShown) {
			// Runs on the thread that delivers scroll events, and again after every scroll that
			// comes to rest at the bottom.
			loader.run();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: first row 10, 5 rows visible and 15 in all gives 15 >= 15, so true; an empty
		// list never counts as at its end.
		lastRowShown = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
	}
}
