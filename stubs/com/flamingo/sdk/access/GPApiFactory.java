// Stand-in for the Guopan channel SDK, a sign-in and billing service that no registry serves.
// Init succeeds, login signs in a new guest account, buy never pays, exit answers that the player chose to exit.
package com.flamingo.sdk.access;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class GPApiFactory {
	private static final GPApiFactory API = new GPApiFactory();
	private int guests;
	private String uin, accountName, token;

	public static GPApiFactory getGPApi() {
		return API;
	}

	public void setLogOpen(boolean open) {
	}

	public void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv obsv) {
		obsv.onInitFinish(new GPSDKInitResult());
	}

	public void login(Context context, IGPUserObsv obsv) {
		uin = String.valueOf(++guests);
		accountName = "guest" + uin;
		token = UUID.randomUUID().toString();
		obsv.onFinish(new GPUserResult());
	}

	public String getLoginUin() {
		return uin;
	}

	public String getAccountName() {
		return accountName;
	}

	public String getLoginToken() {
		return token;
	}

	public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
		GPPayResult result = new GPPayResult();
		result.mErrCode = uin == null ? -1
				: payment.mItemId == null || payment.mItemName == null || payment.mItemPrice <= 0 ? -2 : 4;
		Log.i("GPApi", "buy " + payment.mReserved + " -> " + result.mErrCode);
		obsv.onPayFinish(result);
	}

	public void exit(IGPExitObsv obsv) {
		GPExitResult result = new GPExitResult();
		result.mResultCode = 1;
		Log.i("GPApi", "exit -> 1");
		obsv.onExitFinish(result);
	}
}
