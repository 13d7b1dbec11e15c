/* Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt): a plain Activity. */
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Unlike Cocos2d-x's activity, creates no GL view.
 */
public abstract class Cocos2dxActivity extends Activity implements Cocos2dxHelper.Cocos2dxHelperListener {
}
