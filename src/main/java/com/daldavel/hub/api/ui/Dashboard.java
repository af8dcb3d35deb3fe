/*
 * Opens and closes the hub UI, a TabController activity, from the game's main activity. open
 * registers a lifecycle tracker so that the static tabController follows the live TabController,
 * and close finishes it. The open flag and the tab index are plain statics read only through their
 * getters.
 */
package com.daldavel.hub.api.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.daldavel.hub.activity.TabController;
import com.daldavel.hub.internal.CSHubInternal;

public class Dashboard {
	/**
	 * Changed only by open and close, never by the tracker.
	 */
	private static boolean open = false;
	private static int tabIndex = 0;
	private static Activity tabController = null;

	/**
	 * Keeps the running TabController, so close can finish it.
	 */
	private static final Application.ActivityLifecycleCallbacks tracker = new Application.ActivityLifecycleCallbacks() {
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			if (activity instanceof TabController) {
				tabController = activity;
			}
		}
		// Cleared only for the tracked instance, so when an older TabController is destroyed after
		// a newer one was created, the newer one stays tracked.
		public void onActivityDestroyed(Activity activity) {
			if (activity == tabController) {
				tabController = null;
			}
		}
		public void onActivityStarted(Activity activity) {}
		public void onActivityResumed(Activity activity) {}
		public void onActivityPaused(Activity activity) {}
		public void onActivityStopped(Activity activity) {}
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
	};

	public static void open() {
		Activity mainActivity = CSHubInternal.getInstance().getMainActivity();
		CSHubInternal.log("hub", "Dashboard open");
		// Unregistering first keeps a single registration however often open is called; removing a
		// callback that was never registered does nothing.
		mainActivity.getApplication().unregisterActivityLifecycleCallbacks(tracker);
		mainActivity.getApplication().registerActivityLifecycleCallbacks(tracker);
		// Needs the main activity set through CSHubInternal, since it is used here without a null
		// check.
		mainActivity.startActivity(new Intent(mainActivity, TabController.class));
		open = true;
	}

	public static void close() {
		CSHubInternal.log("hub", "Dashboard close");
		open = false;
		// Null when no TabController has been created since open, or when the tracked one was
		// already destroyed.
		if (tabController != null) {
			tabController.finish();
		}
	}

	public static boolean isOpen() {
		return open;
	}

	public static int getTabIndex() {
		return tabIndex;
	}

	public static void setTabIndex(int index) {
		tabIndex = index;
	}
}
