/* Stand-in for Baidu's ad page (an ad service, not rebuilt): shows no ads, keeps the listener it is handed. */
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAdPage {
	public interface Listener {
		void onClose();
	}

	public final Listener listener;

	public ActivityAdPage(Activity activity, Listener listener) { this.listener = listener; }
	public void onResume() {}
	public void onPause() {}
	public void onStop() {}
	public void onDestroy() {}
}
