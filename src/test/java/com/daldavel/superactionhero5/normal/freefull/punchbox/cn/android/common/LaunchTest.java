/*
 * Checks the launch chain: the logo image for at least 2 s, then the video screen, then the game
 * once the video completes. nextStarted polls an activity's started intents, since the logo screen
 * starts the next one from its own thread.
 */
package com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	/** Waits for the activity to start its next screen, as MMLogoActivity does from its timer thread. */
	static Intent nextStarted(Activity from, long millis) throws InterruptedException {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Polls every 50 ms: millis 0 checks once without sleeping, and 5000 allows up to 100
		// polls.
		for (long waited = 0; next == null && waited < millis; waited += 50) {
			Thread.sleep(50);
			next = shadowOf(from).getNextStartedActivity();
		}
		return next;
	}

	@Test
	public void logoThenVideoThenGame() throws Exception {
		long start = System.currentTimeMillis();
		MMLogoActivity mmLogo = Robolectric.buildActivity(MMLogoActivity.class).setup().get();
		ImageView logo = (ImageView) mmLogo.findViewById(R.id.iv_mmlogo);
		assertEquals(R.drawable.mmlogo, shadowOf(logo.getDrawable()).getCreatedFromResId());
		Intent toVideo = nextStarted(mmLogo, 5000);
		// Timed from before the logo screen was built, so the handover took at least 2000 ms.
		assertTrue("the logo stays 2 s", System.currentTimeMillis() - start >= 2000);
		assertEquals(LogoActivity.class.getName(), toVideo.getComponent().getClassName());

		LogoActivity logoActivity = Robolectric.buildActivity(LogoActivity.class, toVideo).setup().get();
		ShadowVideoView video = shadowOf((FullScreenVideoView) logoActivity.findViewById(R.id.videoView));
		// The video path ends in "/" and the resource id of the raw logo.
		assertTrue(video.getVideoPath().endsWith("/" + R.raw.logo));
		// Nothing starts before completion; after it, the game's MainActivity is started and
		// builds.
		assertNull(nextStarted(logoActivity, 0));
		video.getOnCompletionListener().onCompletion(null);
		Intent toGame = nextStarted(logoActivity, 0);
		assertEquals(MainActivity.class.getName(), toGame.getComponent().getClassName());
		assertNotNull(Robolectric.buildActivity(MainActivity.class, toGame).setup().get());
	}
}
