package com.daldavel.hub.api.ui.dynimicloading;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

public class OnScrollListenerForListView implements AbsListView.OnScrollListener {
	public OnScrollListenerForListView(Context context, ListView listView, Runnable loader) {}
	public void onScrollStateChanged(AbsListView view, int scrollState) {}
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
}
