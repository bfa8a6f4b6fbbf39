/*
 * Runs the level-complete screen. A ParticleView fills the layout, each tap spawns a particle, and
 * a SuccessRefreshTask thread adds one every five seconds while running is true. The first tap
 * starts a three-second SuccessDelayTask, whose message 0 makes SuccessHandler close this screen
 * and open the next level using levelNumber, difficultyNumber and bannerTag from onCreate. An
 * interstitial ad is loaded on create and shown when ready.
 */
package com.valtaza.longer.memory.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtaza.longer.memory.R;
import com.valtaza.longer.memory.screen.ParticleView;
import com.valtaza.longer.memory.util.CommonUtils;
import com.brarofen.ads.sdk.InterstitialAd;

import java.util.Random;

public class SuccessActivity extends Activity implements View.OnClickListener {
    /**
     * Package-visible because SuccessHandler spawns particles on it.
     */
    ParticleView gameBoard;

    /**
     * volatile because SuccessRefreshTask reads it on its own thread. onPause and onDestroy set it
     * false to end that loop, and onResume sets it true before starting a new one.
     */
    volatile boolean running = true;
    /**
     * Counts taps on the content area; only the first one starts the delayed advance, and later
     * taps only add particles.
     */
    private int clickCount = 0;

    private RelativeLayout gameLayout;
    private ImageView shareButton, shareIcon;
    private LinearLayout shareWindow;
    private TextView weixinFriendButton, weixinFriendShareButton;
    int levelNumber = 1;
    int difficultyNumber = 1;
    String bannerTag;

    Handler handler = new SuccessHandler(this);

    //随机数生成器
    static int nextRandom(int bound) {
        // Returns a value from 0 to bound minus 1; a bound of 0 or less makes Random.nextInt throw
        // IllegalArgumentException.
        return new Random().nextInt(bound);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.content:
                // Spawns a particle at a random x and y inside the screen.
                gameBoard.spawnParticle(nextRandom(CommonUtils.getScreenWidth(this)), nextRandom(CommonUtils.getScreenHeight(this)));

                if (clickCount == 0) {
                    new SuccessDelayThread(this, new SuccessDelayTask(this)).start();
                }
                clickCount++;
                break;
            // Hides the share icon and slides the share window into view.
            case R.id.share:
                shareIcon.setVisibility(View.GONE);
                shareWindow.setVisibility(View.VISIBLE);
                break;
        }
    }

    //oncreate，取消标题并全屏显示，生成分享界面和粒子动画，并加载插屏广告。
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.success);
        gameLayout = (RelativeLayout) findViewById(R.id.content);
        gameLayout.setOnClickListener(this);
        shareButton = (ImageView) findViewById(R.id.share);
        shareButton.setOnClickListener(this);
        shareIcon = (ImageView) findViewById(R.id.share1);
        shareWindow = (LinearLayout) findViewById(R.id.share_window);
        weixinFriendButton = (TextView) findViewById(R.id.weixin_friend);
        weixinFriendButton.setOnClickListener(this);
        weixinFriendShareButton = (TextView) findViewById(R.id.weixin_friend_share);
        weixinFriendShareButton.setOnClickListener(this);
        gameBoard = new ParticleView(this, handler);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        gameLayout.addView(gameBoard, layoutParams);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_down_in);
        shareWindow.startAnimation(animation);
        // Both default to 1 when the extras are absent. The keys read here are "level" and "diff",
        // while SuccessHandler writes "level current" and "difficult current" for GameActivity.
        levelNumber = getIntent().getIntExtra("level", 1);
        difficultyNumber = getIntent().getIntExtra("diff", 1);
        bannerTag = getIntent().getStringExtra("banner");
        // The listener shows the ad from its onAdReady callback once the load completes.
        InterstitialAd ad = new InterstitialAd(this, "YOUR_INTERSTITIAL_AD_TAG");
        ad.setAdListener(new InterstitialListener(this, ad));
        ad.load();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the refresh loop, and stops the particle view only if it is still running.
        running = false;
        if (gameBoard.isRunning()) {
            gameBoard.stop(false);
        }
    }

    @Override
    protected void onPause() {
        running = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        running = true;
        // A new refresh thread starts on each resume; an earlier one exits only when it wakes and
        // finds running false.
        new Thread(new SuccessRefreshTask(this)).start();
    }
}
