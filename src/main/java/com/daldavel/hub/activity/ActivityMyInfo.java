/*
 * Lets the player replace or remove the public avatar and the private photo. A tap opens a list
 * dialog whose listener calls takePhoto, pickPhoto or a delete method. A picture that comes back
 * through onActivityResult goes to send together with the matching ImageView. send runs upload or
 * delete on a worker thread and always ends in showAnswer on the UI thread, which updates the
 * CurrentUser fields and the view on success. The static helpers are also used by
 * ActivityMyInfoEdit.
 */
package com.daldavel.hub.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.hub.internal.UIAssistance;
import com.daldavel.hub.server.HubServer;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

/**
 * The player's public avatar and private photo. Touching either opens the dialog of camera, album
 * and delete; request codes 5 and 6 take a new public avatar, 2 and 3 a new private photo.
 */
public class ActivityMyInfo extends Activity {
	ImageView pubAvatarImageView;
	ImageView privAvatarImageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CSHubInternal.log("hub", "onCreate "+ getClass().getSimpleName());
		setContentView(Resource.R("R.layout.hub_myinfo"));

		pubAvatarImageView = (ImageView)findViewById(Resource.R("R.id.hub_myinfo_pub"));
		privAvatarImageView = (ImageView)findViewById(Resource.R("R.id.hub_myinfo_priv"));
		// Signed out, both image views keep whatever the layout gives them.
		if (CSHubInternal.getInstance().isUserLoggedIn()) {
			CurrentUser user = CSHubInternal.getInstance().getCurrentUser();
			pubAvatarImageView.setImageBitmap(user.bmp_pubavatar);
			privAvatarImageView.setImageBitmap(user.bmp_privavatar);
		}
	}

	public void clickPubAvatar(View v) {
		new AlertDialog.Builder(this).setItems(Resource.R("R.array.HUB_MYINFO_PHOTO_ITEMS"), new MyInfoPhotoDialogListener(this)).show();
	}

	public void clickPrivAvatar(View v) {
		new AlertDialog.Builder(this).setItems(Resource.R("R.array.HUB_MYINFO_PHOTO_ITEMS"), new MyInfoPhotoDialogAltListener(this)).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// picture returns null for a cancelled or unreadable answer, so nothing is sent and no
		// progress dialog appears.
		Bitmap bitmap = picture(this, resultCode, data);
		if (bitmap != null) {
			// Every request code other than 5 or 6, such as 2 or 3, targets the private photo.
			boolean isPublic = requestCode == 5 || requestCode == 6;
			send(this, isPublic ? pubAvatarImageView : privAvatarImageView, isPublic, bitmap);
		}
	}

	/**
	 * The picture a camera (Bitmap in extra "data") or album (content Uri) answer carries; null
	 * when cancelled or unreadable.
	 */
	static Bitmap picture(Activity activity, int resultCode, Intent data) {
		if (resultCode != RESULT_OK || data == null) {
			return null;
		}
		Uri uri = data.getData();
		// A camera answer with no Uri carries a small Bitmap in the "data" extra; an album answer
		// carries a content Uri to decode.
		if (uri == null) {
			return (Bitmap)data.getParcelableExtra("data");
		}
		try {
			// decodeStream returns null for data it cannot decode, and picture passes that null
			// on.
			return BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
		} catch (FileNotFoundException e) {
			return null;
		}
	}

	/**
	 * Uploads bitmap as the player's public or private photo, or deletes that photo when bitmap
	 * is null, on a background thread with the progress dialog showing; the answer goes to
	 * showAnswer on the UI thread.
	 */
	static void send(final Activity activity, final ImageView view, final boolean isPublic, final Bitmap bitmap) {
		// The dialog is shown on the calling thread and closed only in showAnswer, so every path
		// through the worker has to reach showAnswer.
		UIAssistance.showProgressDialog(activity, activity.getString(Resource.R("R.string.HUB_MYINFO_WAIT")));
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A null bitmap is how the delete methods ask for deletion; any other bitmap means
				// an upload.
				final HashMap<String, String> result = bitmap == null ? delete(isPublic) : upload(isPublic, bitmap);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showAnswer(activity, view, isPublic, bitmap, result);
					}
				});
			}
		}).start();
	}

	/**
	 * The server's answer to an upload, or an empty map when the network failed or no one is
	 * signed in.
	 */
	static HashMap<String, String> upload(boolean isPublic, Bitmap bitmap) {
		if (!CSHubInternal.getInstance().isUserLoggedIn()) {
			return new HashMap<String, String>();
		}
		// Compressed in memory as JPEG at quality 90; the whole byte array is sent in one call.
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		try {
			return HubServer.getInstance().uploadAvatar(CSHubInternal.getInstance().getCurrentUser().id, isPublic, jpeg.toByteArray());
		} catch (IOException e) {
			return new HashMap<String, String>();
		}
	}

	/**
	 * Same contract as upload: the server's map, or an empty map when no one is signed in or on
	 * IOException.
	 */
	static HashMap<String, String> delete(boolean isPublic) {
		if (!CSHubInternal.getInstance().isUserLoggedIn()) {
			return new HashMap<String, String>();
		}
		try {
			return HubServer.getInstance().deleteAvatar(CSHubInternal.getInstance().getCurrentUser().id, isPublic);
		} catch (IOException e) {
			return new HashMap<String, String>();
		}
	}

	/**
	 * On "result" "100" the player's photo becomes bitmap (none after a delete) here and for the
	 * other screens (RESULT_OK); a failed network shows the offline toast, and any other answer
	 * leaves things as they are.
	 */
	static void showAnswer(Activity activity, ImageView view, boolean isPublic, Bitmap bitmap, HashMap<String, String> result) {
		CurrentUser user = CSHubInternal.getInstance().getCurrentUser();
		// "100".equals treats a missing "result" key, as in an empty map, as no success rather
		// than throwing.
		if ("100".equals(result.get("result"))) {
			// After a delete the stored URL becomes the empty string and the bitmap null, so the
			// view below is cleared.
			String url = bitmap == null ? "" : result.get(isPublic ? "pubavatar" : "privavatar");
			if (isPublic) {
				user.pubavatar = url;
				user.bmp_pubavatar = bitmap;
			} else {
				user.privavatar = url;
				user.bmp_privavatar = bitmap;
			}
			view.setImageBitmap(bitmap);
			// RESULT_OK tells the caller, such as ActivityMyInfoEx, to show the avatar again.
			activity.setResult(RESULT_OK);
		} else if (result.isEmpty()) {
			UIAssistance.showToast(activity.getApplicationContext(), activity.getString(Resource.R("R.string.HUB_ERRORMSG_NETWORK_OFFLINE")));
		}
		// Runs on every path, matching the showProgressDialog call in send.
		UIAssistance.dismissProgressDialog();
	}

	/**
	 * The request code chosen by the dialog listener comes back to onActivityResult and decides
	 * between public and private.
	 */
	static void takePhoto(ActivityMyInfo activity, int requestCode) {
		activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
	}

	static void pickPhoto(ActivityMyInfo activity, int requestCode) {
		activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
	}

	static void deletePublicAvatar(ActivityMyInfo activity) {
		send(activity, activity.pubAvatarImageView, true, null);
	}

	static void deletePrivateAvatar(ActivityMyInfo activity) {
		send(activity, activity.privAvatarImageView, false, null);
	}
}
