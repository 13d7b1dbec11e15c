/*
 * Keeps the running Activity and Context in static fields so that static callers can read and
 * write string preferences and reach the Baidu and Duoku SDKs. The preference methods use mContext
 * and the SDK calls use s_activity. Both must be assigned before any method runs, or the call
 * throws NullPointerException.
 */
package com.obtara.bxsjb2014;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;
import com.duoku.game.DKGameSDK;

/** Java桥接类
 *
 * @Description 保存Activity和Context，提供配置存取和百度SDK调用
 *
 */

public class JavaFunction {

	public static Activity s_activity = null;
	public static Context mContext = null;
	public static final String TAG = "Bxsjb2014";
	//快捷方式标识
	public static String isaddshort = "0";
	//百度渠道分配的AppKey，发布前替换为真实值
	public static String Appkey = "REPLACE_WITH_APPKEY";

	//Cocos2d-x保存用户配置的文件
	private final static String PREFS_NAME = "Cocos2dxPrefsFile";

	//读取配置，不存在时返回默认值
	public static String getStringForKey(String key, String defaultValue) {
		return mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
	}

	//保存配置
	public static void setStringForKey(String key, String value) {
		// commit writes synchronously before returning, but its success flag is dropped, so a
		// failed write goes unnoticed.
		mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	//百度SDK 初始化
	public static void InitSDK() {
		BDGameSDK.init(s_activity, Appkey);
	}

	//注册悬浮球回调
	public static void setDkSuspendWindowCallBack() {
		DKGameSDK.setSuspendWindowCallBack(new DKGameSDK.SuspendWindowCallBack() {
			@Override
			public void onClick() {
				Log.d(TAG, "点击悬浮球");
			}
		});
	}

	//关闭悬浮球
	public static void DestroySuspendWindow() {
		DKGameSDK.closeSuspendWindow(s_activity);
	}
}
