/* Stand-in for Duoku's game SDK (a sign-in service, not rebuilt): keeps the floating ball's callback until the ball is closed. */
package com.duoku.game;

import android.app.Activity;

public class DKGameSDK {
	public interface SuspendWindowCallBack {
		void onClick();
	}

	public static SuspendWindowCallBack callBack;

	public static void onPause(Activity activity, String appKey) {}
	public static void setSuspendWindowCallBack(SuspendWindowCallBack c) { callBack = c; }
	public static void closeSuspendWindow(Activity activity) { callBack = null; }
}
