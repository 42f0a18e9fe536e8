/*
 * Hosts the game's player view and passes sign-in events to the script object "PaySDK" through
 * UnitySendMessage. onCreate stores the activity in a static field and calls
 * PayByOther.getInstance. Until an instance has been created, the static getPayProductName has no
 * activity to read resources from.
 */
package com.jallatro.tinytroopersLM.guopan;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerNativeActivity extends Activity {
	public static UnityPlayerNativeActivity s_Activity;
	String uin;
	String token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		s_Activity = this;
		setContentView(new UnityPlayer(this));
		PayByOther.getInstance(this);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the default finish is skipped and leaving is handed to
		// PayByOther.onExit.
		PayByOther.getInstance(this).onExit();
	}

	public void setAccessInfo(String uin, String token) {
		this.uin = uin;
		this.token = token;
	}

	public void onLoginSuc() {
		// setAccessInfo must run first: uin "1" and token "abc" give "1|abc", and without it the
		// message is "null|null".
		UnityPlayer.UnitySendMessage("PaySDK", "onLoginSuc", uin + "|" + token);
	}

	public void setLoginEnable() {
		UnityPlayer.UnitySendMessage("PaySDK", "setLoginEnable", "");
	}

	public void doExit() {
		finish();
	}

	public static String getPayProductName(String priceID) {
		// getIdentifier returns 0 when no string resource has this name, so an unknown priceID
		// gives null.
		int id = s_Activity.getResources().getIdentifier(priceID, "string", s_Activity.getPackageName());
		return id == 0 ? null : s_Activity.getString(id);
	}
}
