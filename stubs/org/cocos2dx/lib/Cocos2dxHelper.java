/* Stand-in for the Cocos2d-x engine's helper (the engine is not rebuilt): only the listener type. */
package org.cocos2dx.lib;

public class Cocos2dxHelper {
	/**
	 * Empty here; Cocos2d-x's listener declares dialog and GL-thread methods.
	 */
	public interface Cocos2dxHelperListener {
	}
}
