package com.daldavel.superactionhero5.normal.freefull.punchbox.cn.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void logoLeadsToMainActivity() throws Exception {
		Robolectric.buildActivity(MMLogoActivity.class).setup();
		Application app = RuntimeEnvironment.getApplication();
		Intent next = null;
		for (int i = 0; i < 50 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(app).getNextStartedActivity();
		}
		assertNotNull(next);
		assertEquals(LogoActivity.class.getName(), next.getComponent().getClassName());
	}
}
