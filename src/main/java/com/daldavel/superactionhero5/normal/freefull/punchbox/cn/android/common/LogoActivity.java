/*
 * Plays the bundled logo video, addressed by an android.resource URI built from the package name
 * and the raw resource id, and starts MainActivity when playback completes.
 */
package com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

public class LogoActivity extends Activity {
	private FullScreenVideoView videoView;

	private final static String VIDEO_PATH = "android.resource://com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common/" + R.raw.logo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logo);

		videoView = (FullScreenVideoView) findViewById(R.id.videoView);
		videoView.setVideoPath(VIDEO_PATH);
		videoView.start();

		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				Intent intent = new Intent(LogoActivity.this,
						MainActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Finishing whenever the screen leaves the foreground, including when MainActivity starts
		// over it, keeps this screen off the back stack, so pressing back in the game never
		// replays the logo.
		finish();

	}

}
