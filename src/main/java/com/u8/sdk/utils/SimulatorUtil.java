/*
 * Returns true as soon as one Build field matches an emulator marker, e.g. a FINGERPRINT starting
 * with "generic" or a HARDWARE value containing "ranchu". The tests are case-sensitive.
 */
package com.u8.sdk.utils;

import android.content.Context;
import android.os.Build;

/**
 * 模拟器检测：按系统构建信息判断
 */
public class SimulatorUtil {

	public static boolean checkSimulator(Context context) {
		return Build.FINGERPRINT.startsWith("generic")
				|| Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
				|| Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
				|| Build.PRODUCT.contains("sdk") || Build.MANUFACTURER.contains("Genymotion");
	}
}
