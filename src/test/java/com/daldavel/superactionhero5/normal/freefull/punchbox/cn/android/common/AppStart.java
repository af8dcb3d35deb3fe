/*
 * Walks the app from its launcher activity as a user would and prints each screen it reaches. The
 * logo screen hands over to the video, a forced video completion starts the game, and
 * Dashboard.open brings up the hub, whose tabs are touched one by one before exit closes it. show
 * names the activity, then print walks its view tree and prints visible text and the rows each
 * list's adapter builds. It shares DashboardTest's shadows so the tab host runs its real code.
 */
package com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.daldavel.hub.activity.DashboardTest;
import com.daldavel.hub.activity.TabController;
import com.daldavel.hub.api.ui.Dashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: the app under Robolectric from its launcher activity, following its
 * real flow, then the hub as the game opens it. Each screen it reaches is printed with what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DashboardTest.Host.class, DashboardTest.Spec.class, DashboardTest.Group.class, DashboardTest.NoSandbox.class})
public class AppStart {
	@Test
	public void start() throws Exception {
		MMLogoActivity mmLogo = Robolectric.buildActivity(MMLogoActivity.class).setup().get();
		show(mmLogo, "logo image");
		// The logo starts the video screen from a timer, so this waits up to 5 s for it.
		Intent next = LaunchTest.nextStarted(mmLogo, 5000);
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class, next).setup().get();
		FullScreenVideoView video = (FullScreenVideoView) logo.findViewById(R.id.videoView);
		show(logo, "video " + shadowOf(video).getVideoPath());
		// Robolectric plays no video; calling the completion listener directly is what starts
		// MainActivity.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(logo).getNextStartedActivity()).setup().get();
		show(main, "game view");

		Dashboard.open();
		TabController hub = Robolectric.buildActivity(TabController.class, shadowOf(main).getNextStartedActivity()).setup().get();
		TabWidget tabs = ((TabWidget) hub.findViewById(android.R.id.tabs));
		for (int i = 0; i < tabs.getTabCount(); i++) {
			tabs.getChildTabViewAt(i).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
			// The pause and the idle let the tab's background loading post its results before
			// printing.
			Thread.sleep(300);
			ShadowLooper.idleMainLooper();
			show(((ActivityGroup) hub.getCurrentActivity()).getCurrentActivity(), "dashboard tab " + (i + 1) + " of " + tabs.getTabCount());
		}
		hub.findViewById(R.id.hubExitBtn).performClick();
		System.out.println("== dashboard closed: " + !Dashboard.isOpen() + ", back to " + main.getClass().getSimpleName());
	}

	static void show(Activity activity, String what) {
		System.out.println("== " + activity.getClass().getSimpleName() + ": " + what);
		print(activity.getWindow().getDecorView(), "   ");
	}

	// Hidden views are skipped with their children. Text views with empty text print nothing,
	// since they are neither lists nor groups.
	static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		} else if (view instanceof AdapterView) {
			Adapter adapter = ((AdapterView<?>) view).getAdapter();
			// A list with no adapter prints "list of 0:".
			System.out.println(indent + "list of " + (adapter == null ? 0 : adapter.getCount()) + ":");
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				// Rows are built fresh through getView with no recycled view and printed two
				// spaces deeper, not read from what is on screen.
				print(adapter.getView(i, null, (ViewGroup) view), indent + "  ");
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
