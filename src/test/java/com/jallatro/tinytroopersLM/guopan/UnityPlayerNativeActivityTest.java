/*
 * Robolectric tests of UnityPlayerNativeActivity and PayByOther that check behaviour only through
 * log lines. Messages to the game scripts appear under tag "Unity" and SDK calls under "GPApi".
 * Each test begins with PayByOther's static instance cleared and an empty log, then creates the
 * activity. Setting up the activity alone is expected to sign in and report the login.
 */
package com.jallatro.tinytroopersLM.guopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPUserResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {
	UnityPlayerNativeActivity game;

	@Before
	public void startGame() throws Exception {
		// Clears the private static field by reflection, so PayByOther state from an earlier
		// test's activity does not carry into this one.
		Field instance = PayByOther.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		ShadowLog.clear();
		game = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().get();
	}

	static boolean logged(String tag, String message) {
		// Matches only a whole message under the tag; a substring does not count.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
	}

	@Test
	public void startInitsSdkAndSendsLogin() {
		String uin = GPApiFactory.getGPApi().getLoginUin();
		String token = GPApiFactory.getGPApi().getLoginToken();
		assertTrue(logged("Unity", "PaySDK.onLoginSuc: " + uin + "|" + token));
	}

	@Test
	public void failedLoginLetsGameOfferLoginAgain() {
		GPUserResult result = new GPUserResult();
		// A nonzero error code stands for a failed login, after which the game must receive
		// setLoginEnable with an empty message.
		result.mErrCode = 1;
		PayByOther.getInstance(game).mUserObsv.onFinish(result);
		assertTrue(logged("Unity", "PaySDK.setLoginEnable: "));
	}

	@Test
	public void payIsAnsweredUnpaid() {
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("86001");
		PayByOther.pay(game, "gold_60", 1, "order1");
		// The reserved string is package, price, product ID and device ID joined by "_". "gold_60"
		// at price 1 becomes ..._1_gold_60_86001, and the SDK's answer 4 still reaches the game as
		// Failed.
		assertTrue(logged("GPApi", "buy com.jallatro.tinytroopersLM.guopan_1_gold_60_86001 -> 4"));
		assertTrue(logged("Unity", "PaySDK.onPayResult: -2|Failed|order1|gold_60"));
		PayByOther.pay(game, "unknown", 1, "order2");
		assertTrue(logged("GPApi", "buy com.jallatro.tinytroopersLM.guopan_1_unknown_86001 -> -2"));
		assertTrue(logged("Unity", "PaySDK.onPayResult: -2|Failed|order2|unknown"));
	}

	@Test
	public void payResultsMapToSuccessOrFailed() {
		PayByOther.orderid = "o";
		PayByOther.productID = "p";
		// Only codes 0 and 7 count as success. For example, 42 yields "-2|Failed|o|p".
		for (int code : new int[] { -2, -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 1000, 42 }) {
			// Clearing the log for each code keeps an earlier line from satisfying a later check.
			ShadowLog.clear();
			GPPayResult result = new GPPayResult();
			result.mErrCode = code;
			PayByOther.showPayResult(result);
			String expected = code == 0 || code == 7 ? "0|SUCCESS|o|p" : "-2|Failed|o|p";
			assertTrue("code " + code, logged("Unity", "PaySDK.onPayResult: " + expected));
		}
	}

	@Test
	public void backKeyExitsThroughSdk() {
		// Both down and up are sent because Android handles back on key release.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(logged("GPApi", "exit -> 1"));
		assertTrue(game.isFinishing());
	}
}
