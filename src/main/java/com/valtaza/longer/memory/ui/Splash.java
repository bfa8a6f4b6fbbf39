/*
 * Runs the launch screen. It initialises the ads SDK with values from native methods, shows a
 * banner, adds one star when CommonUtils.isSameDay finds the stored time is not today's, and wires
 * the start, sound and exit buttons. mBackMusicOff holds the saved sound setting: when it is true,
 * the broadcast on mIntentReceiver is sent, and stopService on mIntentService is the stop path.
 * Home-key and screen watchers registered in onCreate also stop the music.
 */
package com.valtaza.longer.memory.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valtaza.longer.memory.R;
import com.valtaza.longer.memory.screen2.ScreenMonitor;
import com.valtaza.longer.memory.screen2.ScreenOwner;
import com.valtaza.longer.memory.util.CommonUtils;
import com.valtaza.longer.memory.util.PrefsHelper;
import com.brarofen.ads.sdk.Ads;
import com.brarofen.ads.sdk.widget.AdBanner;

//Splash， 游戏启动后第一个显示的页面。承载了开始、声音、退出等按钮，以及banner的广告。
public class Splash extends Activity implements View.OnClickListener {
    private LinearLayout no_shop;
    private RelativeLayout no_shop_start;
    private RelativeLayout no_shop_sound;
    private RelativeLayout no_shop_exit;
    private FrameLayout banner_ad_container;
    private TextView no_shop_sound_text;
    private TextView star_num;

    static {
        // Runs once when the class is first initialised, before onCreate calls the native methods
        // that this library backs.
        System.loadLibrary("WanDJ-Ads");
    }

    private AdBanner adBanner;
    private View adBannerView;

    //Jni 方法，获取广告的ID
    public native String getAdsAppID();

    private int pointsBalance;

    //Jni 方法，获取广告的key
    public native String getAdsAppKey();

    //Jni 方法，普通广告的tag
    public native String getTagBanner();

    //Jni 方法，插屏广告的tag
    public native String getTagInterstitialWindget();

    private PrefsHelper settings;

    //以下两个地方是对背景音乐的开关
    boolean mBackMusicOff = true;

    /**
     * Package-visible so SplashHomeListener and SplashScreenListener can stop the music service
     * with it; it is assigned in onCreate.
     */
    Intent mIntentService;

    Intent mIntentReceiver;

    /**
     * Must run after setContentView, since every lookup reads the splash layout; the activity
     * itself handles the start, sound and exit clicks.
     */
    private void initView() {
        no_shop = (LinearLayout) findViewById(R.id.no_shop);
        no_shop_start = (RelativeLayout) findViewById(R.id.no_shop_start);
        no_shop_sound = (RelativeLayout) findViewById(R.id.no_shop_sound);
        no_shop_exit = (RelativeLayout) findViewById(R.id.no_shop_exit);
        no_shop_sound_text = (TextView) findViewById(R.id.no_shop_sound_text);
        banner_ad_container = (FrameLayout) findViewById(R.id.banner_ad_container);
        no_shop_start.setOnClickListener(this);
        no_shop_sound.setOnClickListener(this);
        no_shop_exit.setOnClickListener(this);
        star_num = (TextView) findViewById(R.id.star_num);
    }

    private ScreenMonitor mHomeWatcher;

    //注册Home键监听器
    private void registerHomeListener() {
        mHomeWatcher = new ScreenMonitor(this);
        mHomeWatcher.setListener(new SplashHomeListener(this));
        mHomeWatcher.register();
    }

    //锁屏监听器
    private void registerScreenListener() {
        // Starts a screen on/off watcher that stops the music on screen-off and sends the music
        // broadcast on screen-on while sound is on.
        new ScreenOwner(this).begin(new SplashScreenListener(this));
    }

    private void showBannerAd() {
        // Removes an earlier banner view before requesting a new one, so repeated calls don't
        // stack banners in the container.
        if (adBannerView != null && banner_ad_container.indexOfChild(adBannerView) >= 0) {
            banner_ad_container.removeView(adBannerView);
        }
        adBanner = Ads.showBannerAd(this, banner_ad_container, getTagBanner());
        adBannerView = adBanner.getView();

    }

    //设置按钮触发时各自的行为
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.no_shop_start:
                Intent intent = new Intent(Splash.this, DifficultSelectActivity.class);
                intent.putExtra("banner", getTagBanner());
                startActivity(intent);
                break;
            case R.id.no_shop_sound:
                // Here true means sound is on, so the tap turns it off, saves false and stops the
                // service; the else branch saves true and sends the broadcast.
                if (mBackMusicOff) {
                    mBackMusicOff = false;
                    settings.setSoundEnabled(mBackMusicOff);
                    stopService(mIntentService);

                    no_shop_sound_text.setText(R.string.sound_off);
                } else {
                    mBackMusicOff = true;
                    settings.setSoundEnabled(true);
                    sendBroadcast(mIntentReceiver);

                    no_shop_sound_text.setText(R.string.sound_on);
                }
                break;
            case R.id.no_shop_exit:
                finish();
                break;
        }
    }

    //oncreate，取消标题并全屏显示。
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which the platform enforces.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);
        // Ad init failures are only logged, so the rest of the screen is still built.
        try {
            Ads.init(this, getAdsAppID(), getAdsAppKey());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        initView();
        showBannerAd();
        // On a new day, this stores the current time under "is same day pref", adds one to the
        // saved star count (3 becomes 4) and shows the login toast.
        if (!CommonUtils.isSameDay(PrefsHelper.getInstance(this).getSameDayTime(), System.currentTimeMillis())) {
            PrefsHelper.getInstance(this).saveLong("is same day pref", System.currentTimeMillis());
            PrefsHelper.getInstance(Splash.this).saveInt("star", PrefsHelper.getInstance(this).getStarCount() + 1);
            Toast.makeText(this, this.getResources().getString(R.string.login), Toast.LENGTH_LONG).show();
        }
        mIntentService = new Intent("com.valtaza.longer.memory.service.MusicService");
        mIntentReceiver = new Intent("com.valtaza.longer.memory.receiver.MusicReceiver");
        settings = new PrefsHelper(Splash.this);

        // The saved flag sets the button label and decides whether onResume and the screen
        // listener send the music broadcast.
        mBackMusicOff = settings.isSoundEnabled();
        if (mBackMusicOff) {
            no_shop_sound_text.setText(R.string.sound_on);
        } else {
            no_shop_sound_text.setText(R.string.sound_off);
        }

        // Registered last, once mIntentService exists, because both listeners stop that service.
        registerHomeListener();
        registerScreenListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHomeWatcher.unregister();
        if (mBackMusicOff) {
            stopService(mIntentService);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen sends the music broadcast again while sound is on, and
        // re-reads the star count so the daily bonus shows.
        if (mBackMusicOff) {
            sendBroadcast(mIntentReceiver);
        }
        star_num.setText(PrefsHelper.getInstance(this).getStarCount() + "");
    }

}
