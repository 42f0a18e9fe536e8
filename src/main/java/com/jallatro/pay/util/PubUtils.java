/*
 * Static helpers that read the app's package name, its installed version code and the phone's
 * device ID from a Context.
 */
package com.jallatro.pay.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class PubUtils {
	public static String getAppID(Context context) {
		return context.getPackageName();
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package manager has no entry for this package, the caller gets 0 instead of
			// an exception.
			return 0;
		}
	}

	public static String getImei(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
			// getDeviceId throws SecurityException when the phone-state permission is missing, and
			// the caller then gets null.
			return null;
		}
	}
}
