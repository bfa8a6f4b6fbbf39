/*
 * Home-key callback for Splash whose two callbacks both stop the music service, whichever one
 * ScreenMonitor reports; nothing here restarts the music.
 */
package com.valtaza.longer.memory.ui;

import com.valtaza.longer.memory.screen2.ScreenListener;

//Home键被按下后，停止播放背景音乐Service。
final class SplashHomeListener implements ScreenListener {
    private Splash splash;

    SplashHomeListener(Splash splash) {
        this.splash = splash;
    }

    public final void onScreenOn() {
        splash.stopService(splash.mIntentService);
    }

    public final void onScreenOff() {
        splash.stopService(splash.mIntentService);
    }
}
