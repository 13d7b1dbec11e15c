/* Stand-in for Baidu's game SDK (a sign-in service, not rebuilt): plain bodies. */
package com.baidu.gamesdk;

import android.app.Activity;

public class BDGameSDK {
	public static void init(Activity activity, String appKey) {}
	public static void destroy() {}
}
