/* Stand-in for Baidu's user analytics (an analytics service, not rebuilt): plain bodies. */
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAnalytics {
	public ActivityAnalytics(Activity activity) {}
	public void onResume() {}
	public void onPause() {}
}
