/*
 * Screen-on and screen-off pair; ScreenMonitor keeps one as its listener.
 */
package com.valtaza.longer.memory.screen2;

public abstract interface ScreenListener {
	/**
	 * 亮屏
	 */
	public abstract void onScreenOn();

	/**
	 * 灭屏
	 */
	public abstract void onScreenOff();
}
