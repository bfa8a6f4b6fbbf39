/*
 * Screen callback for Splash: screen-off stops the music service, and screen-on sends the music
 * broadcast again only when Splash's mBackMusicOff is true.
 */
package com.valtaza.longer.memory.ui;

import com.valtaza.longer.memory.screen2.ScreenCallback;

//锁屏监听
final class SplashScreenListener implements ScreenCallback {
    private Splash splash;

    SplashScreenListener(Splash splash) {
        this.splash = splash;
    }

    //屏幕打开，打开背景音乐
    public final void onScreenOn() {
        if (this.splash.mBackMusicOff)
            splash.sendBroadcast(splash.mIntentReceiver);
    }

    //屏幕关闭，停止背景音乐
    public final void onScreenOff() {
        splash.stopService(splash.mIntentService);
    }

}
