/*
 * Screen-on and screen-off pair that ScreenReceiver calls through its owner's callback field.
 */
package com.valtaza.longer.memory.screen2;

public abstract interface ScreenCallback {
	/**
	 * 亮屏
	 */
	public abstract void onScreenOn();

	/**
	 * 灭屏
	 */
	public abstract void onScreenOff();
}
