/*
 * Robolectric tests of the friend screens against the HubServer fake. signIn resets the server,
 * sets reachability and the app id, then runs hub initialisation with a throwaway activity. await
 * polls a condition while idling the main looper, so background loads can finish. The helpers
 * friends, facebook, profile and game each sign in and wait for their screen's first load, and
 * next builds whatever activity another one just started. The server is reset after every test.
 */
package com.daldavel.hub.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.server.HubServer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
	/**
	 * Friends are found for this app id; game() with any other id gets none.
	 */
	static final String GAME = "com.daldavel.superactionhero5.normal.freefull.google.global.android.common";

	static void signIn(String appId, boolean reachable) {
		HubServer.getInstance().reset();
		HubServer.getInstance().setReachable(reachable);
		// Hub initialisation runs last so that it reads the app id and reachability just set.
		HubConstant.APPID = appId;
		HubConstant.HubInitializeJNI(Robolectric.buildActivity(Activity.class).setup().get());
	}

	@After
	public void reset() {
		HubServer.getInstance().reset();
	}

	/**
	 * Up to 500 rounds of 20 ms sleep (about 10 s) give background threads time, and each idle
	 * runs what they posted to the main thread; the final assert fails the test on timeout.
	 */
	static void await(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	static ActivityFriends friends() throws Exception {
		signIn(GAME, true);
		ActivityFriends a = Robolectric.buildActivity(ActivityFriends.class).setup().get();
		// The overlay goes away once the first load has finished.
		await(() -> a.overlayLayout.getVisibility() == View.GONE);
		return a;
	}

	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity consumes the intent, so each started activity can be built only
		// once this way.
		return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	@Test
	public void friendsTabSwitchesPages() throws Exception {
		ActivityFriends a = friends();
		// After load the flipper shows child 2; checking hub_friend_1 moves it to child 1, the
		// requests page.
		assertEquals(2, a.viewFlipper.getDisplayedChild());
		assertEquals("Leo Kim", a.hub_lv_friend_game_adapter.getItem(1).name);
		assertEquals("Sam Ford", a.hub_lv_friend_other_adapter.getItem(1).name);
		a.radioGroup.check(Resource.R("R.id.hub_friend_1"));
		assertEquals(1, a.viewFlipper.getDisplayedChild());
		assertEquals("Ivy Chen", a.hub_lv_friend_request_to_me_adapter.getItem(0).name);
		assertEquals("Max Ruiz", a.hub_lv_friend_request_to_you_adapter.getItem(0).name);
		assertTrue(a.firstTabChecked);
	}

	@Test
	public void signedOutRadioDoesNothing() {
		signIn(GAME, false);
		ActivityFriends a = Robolectric.buildActivity(ActivityFriends.class).setup().get();
		a.radioGroup.check(Resource.R("R.id.hub_friend_1"));
		// Signed out, the radio change is ignored: child 0 stays shown and the overlay stays up.
		assertEquals(0, a.viewFlipper.getDisplayedChild());
		assertFalse(a.firstTabChecked);
		assertEquals(View.VISIBLE, a.overlayLayout.getVisibility());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void requestsPageShowsServersRequestsAfterReload() throws Exception {
		ActivityFriends a = friends();
		a.radioGroup.check(Resource.R("R.id.hub_friend_1"));
		// the server receives a request from Kim Lane
		Field requests = HubServer.class.getDeclaredField("requests");
		// The list is private to the server, so reflection is the only way to add an entry.
		requests.setAccessible(true);
		((List<int[]>) requests.get(HubServer.getInstance())).add(new int[] { 8, 1 });
		// Leaving the requests page makes it reload; the adapter growing from 1 to 2 rows shows
		// the new request arrived.
		a.radioGroup.check(Resource.R("R.id.hub_friend_2"));
		await(() -> a.hub_lv_friend_request_to_me_adapter.getCount() == 2);
		a.radioGroup.check(Resource.R("R.id.hub_friend_1"));
		assertEquals("Kim Lane", a.hub_lv_friend_request_to_me_adapter.getItem(1).name);
	}

	static ActivitySearchFriendsFacebook facebook() throws Exception {
		ActivityFriends a = friends();
		a.findViewById(Resource.R("R.id.hub_friends_facebook_btn")).performClick();
		ActivitySearchFriendsFacebook f = next(a, ActivitySearchFriendsFacebook.class);
		// inviteAdapter stays null until the Facebook lists have loaded.
		await(() -> f.inviteAdapter != null);
		return f;
	}

	@Test
	public void facebookListsLoadMoreOnScroll() throws Exception {
		ActivitySearchFriendsFacebook f = facebook();
		assertEquals(2, f.friendListAdapter.getCount());
		assertEquals(3, f.requestAdapter.getCount());
		f.findViewById(Resource.R("R.id.hub_friends_facebook_invite_btn")).performClick();
		assertEquals(View.VISIBLE, f.inviteListView.getVisibility());
		assertEquals(View.GONE, f.friendListView.getVisibility());
		ListView list = f.inviteListView;
		AbsListView.OnScrollListener l = shadowOf(list).getOnScrollListener();
		// First 2 + visible 5 = 7 is short of the 10 total, so idling loads nothing; each later
		// scroll with 5 + 5 = 10 reaches the end and loads a page, giving 20, then 28 (a short
		// last page), then 28 again once nothing is left.
		l.onScroll(list, 2, 5, 10);
		l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(10, list.getCount());
		for (int n : new int[] { 20, 28, 28 }) {
			l.onScroll(list, 5, 5, 10);
			l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			assertEquals(n, list.getCount());
		}
	}

	@Test
	public void badJsonKeepsAdapters() throws Exception {
		ActivitySearchFriendsFacebook f = facebook();
		FriendRequestAdapter invites = f.inviteAdapter;
		// run() executes the task on this thread, and "[" cannot be parsed as JSON.
		new FriendRequestsLoadTask(new FriendRequestsHolder(new FacebookFriendsLoader(f)), "[", null, null, null).run();
		assertSame(invites, f.inviteAdapter);
		assertEquals(10, invites.getCount()); // left as it was, no page loaded
		// on a first load the lists stay empty
		signIn(GAME, false);
		ActivitySearchFriendsFacebook first = Robolectric.buildActivity(ActivitySearchFriendsFacebook.class).setup().get();
		// A fresh signed-out screen has no adapter yet, and the bad JSON must not create one.
		new FriendRequestsLoadTask(new FriendRequestsHolder(new FacebookFriendsLoader(first)), "[", null, null, null).run();
		assertNull(first.inviteAdapter);
	}

	static ActivityFriendsInfoProfileEx profile(String listId, int row) throws Exception {
		ActivityFriends a = friends();
		ListView list = a.findViewById(Resource.R(listId));
		// No view is passed; the row is used as both the position and the id.
		list.performItemClick(null, row, row);
		ActivityFriendsInfoProfileEx p = next(a, ActivityFriendsInfoProfileEx.class);
		await(() -> p.friendsAdapter.isInit());
		return p;
	}

	@Test
	public void friendRowOpensProfileWithTheirFriends() throws Exception {
		ActivityFriendsInfoProfileEx p = profile("R.id.hub_lv_friend_game", 1);
		assertEquals(2, p.friendsListView.getCount());
		assertEquals("Ivy Chen", p.friendsAdapter.getItem(1).name);
		// A friend with friends gets no footer; one with none gets a single notice footer and no
		// rows.
		assertEquals(0, p.friendsListView.getFooterViewsCount());
	}

	@Test
	public void friendWithoutFriendsShowsNotice() throws Exception {
		ActivityFriendsInfoProfileEx p = profile("R.id.hub_lv_friend_other", 0);
		assertEquals(1, p.friendsListView.getFooterViewsCount());
		assertEquals(0, p.friendsAdapter.getCount());
	}

	static ActivityFriendsInfoGame game(String appId) throws Exception {
		signIn(appId, true);
		ActivityFriendsInfoGame g = Robolectric.buildActivity(ActivityFriendsInfoGame.class).setup().get();
		await(() -> g.adapter.isInit());
		return g;
	}

	@Test
	public void gamesTabListsFriendsInGame() throws Exception {
		ActivityFriendsInfoGame g = game(GAME);
		assertEquals("Mia Park", g.adapter.getItem(0).name);
		assertEquals(2, g.listView.getCount());
	}

	@Test
	public void gameWithoutFriendsShowsNotice() throws Exception {
		ActivityFriendsInfoGame g = game("com.example.other");
		assertEquals(1, g.listView.getFooterViewsCount());
		// ListView.getCount includes footers, so the notice alone makes the count 1.
		assertEquals(1, g.listView.getCount());
	}
}
