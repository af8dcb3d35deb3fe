/*
 * Robolectric tests of the user's own screens, with native graphics so bitmaps really compress and
 * decode. Each test signs in through FriendsTest and keeps the current user to check what uploads
 * change. pick clicks a view, chooses item i of the dialog it opens and returns the
 * request-for-result that followed; answer feeds RESULT_OK back with data. Dialog item 0 is the
 * camera, 1 the album and 2 delete, on the public or private avatar of two screens.
 */
package com.daldavel.hub.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.hub.server.HubServer;
import com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyInfoTest {
	CurrentUser user;
	/**
	 * An 8×8 bitmap serves as the camera result and, compressed to JPEG, as the album photo.
	 */
	Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

	@Before
	public void signIn() {
		FriendsTest.signIn(FriendsTest.GAME, true);
		user = CSHubInternal.getInstance().getCurrentUser();
	}

	static void await(BooleanSupplier done) throws Exception {
		// Half of FriendsTest's limit: 250 rounds of 20 ms, about 5 s.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	static <T extends Activity> T start(Class<T> c) {
		return Robolectric.buildActivity(c).setup().get();
	}

	// clicks a view and item i of the dialog it opens; returns the request made, if any
	static IntentForResult pick(Activity a, int view, int i) {
		a.findViewById(view).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
		// Null when the chosen item started no activity, as with delete.
		return shadowOf(a).getNextStartedActivityForResult();
	}

	static void answer(Activity a, IntentForResult r, Intent data) {
		// The result is matched to the request through its intent, so onActivityResult receives
		// that request's code.
		shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, data);
	}

	@Test
	public void homeShowsFriendsAndGames() throws Exception {
		ActivityMyInfoEx home = start(ActivityMyInfoEx.class);
		await(() -> home.gamesListView.getAdapter() != null);
		assertEquals(2, home.gamesListView.getAdapter().getCount());
		// Four friend rows; the first opens a profile with user id 2, and the avatar opens
		// ActivityMyInfo.
		assertEquals(4, home.friendsListView.getAdapter().getCount());
		home.friendsListView.performItemClick(null, 0, 0);
		assertEquals(2, shadowOf(home).getNextStartedActivity().getIntExtra(ActivityFriendsInfoProfileEx.EXTRA_USER_ID, 0));
		home.avatarImageView.performClick();
		assertEquals(ActivityMyInfo.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void emptyListsShowTheirNotices() throws Exception {
		user.getFriendsManager().getFriendsOfGame().clear();
		user.getFriendsManager().getFriendsOfOther().clear();
		user.id = 5; // plays no games
		ActivityMyInfoEx home = start(ActivityMyInfoEx.class);
		// a footer shows only through an adapter, so each list counts its notice as a row
		await(() -> home.gamesListView.getCount() == 1);
		assertEquals(1, home.friendsListView.getCount());
	}

	@Test
	public void myPhotoFromCameraIsUploadedAndShown() throws Exception {
		ActivityMyInfo info = start(ActivityMyInfo.class);
		IntentForResult r = pick(info, R.id.hub_myinfo_pub, 0);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, r.intent.getAction());
		// The camera returns its picture as the "data" extra; after the upload the user holds that
		// same bitmap and a "hub:" avatar address.
		answer(info, r, new Intent().putExtra("data", bmp));
		await(() -> user.bmp_pubavatar == bmp);
		assertTrue(user.pubavatar.startsWith("hub:"));
		assertSame(bmp, ((BitmapDrawable)info.pubAvatarImageView.getDrawable()).getBitmap());
	}

	@Test
	public void editedAvatarFromAlbumComesBack() throws Exception {
		ActivityMyInfoEx home = start(ActivityMyInfoEx.class);
		home.findViewById(R.id.hub_myinfo_ex_edit).performClick();
		assertEquals(ActivityMyInfoEdit.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		ActivityMyInfoEdit edit = start(ActivityMyInfoEdit.class);
		IntentForResult r = pick(edit, R.id.hub_myinfo_edit_avatar, 1);
		assertEquals(Intent.ACTION_GET_CONTENT, r.intent.getAction());
		Uri uri = Uri.parse("content://album/1");
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		// The shadow resolver serves the JPEG bytes for the address the album returns.
		shadowOf(edit.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
		answer(edit, r, new Intent().setData(uri));
		await(() -> user.bmp_pubavatar != null);
		// A fresh login returns the same pubavatar, so the upload reached the server.
		assertEquals(new JSONObject(HubServer.getInstance().login(FriendsTest.GAME)).getString("pubavatar"), user.pubavatar);
		assertNotNull(edit.avatarImageView.getDrawable());
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
	}

	@Test
	public void eachDialogItemDoesItsAction() throws Exception {
		Activity[] screens = { start(ActivityMyInfo.class), start(ActivityMyInfoEdit.class) };
		int[][] views = { { R.id.hub_myinfo_pub, R.id.hub_myinfo_priv }, { R.id.hub_myinfo_edit_avatar, R.id.hub_myinfo_edit_photo } };
		for (int s = 0; s < 2; s++) {
			for (int v = 0; v < 2; v++) {
				boolean pub = v == 0;
				// Request codes: public camera 5 and album 6, private camera 2 and album 3, the
				// same on both screens.
				assertEquals(pub ? 5 : 2, pick(screens[s], views[s][v], 0).requestCode);
				assertEquals(pub ? 6 : 3, pick(screens[s], views[s][v], 1).requestCode);
				// A direct upload gives the chosen avatar something to delete; item 2 must then
				// empty the field, and a second delete on the server answers "404".
				user.privavatar = user.pubavatar = HubServer.getInstance().uploadAvatar(1, pub, new byte[] { -1, -40, -1 }).get(pub ? "pubavatar" : "privavatar");
				pick(screens[s], views[s][v], 2);
				await(() -> (pub ? user.pubavatar : user.privavatar).isEmpty());
				assertEquals("404", HubServer.getInstance().deleteAvatar(1, pub).get("result"));
			}
		}
	}

	@Test
	public void failedUploadShowsOfflineToast() throws Exception {
		// Offline, each screen's camera upload ends in the network-offline toast, and no avatar
		// bitmap is kept.
		HubServer.getInstance().setReachable(false);
		Activity[] screens = { start(ActivityMyInfo.class), start(ActivityMyInfoEdit.class) };
		int[] views = { R.id.hub_myinfo_pub, R.id.hub_myinfo_edit_avatar };
		for (int s = 0; s < 2; s++) {
			// Cleared so that the wait sees this screen's toast and not the previous one.
			ShadowToast.reset();
			answer(screens[s], pick(screens[s], views[s], 0), new Intent().putExtra("data", bmp));
			await(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals(screens[s].getString(R.string.HUB_ERRORMSG_NETWORK_OFFLINE), ShadowToast.getTextOfLatestToast());
		}
		assertNull(user.bmp_pubavatar);
	}
}
