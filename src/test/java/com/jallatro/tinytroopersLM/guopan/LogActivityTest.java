/*
 * Robolectric test of the launch path. The app must run as MyApplication, and its launcher
 * activity must be the LogActivity splash. The splash opens fullscreen with the screen kept on and
 * shows logview. No activity starts within the first 1400 ms of main-looper time. By 1500 ms it
 * has started UnityPlayerNativeActivity and is finishing. Finally the test builds the game
 * activity from that intent to check that it sets up.
 */
package com.jallatro.tinytroopersLM.guopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LogActivityTest {
	@Test
	public void launcherShowsSplashThenOpensGame() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(context instanceof MyApplication);
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		LogActivity splash = (LogActivity) Robolectric
				.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		int flags = splash.getWindow().getAttributes().flags;
		assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				flags & (WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
		assertTrue(splash.logview.isShown());

		// The two idle steps bracket the delay: a start before 1400 ms, or one not made by 1500
		// ms, fails the test.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(UnityPlayerNativeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		Robolectric.buildActivity(UnityPlayerNativeActivity.class, next).setup();
	}
}
