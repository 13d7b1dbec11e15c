/*
 * Hosts a Cocos2d-x game whose native code comes from the "game" library, and wires in the Baidu
 * game SDK around it. onCreate hands this activity and the app context to JavaFunction, adds a
 * home-screen shortcut once, starts the SDK and floating-window callback, and builds the ad page
 * and analytics objects. The lifecycle callbacks then forward resume, pause, stop and destroy to
 * those objects, so they must exist before any callback after onCreate runs. hasShortcut
 * separately asks the launcher's favorites provider whether a shortcut with the app label exists.
 */
package com.obtara.bxsjb2014.baidu;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.duoku.game.DKGameSDK;
import com.obtara.bxsjb2014.JavaFunction;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

/** 主Activiy
 *
 * @Description 提供百度相关的功能支持，Cocos相关的功能支持
 *
 */

public class Bxsjb2014 extends Cocos2dxActivity implements Cocos2dxHelper.Cocos2dxHelperListener {

	//百度sdk
	private ActivityAdPage mActivityAdPage;
	private ActivityAnalytics mActivityAnalytics; 
	
	/**
	 * Set in onCreate and null before that, shared statically with other code.
	 */
	public static TelephonyManager tm = null;
	
	
	static{
		// Runs when the class loads, so the native library is present before onCreate starts the
		// Cocos2d-x engine.
		System.loadLibrary("game");
	}
	//创建快捷方式变量
	private final static String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
	/**
	 * Extra key that, set to false, asks the launcher not to add a second copy of the shortcut.
	 */
	static final String EXTRA_SHORTCUT_DUPLICATE = "duplicate";
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
				
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);			//设置屏幕常亮，不锁屏
		
		super.onCreate(savedInstanceState);								//调用Cocos2dxActivity的super.onCreate
		// These statics are assigned before any other JavaFunction call in this method.
		JavaFunction.s_activity = this;									//传参数Activity
		JavaFunction.mContext = getApplicationContext(); 				//传参数 Context
		
		//判断配置文件中是否存在快捷方式标识
		if("0".equals(JavaFunction.getStringForKey("isaddshort","0")))
		{
			Log.d(JavaFunction.TAG, "返回值为False，不存在");
			addShortcutToDesktop();										//创建快捷方式
			// Persisting "1" makes later launches take the else branch, so the shortcut broadcast
			// is sent once. The next line keeps the in-memory copy in step.
			JavaFunction.setStringForKey("isaddshort", "1");		//标记已创建快捷方式
			JavaFunction.isaddshort = "1";
		}
		else{
			Log.d(JavaFunction.TAG, "返回值为True，存在");
		}
		
		//初始化 tm
		tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
		
		//百度SDK 初始化
		JavaFunction.InitSDK();
    	//悬浮球回调，在点击悬浮球调用时调用回调函数
    	JavaFunction.setDkSuspendWindowCallBack();
    	
    	initBaiduExpFunction();
    
	}

	
	 /**
	  * Must run in onCreate because onResume, onPause, onStop and onDestroy dereference both
	  * fields without null checks.
	  */
	 private void initBaiduExpFunction() {

	         // 用户行为统计组件
	         mActivityAnalytics = new ActivityAnalytics(this);
	         // 广告资源
	         mActivityAdPage = new ActivityAdPage(this, new ActivityAdPage.Listener() {
	
	              @Override
	              public void onClose() {
	                   Toast.makeText(getApplicationContext(), "继续游戏",Toast.LENGTH_LONG).show();
	              }
	
	         });
	 }
	 
     @Override
     public void onDestroy() {
           super.onDestroy();
           //关闭悬浮球
           JavaFunction.DestroySuspendWindow();
           //销毁百度SDK
           BDGameSDK.destroy();
           // The ad page is torn down last, after the floating window and the SDK.
           mActivityAdPage.onDestroy();

	}


	//重写onResume方法，以便使用百度SDK
	@Override
	public void onResume() {
		
		super.onResume();
		mActivityAdPage.onResume();
        mActivityAnalytics.onResume();
	}
	@Override
	public void onPause() {
        super.onPause();
        // Passes the SDK app key so the pause is reported for this app.
        DKGameSDK.onPause(Bxsjb2014.this,JavaFunction.Appkey);
        mActivityAdPage.onPause();
        mActivityAnalytics.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
        mActivityAdPage.onStop();
	}
 
    @Override  
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);  		     
	}  

    @Override
    /**
     * 拦截物理返回按钮
     */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so it never finishes the activity. Every other key
		// gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
			
		}
		else{
			return super.onKeyDown(keyCode, event);
		}
	}
    
    
    /**
     * 创建快捷方式
     */
    private void addShortcutToDesktop() {
    	Log.d(JavaFunction.TAG, "进入创建图标");
    	// Explicit intent back to this activity, which the launcher fires when the shortcut is
    	// tapped.
    	Intent src = new Intent();  
    	src.setClass(Bxsjb2014.this, Bxsjb2014.class);  
    	Intent shortcutintent = new Intent(ACTION_INSTALL_SHORTCUT);
    	Parcelable icon = Intent.ShortcutIconResource.fromContext(this, R.drawable.icon);
    	shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
    	getString(R.string.app_name));
    	shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, src);
    	shortcutintent.putExtra(EXTRA_SHORTCUT_DUPLICATE, false);
    	shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
    	sendBroadcast(shortcutintent);
    }
    
    /**
     * 判断图标是否存在
     * @return 桌面上是否已有本应用的快捷方式
     */
    public boolean hasShortcut() {  
        boolean isInstallShortcut = false;  
  
        final ContentResolver cr = getContentResolver();  
        String AUTHORITY = "com.android.launcher.settings";  
        // The authority depends on the OS level, for example SDK_INT 10 is at least FROYO (8) and
        // queries com.android.launcher2.settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {  
            AUTHORITY = "com.android.launcher2.settings";  
        }  
        final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY  
                + "/favorites?notify=true");  
        String title = null;  
        // If the label lookup fails, title stays null and the query runs with a null argument.
        try {  
            final PackageManager pm = getPackageManager();  
            title = pm.getApplicationLabel(  
                    pm.getApplicationInfo(getPackageName(),  
                            PackageManager.GET_META_DATA)).toString();  
        } catch (Exception e) {  
        }  
  
        Cursor c = cr.query(CONTENT_URI, null, "title=?", new String[] { title }, null);  
        // A null cursor, from an absent provider or a refused query, yields false. Any matching
        // row yields true.
        if (c != null && c.getCount() > 0) {  
            isInstallShortcut = true;  
        }  
        if (c != null) {  
            c.close();  
        }  
        return isInstallShortcut;  
    } 
    
}
