/*
 * Robolectric tests of the hub dashboard as the game opens it. Before each test the shared
 * HubServer fake and the stored tab index are reset and the game's MainActivity is built. open()
 * then calls Dashboard.open and builds TabController from the intent the game started. screen()
 * digs out the activity shown inside the current tab, and alpha() reads where a tab highlight
 * animation ends. The shadows named in @Config are shared with AppStart, which needs the same tab
 * setup.
 */
package com.daldavel.hub.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.*;
import android.widget.ListView;
import android.widget.TabHost;

import com.daldavel.hub.api.ui.Dashboard;
import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.hub.server.HubServer;
import com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common.*;

import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DashboardTest.Host.class, DashboardTest.Spec.class, DashboardTest.Group.class, DashboardTest.NoSandbox.class})
public class DashboardTest {
	// Robolectric's shadows of these fake the tabs; these let the framework's code run
	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {}
	@Implements(TabHost.TabSpec.class)
	public static class Spec {}
	@Implements(ActivityGroup.class)
	public static class Group extends ShadowActivity {}
	// LocalActivityManager's launch asks this of a package manager Robolectric does not serve
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSandbox {
		/**
		 * Answering false for every intent lets LocalActivityManager launch tab activities as
		 * ordinary ones.
		 */
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context c, Intent i) { return false; }
	}

	MainActivity main;

	@Before
	public void setUp() {
		// Both are static state shared across tests; without the reset, a tab index of 2 set in
		// one test would carry into the next open().
		HubServer.getInstance().reset();
		Dashboard.setTabIndex(0);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	// Needs main from setUp: Dashboard.open starts TabController from the game activity, and that
	// started intent is consumed here to build it.
	ActivityController<TabController> open() {
		Dashboard.open();
		return Robolectric.buildActivity(TabController.class, shadowOf(main).getNextStartedActivity()).setup();
	}

	static Activity screen(TabController tc) {
		// The tab's activity is an ActivityGroup (the cast throws otherwise), and its own current
		// activity is the screen the user sees.
		return ((ActivityGroup)tc.getCurrentActivity()).getCurrentActivity();
	}

	// Starting the animation at 0 and sampling at 1000 ms gives its final alpha for any animation
	// of up to 1 s; a view with no animation throws NullPointerException here.
	static float alpha(TabController tc, int id) {
		Animation a = tc.findViewById(id).getAnimation();
		Transformation t = new Transformation();
		a.setStartTime(0);
		a.getTransformation(1000, t);
		return t.getAlpha();
	}

	@Test
	public void dashboardOpensHomeAndCloseButtonReturnsToGame() {
		ActivityController<TabController> c = open();
		assertTrue(Dashboard.isOpen());
		assertTrue(screen(c.get()) instanceof ActivityMyInfoEx);
		c.get().findViewById(R.id.hubExitBtn).performClick();
		assertFalse(Dashboard.isOpen());
		assertTrue(c.get().isFinishing());
		// The finishing activity is still taken through the rest of its lifecycle.
		c.pause().stop().destroy();
	}

	@Test
	public void withoutTheGameTheDashboardFinishes() {
		// With no game activity registered, TabController finishes during create; the game is put
		// back because CSHubInternal is shared by later tests.
		CSHubInternal.getInstance().setMainActivity(null);
		ActivityController<TabController> c = Robolectric.buildActivity(TabController.class).create();
		assertTrue(c.get().isFinishing());
		c.destroy();
		CSHubInternal.getInstance().setMainActivity(main);
	}

	@Test
	public void twoTabsSwitchOnTouchWithHighlightKeptOverPauseResume() {
		// Turning more games off leaves two tabs and hides the third highlight.
		CSHubInternal.getInstance().getSettings().setEnableMoreGames(false);
		ActivityController<TabController> c = open();
		TabController tc = c.get();
		assertEquals(2, tc.tabHost.getTabWidget().getTabCount());
		assertEquals(View.GONE, tc.findViewById(R.id.hub_effect_for_tab_3).getVisibility());
		// A single ACTION_DOWN at (1, 1) on tab view 1 switches tabs and stores index 1.
		tc.tabHost.getTabWidget().getChildTabViewAt(1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(1, Dashboard.getTabIndex());
		assertTrue(screen(tc) instanceof ActivityFriends);
		assertEquals(0f, alpha(tc, R.id.hub_effect_for_tab_1), 0);
		// Kept to prove that resume builds a new highlight animation rather than reusing this one.
		Animation raised = tc.findViewById(R.id.hub_effect_for_tab_2).getAnimation();
		c.pause().resume();
		// After pause/resume and 1 s of main-looper time, tab 1 is still current and its new
		// highlight ends fully opaque.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(1, tc.tabHost.getCurrentTab());
		assertNotSame(raised, tc.findViewById(R.id.hub_effect_for_tab_2).getAnimation());
		assertEquals(1f, alpha(tc, R.id.hub_effect_for_tab_2), 0);
	}

	@Test
	public void serverEnablesGamesTabAndResumeRestoresStoredTab() throws Exception {
		// Index 2 picks the third tab, which exists only because the server's default settings
		// enable it.
		Dashboard.setTabIndex(2);
		TabController tc = open().get();
		assertEquals(3, tc.tabHost.getTabWidget().getTabCount());
		assertEquals(View.VISIBLE, tc.findViewById(R.id.hub_effect_for_tab_3).getVisibility());
		ActivityFriendsInfoGame games = (ActivityFriendsInfoGame) screen(tc);
		// The games list loads in the background, so the test polls until its adapter reports
		// init.
		FriendsTest.await(() -> games.adapter.isInit());
		assertEquals("Mia Park", games.adapter.getItem(0).name);
	}

	@Test
	public void signedOutHubOpensEmptyScreens() {
		// Unreachable server plus re-initialisation leaves the hub signed out; the clicks and
		// builds below pass as long as they throw nothing.
		HubServer.getInstance().setReachable(false);
		HubConstant.HubInitializeJNI(main);
		TabController tc = open().get();
		ActivityMyInfoEx home = (ActivityMyInfoEx) screen(tc);
		home.avatarImageView.performClick();
		home.findViewById(R.id.hub_myinfo_ex_edit).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(0, home.friendsListView.getCount());
		Robolectric.buildActivity(ActivityMyInfo.class).setup();
		Robolectric.buildActivity(ActivityMyInfoEdit.class).setup();
		Robolectric.buildActivity(ActivityFriendsInfoProfileEx.class).setup();
		// i = 1 is the friends tab with hub_lv_friend_game, i = 2 the games tab with
		// hub_friends_game_list; both must be empty.
		for (int i = 1; i < 3; i++) {
			tc.tabHost.setCurrentTab(i);
			assertEquals(0, ((ListView) screen(tc).findViewById(i == 1 ? R.id.hub_lv_friend_game : R.id.hub_friends_game_list)).getCount());
		}
	}
}
