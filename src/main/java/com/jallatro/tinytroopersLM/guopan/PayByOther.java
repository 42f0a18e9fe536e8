/*
 * Wraps a game SDK for init, login, payment and exit, and reports the results to Unity and to
 * UnityPlayerNativeActivity.s_Activity. getInstance stores the activity statically, and on first
 * use the constructor starts SDK init. The init observer starts login on success, and the login
 * observer passes the uin and token to the Unity activity. pay records productID and orderid in
 * static fields before buying, and showPayResult turns the result code into a
 * "code|status|order|product" message for the PaySDK object. onExit runs the SDK exit flow, and
 * the exit observer may call doExit.
 */
package com.jallatro.tinytroopersLM.guopan;

import android.app.Activity;
import android.util.Log;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.unity3d.player.UnityPlayer;
import com.jallatro.pay.util.PubUtils;

public class PayByOther {
	
	private static PayByOther instance;
	/**
	 * The constructor and every observer read this, so it must be set before construction;
	 * getInstance sets it first.
	 */
	static Activity mActivity;
	/**
	 * Overwritten by each pay call and read back by showPayResult, so a result message carries the
	 * ids of the most recent pay call.
	 */
	public static String productID;
	public static String orderid;

	/**
	 * Set to true only by the success case of mInitObsv.
	 */
	boolean mIsInitSuc = false;

	private static final String APP_ID = "YOUR_APP_ID";
	private static final String APP_KEY = "YOUR_APP_KEY";

	/**
	 * Static so that the static pay method can pass it to buy; a null result sends no Unity
	 * message.
	 */
	private static IGPPayObsv mPayObsv = new IGPPayObsv() {
		@Override
		public final void onPayFinish(GPPayResult result) {
			if (result != null) {
				showPayResult(result);
			}
		}
	};

	private IGPSDKInitObsv mInitObsv = new IGPSDKInitObsv() {

		@Override
		public void onInitFinish(GPSDKInitResult result) {
			Log.i("guopan sdk", "GPSDKInitResult mInitErrCode: " + result.mInitErrCode);
			// Only code 0 marks init as done and starts login with the application context; code 3
			// and unlisted codes only log.
			switch (result.mInitErrCode) {
			case 0:
				System.out.println("初始化回调:初始化成功");
				mIsInitSuc = true;
				GPApiFactory.getGPApi().login(mActivity.getApplication(), mUserObsv);
				break;
			case 1:
				System.out.println("初始化回调:初始化网络错误");
				getInstance(mActivity);
				break;
			case 2:
				System.out.println("初始化回调:初始化配置错误");
				getInstance(mActivity);
				break;
			case 3:
				System.out.println("初始化回调:游戏需要更新");
				break;
			}
		}
	};

	IGPUserObsv mUserObsv = new IGPUserObsv() {

		@Override
		public void onFinish(GPUserResult result) {
			// On success the uin and token reach the Unity activity before onLoginSuc; code 1
			// re-enables login there; other codes do nothing.
			switch (result.mErrCode) {
			case 0:
				System.out.println("登录回调:登录成功");
				System.out.println("用户UIN：" + GPApiFactory.getGPApi().getLoginUin() + "\n用户AccountName："
						+ GPApiFactory.getGPApi().getAccountName());
				UnityPlayerNativeActivity.s_Activity.setAccessInfo(GPApiFactory.getGPApi().getLoginUin(),
						GPApiFactory.getGPApi().getLoginToken());
				UnityPlayerNativeActivity.s_Activity.onLoginSuc();
				break;

			case 1:
				System.out.println("登录回调:登录失败");
				UnityPlayerNativeActivity.s_Activity.setLoginEnable();
				break;
			}
		}
	};

	IGPExitObsv mExitObsv = new IGPExitObsv() {

		@Override
		public void onExitFinish(GPExitResult result) {

			// Only code 1 runs the game's exit logic; codes 6 and 7 only log.
			switch (result.mResultCode) {
			case 1:
				System.out.println("退出回调:调用退出游戏，请执行退出逻辑");
				UnityPlayerNativeActivity.s_Activity.doExit();
				break;
			case 6:
				System.out.println("退出回调:调用退出弹框失败");
				break;
			case 7:
				System.out.println("退出回调:调用关闭退出弹框");
				break;
			}
		}
	};

	public PayByOther() {

		if (!mIsInitSuc) {
			GPApiFactory.getGPApi().setLogOpen(false);
			// Init completes asynchronously, and login then starts from mInitObsv when it reports
			// code 0.
			GPApiFactory.getGPApi().initSdk(mActivity, APP_ID, APP_KEY, mInitObsv);
		} else {
			System.out.println("初始化已完成，请登录");
			GPApiFactory.getGPApi().login(mActivity.getApplication(), mUserObsv);
		}

	}

	/**
	 * Replaces mActivity on every call, even when the cached instance is returned, so later
	 * callbacks use the latest activity.
	 */
	public static PayByOther getInstance(Activity activity) {
		mActivity = activity;
		if (instance == null) {
			instance = new PayByOther();
		}
		return instance;
	}

	/**
	 * buynum is sent to the SDK as mItemPrice; callBackInfo becomes both orderid and the payment
	 * serial number.
	 */
	public static void pay(Activity parentActivity, String mPriceID, int buynum , String callBackInfo) {

		// Builds the reserved field from app id, version code, price id and device id joined by
		// underscores, e.g. app A, version 5, price item1, device X gives A_5_item1_X.
		StringBuilder context = new StringBuilder();
		context.append(PubUtils.getAppID(parentActivity));
		context.append("_");
		context.append(PubUtils.getVersionCode(parentActivity));
		context.append("_");
		context.append(mPriceID);
		context.append("_");
		context.append(PubUtils.getImei(parentActivity));
		System.out.println("productID0000000000" + productID);
		System.out.println("productID1111111111" + mPriceID);
		// Stored before buy so that showPayResult, called later from mPayObsv, can name the
		// product and order.
		productID = mPriceID;
		orderid=callBackInfo;
		GPSDKGamePayment payment = new GPSDKGamePayment();
		payment.mItemName = UnityPlayerNativeActivity.getPayProductName(mPriceID);
		payment.mPaymentDes = UnityPlayerNativeActivity.getPayProductName(mPriceID);
		payment.mItemPrice = buynum;
		payment.mItemId = mPriceID;
		payment.mSerialNumber = orderid;
		payment.mCurrentActivity = parentActivity;
		payment.mReserved = context.toString();

		GPApiFactory.getGPApi().buy(payment, mPayObsv);
		
	}

	
	static void showPayResult(GPPayResult result) {
		System.out.println("productID22222222" + productID);
		// Only codes 0 and 7 send 0|SUCCESS; every other code, including unknown ones, sends
		// -2|Failed. For example, code 4 with orderid o1 and productID p1 sends -2|Failed|o1|p1.
		switch (result.mErrCode) {
		case -2:
			System.out.println("支付回调:参数错误");
			UnityPlayer.UnitySendMessage("PaySDK", "onPayResult", "-2|Failed|"+orderid+"|"+productID);
			break;
		case -1:
			System.out.println("支付回调:无登陆");
			UnityPlayer.UnitySendMessage("PaySDK", "onPayResult", "-2|Failed|"+orderid+"|"+productID);
			break;
		case 0:
			System.out.println("支付回调:购买成功");
			UnityPlayer.UnitySendMessage("PaySDK", "onPayResult", "0|SUCCESS|"+orderid+"|"+productID);
			break;
		case 1:
			System.out.println("支付回调:用户被限制");
			UnityPlayer.UnitySendMessage("PaySDK", "onPayResult", "-2|Failed|"+orderid+"|"+productID);
			break;
		case 2:
			System.out.println("支付回调:余额不足");
			UnityPlayer.UnitySendMessage("PaySDK", "onPayResult", "-2|Failed|"+orderid+"|"+productID);
			break;
		case 3:
			System.out.println("支付回调:该订单已经完成");
			UnityPlayer.UnitySendMessage("PaySDK", "onPayResult", "-2|Failed|"+orderid+"|"+productID);
			break;
		case 4:
			System.out.println("支付回调:用户取消");
			UnityPlayer.UnitySendMessage("PaySDK", "onPayResult", "-2|Failed|"+orderid+"|"+productID);
			break;
		case 5:
			System.out.println("支付回调:服务器错误");
			UnityPlayer.UnitySendMessage("PaySDK", "onPayResult", "-2|Failed|"+orderid+"|"+productID);
			break;
		case 6:
			System.out.println("支付回调:后台正在轮循购买");
			UnityPlayer.UnitySendMessage("PaySDK", "onPayResult", "-2|Failed|"+orderid+"|"+productID);
			break;
		case 7:
			System.out.println("支付回调:后台购买成功");
			UnityPlayer.UnitySendMessage("PaySDK", "onPayResult", "0|SUCCESS|"+orderid+"|"+productID);
			break;
		case 8:
			System.out.println("支付回调:后台购买超时");
			UnityPlayer.UnitySendMessage("PaySDK", "onPayResult", "-2|Failed|"+orderid+"|"+productID);
			break;
		case 9:
			System.out.println("支付回调:登录态失效");
			UnityPlayer.UnitySendMessage("PaySDK", "onPayResult", "-2|Failed|"+orderid+"|"+productID);
			break;
		case 1000:
			System.out.println("支付回调:其他错误");
			UnityPlayer.UnitySendMessage("PaySDK", "onPayResult", "-2|Failed|"+orderid+"|"+productID);
			break;
		default:
			System.out.println("支付回调:未知错误 " + result.toString());
			UnityPlayer.UnitySendMessage("PaySDK", "onPayResult", "-2|Failed|"+orderid+"|"+productID);
			break;
		}
	}

	public void onExit() {
		// Posts the SDK exit call to the UI thread of the stored activity; its outcome arrives in
		// mExitObsv.
		mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GPApiFactory.getGPApi().exit(mExitObsv);
            }
        });
	}
}
