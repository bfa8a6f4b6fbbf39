/*
 * Drives the interstitial ad flow under Robolectric: loading through InterstitialAd, showing
 * InterstitialAdActivity with its close, install and detail controls, and the Splash and success
 * screens that host ads. Each test first resets PrefsHelper and the static context in
 * ResourceUtils. Callbacks are recorded as strings, so their order can be checked with one
 * assertEquals on the list's toString. Work posted to the main looper runs only when idle() is
 * called, so callbacks from load() arrive after that call and not before.
 */
package com.brarofen.ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.utils.ResourceUtils;
import com.brarofen.ads.sdk.volley.toolbox.NetworkImageView;
import com.valtaza.longer.memory.R;
import com.valtaza.longer.memory.TestPrefs;
import com.valtaza.longer.memory.ui.Splash;
import com.valtaza.longer.memory.ui.SuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    /** Records the ad's life as the app's listener sees it. */
    static final class RecordingListener implements AdListener {
        /**
         * Events are appended in arrival order; toString renders them as, for example, "[ready,
         * present]".
         */
        final List<String> events = new ArrayList<String>();

        public void onAdReady() {
            events.add("ready");
        }

        public void onLoadFailure() {
            events.add("failure");
        }

        public void onAdPresent() {
            events.add("present");
        }

        public void onAdDismiss() {
            events.add("dismiss");
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One listener is shared by every ad in a test, so events keep piling up. In the load test,
     * the second ad's failure lands at index 3, after ready, present and dismiss.
     */
    private final RecordingListener listener = new RecordingListener();

    @Before
    public void setUp() throws Exception {
        TestPrefs.reset();
        // Passing null as the target to set() writes a static field, which drops any context an
        // earlier test left in ResourceUtils.
        Field context = ResourceUtils.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
    }

    /**
     * Runs every task queued on the main looper. The test that asserts an empty event list before
     * calling this relies on those tasks still waiting.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the activity the way the SDK does, then builds it from the Intent that start()
     * recorded, so it reads the extras start() wrote. getNextStartedActivity also removes that
     * Intent from the queue.
     */
    private ActivityController<InterstitialAdActivity> show(AppInfo appInfo) {
        InterstitialAdActivity.start(app, appInfo, listener);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(InterstitialAdActivity.class, intent).setup();
    }

    /**
     * Every field is derived from id; for example, ad("big") has the title "Title big" and the
     * package com.example.big.
     */
    private AppInfo ad(String id) {
        AppInfo appInfo = new AppInfo();
        appInfo.title = "Title " + id;
        appInfo.description = "About " + id;
        appInfo.packageName = "com.example." + id;
        appInfo.url = "http://localhost/" + id;
        return appInfo;
    }

    @Test
    public void splashLoadsItsLibraryInitsTheSdkAndShowsItsBanner() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals("", splash.getAdsAppKey());
        // ResourceUtils must map a resource name to the same id that R assigns.
        assertEquals(R.id.app_widget_title, ResourceUtils.getId("app_widget_title"));
        FrameLayout banner = (FrameLayout) splash.findViewById(R.id.banner_ad_container);
        // The banner container must hold exactly one child, and that child must be visible.
        assertEquals(1, banner.getChildCount());
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
    }

    @Test
    public void successScreenShowsTheLoadedInterstitial() {
        Ads.init(app, "", "");
        ActivityController<SuccessActivity> controller = Robolectric.buildActivity(SuccessActivity.class).setup();
        SuccessActivity success = controller.get();
        // The success screen's ad is started only once the looper has run, so the started Intent
        // is read after idle().
        idle();
        Intent shown = shadowOf(success).getNextStartedActivity();
        assertEquals(InterstitialAdActivity.class.getName(), shown.getComponent().getClassName());
        InterstitialAdActivity activity = Robolectric.buildActivity(InterstitialAdActivity.class, shown).setup().get();
        // No AppInfo is built in this test, so these texts come from what the SDK loaded for the
        // success screen.
        assertEquals("Sample app", ((TextView) activity.findViewById(R.id.app_widget_title)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.app_widget_description)).getText().toString().contains("YOUR_INTERSTITIAL_AD_TAG"));
        controller.destroy();
    }

    @Test
    public void loadedAdIsPresentedAndDismissedOnClose() {
        Ads.init(app, "", "");
        InterstitialAd ad = new InterstitialAd(app, "tag");
        ad.setAdListener(listener);
        ad.load();
        assertTrue(listener.events.isEmpty());
        idle();
        assertEquals("[ready]", listener.events.toString());
        ad.show();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<InterstitialAdActivity> controller = Robolectric.buildActivity(InterstitialAdActivity.class, intent).setup();
        assertEquals("[ready, present]", listener.events.toString());
        controller.get().findViewById(R.id.app_widget_close_button).performClick();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        assertEquals("[ready, present, dismiss]", listener.events.toString());

        // An ad with an empty tag must report failure, which shows up after idle() as the fourth
        // event.
        InterstitialAd none = new InterstitialAd(app, "");
        none.setAdListener(listener);
        none.load();
        idle();
        assertEquals("failure", listener.events.get(3));
    }

    @Test
    public void installNeedsANetworkThenStartsTheDownload() {
        Ads.init(app, "", "");
        ActivityController<InterstitialAdActivity> controller = show(ad("install"));
        InterstitialAdActivity activity = controller.get();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow represents having no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.installButton.performClick();
        assertEquals("Network unavailable", ShadowToast.getTextOfLatestToast());
        assertEquals("立即安装", activity.installButton.getText().toString());
        controller.pause().resume();
        assertEquals("立即安装", activity.installButton.getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        activity.installButton.performClick();
        assertEquals("下载中", activity.installButton.getText().toString());
        controller.pause().resume();
        assertEquals("下载中", activity.installButton.getText().toString());
    }

    @Test
    public void contentOpensTheDetailAndABigPictureHasItsOwnLayout() {
        Ads.init(app, "", "");
        InterstitialAdActivity activity = show(ad("detail")).get();
        activity.findViewById(R.id.wdj_app_widget_content_view).performClick();
        idle();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("AdWidgetFragment"));

        AppInfo big = ad("big");
        big.bigPictureUrl = "http://localhost/big.png";
        // This builds a second activity; the first one is left running and is not checked again.
        activity = show(big).get();
        assertEquals(View.GONE, activity.findViewById(R.id.wdj_app_widget_content_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wdj_big_interstitial_layout).getVisibility());
        assertEquals(big.bigPictureUrl, ((NetworkImageView) activity.findViewById(R.id.wdj_ad_interstitial_big_picture)).getImageUrl());
        activity.findViewById(R.id.wdj_big_interstitial_close_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showBeforeLoadShowsNothing() {
        new InterstitialAd(app, "tag").show();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
