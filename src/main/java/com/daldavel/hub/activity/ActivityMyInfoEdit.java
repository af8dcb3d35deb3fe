/*
 * Edits the signed-in player's avatar and private photo from two list dialogs, whose listeners
 * call takePhoto, pickPhoto or a delete method. onActivityResult turns the answer into a Bitmap
 * with ActivityMyInfo.picture. Avatar pictures are handed to FriendsProfileHolder on a new thread;
 * private photos go through ActivityMyInfo.send. markAvatarChanged sets RESULT_OK, which makes
 * ActivityMyInfoEx show the avatar again.
 */
package com.daldavel.hub.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.hub.internal.UIAssistance;

/**
 * Edits the player's avatar (options dialog, request codes 5 and 6) and private photo (photo
 * dialog, 2 and 3). A new avatar is uploaded through FriendsProfileHolder and AvatarUpdateTask.
 */
public class ActivityMyInfoEdit extends Activity {
	ImageView avatarImageView;
	ImageView photoImageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CSHubInternal.log("hub", "onCreate "+ getClass().getSimpleName());
		setContentView(Resource.R("R.layout.hub_myinfo_edit"));

		avatarImageView = (ImageView)findViewById(Resource.R("R.id.hub_myinfo_edit_avatar"));
		photoImageView = (ImageView)findViewById(Resource.R("R.id.hub_myinfo_edit_photo"));
		if (CSHubInternal.getInstance().isUserLoggedIn()) {
			CurrentUser user = CSHubInternal.getInstance().getCurrentUser();
			avatarImageView.setImageBitmap(user.bmp_pubavatar);
			photoImageView.setImageBitmap(user.bmp_privavatar);
		}
	}

	public void clickAvatar(View v) {
		new AlertDialog.Builder(this).setItems(Resource.R("R.array.HUB_MYINFO_PHOTO_ITEMS"), new MyInfoEditOptionsListener(this)).show();
	}

	public void clickPhoto(View v) {
		new AlertDialog.Builder(this).setItems(Resource.R("R.array.HUB_MYINFO_PHOTO_ITEMS"), new MyInfoEditPhotoListener(this)).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap bitmap = ActivityMyInfo.picture(this, resultCode, data);
		if (bitmap == null) {
			return;
		}
		// Request codes 5 and 6 mean the avatar; any other code, such as 2 or 3, means the private
		// photo.
		if (requestCode == 5 || requestCode == 6) {
			// The dialog is opened here on the UI thread, because FriendsProfileHolder runs on the
			// new thread, where views must not be touched.
			UIAssistance.showProgressDialog(this, getString(Resource.R("R.string.HUB_MYINFO_WAIT")));
			new Thread(new FriendsProfileHolder(this, bitmap)).start();
		} else {
			ActivityMyInfo.send(this, photoImageView, false, bitmap);
		}
	}

	static void takePhoto(ActivityMyInfoEdit activity, int requestCode) {
		activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
	}

	static void pickPhoto(ActivityMyInfoEdit activity, int requestCode) {
		activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
	}

	/**
	 * A null bitmap makes send delete: deleteAvatar removes the public photo, deletePhoto the
	 * private one.
	 */
	static void deleteAvatar(ActivityMyInfoEdit activity) {
		ActivityMyInfo.send(activity, activity.avatarImageView, true, null);
	}

	static void deletePhoto(ActivityMyInfoEdit activity) {
		ActivityMyInfo.send(activity, activity.photoImageView, false, null);
	}

	/**
	 * After a new avatar: the Home tab shows it again on this RESULT_OK.
	 */
	static void markAvatarChanged(ActivityMyInfoEdit activity) {
		activity.setResult(RESULT_OK);
	}
}
