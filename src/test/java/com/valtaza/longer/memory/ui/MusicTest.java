/*
 * Tests how the app starts and stops MusicService. They cover Splash's reactions to system-dialog
 * and screen broadcasts, the sound button and its stored setting, the looping player inside the
 * service, and CrashApplication's uncaught-exception path. ShadowApplication records every service
 * start and stop intent. clear() drains those records so that each assertion sees only the intents
 * from its own step. The intents are recognised by their action, which is the service's full class
 * name.
 */
package com.valtaza.longer.memory.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import com.valtaza.longer.memory.R;
import com.valtaza.longer.memory.TestPrefs;
import com.valtaza.longer.memory.exceptionhandle.CrashApplication;
import com.valtaza.longer.memory.service.MusicService;
import com.valtaza.longer.memory.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    /**
     * The action carried by the start and stop intents aimed at the music service.
     */
    private static final String MUSIC = "com.valtaza.longer.memory.service.MusicService";

    private Application app;
    private ShadowApplication shadowApp;

    @Before
    public void setUp() throws Exception {
        TestPrefs.reset();
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
    }

    /**
     * Idles the looper so Splash finishes its startup, then drops the service intents that startup
     * recorded.
     */
    private Splash launch() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        clear();
        return splash;
    }

    private void clear() {
        // getNextStartedService and getNextStoppedService each remove one recorded intent and
        // return null once none remain, so these empty loops drain both queues.
        while (shadowApp.getNextStartedService() != null) {
        }
        while (shadowApp.getNextStoppedService() != null) {
        }
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // Receivers run on the main looper, so it is idled before the test checks what they did.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeKeyStopsTheMusic() {
        launch();
        // A "lock" reason leaves the music running, while "homekey" and "recentapps" each stop it.
        broadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "lock"));
        assertNull(shadowApp.getNextStoppedService());
        broadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        assertEquals(MUSIC, shadowApp.getNextStoppedService().getAction());
        broadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        assertEquals(MUSIC, shadowApp.getNextStoppedService().getAction());
    }

    @Test
    public void screenOffStopsAndScreenOnRestartsWhenSoundIsOn() {
        Splash splash = launch();
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(MUSIC, shadowApp.getNextStoppedService().getAction());
        broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(MUSIC, shadowApp.getNextStartedService().getAction());

        // Turning the sound off, then clearing the stop intent that click recorded, shows that
        // screen-on restarts the music only when sound is enabled.
        splash.findViewById(R.id.no_shop_sound).performClick();
        clear();
        broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertNull(shadowApp.getNextStartedService());
    }

    @Test
    public void soundButtonSwitchesAndKeepsTheSetting() {
        Splash splash = launch();
        TextView label = (TextView) splash.findViewById(R.id.no_shop_sound_text);
        splash.findViewById(R.id.no_shop_sound).performClick();
        assertEquals("Sound: off", label.getText().toString());
        assertEquals(MUSIC, shadowApp.getNextStoppedService().getAction());
        // The setting is persisted, so the new Splash launched below shows "Sound: off" too.
        assertFalse(new PrefsHelper(app).isSoundEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowApp.getNextStartedService());
        Splash again = launch();
        assertEquals("Sound: off", ((TextView) again.findViewById(R.id.no_shop_sound_text)).getText().toString());

        again.findViewById(R.id.no_shop_sound).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sound: on", ((TextView) again.findViewById(R.id.no_shop_sound_text)).getText().toString());
        assertTrue(new PrefsHelper(app).isSoundEnabled());
        assertEquals(MUSIC, shadowApp.getNextStartedService().getAction());
    }

    @Test
    public void musicServiceLoopsTheBackgroundTrackUntilDestroyed() {
        // A one-element array, so the anonymous listener can hand the player it sees back to the
        // test.
        final MediaPlayer[] created = new MediaPlayer[1];
        // Gives every data source a 1000 ms track with no preparation delay, so the service's
        // player can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(1000, 0);
            }
        });
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                created[0] = player;
            }
        });
        // create() runs only onCreate, which must already have built the player, set background1,
        // turned looping on and started it.
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class).create();
        ShadowMediaPlayer player = shadowOf(created[0]);
        assertEquals(R.raw.background1, player.getSourceResId());
        assertTrue(created[0].isLooping());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        service.destroy();
        // The END state shows that destroying the service released its player.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void crashStopsTheMusicAndHandsTheExceptionOn() throws Exception {
        final Throwable[] handed = new Throwable[1];
        // Swaps the private defaultHandler field for a recorder through reflection. The field name
        // must match CrashApplication's.
        Field previous = CrashApplication.class.getDeclaredField("defaultHandler");
        previous.setAccessible(true);
        previous.set(app, new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread thread, Throwable e) {
                handed[0] = e;
            }
        });
        RuntimeException crash = new RuntimeException("crash");
        ((CrashApplication) app).uncaughtException(Thread.currentThread(), crash);
        assertEquals(MUSIC, shadowApp.getNextStoppedService().getAction());
        assertSame(crash, handed[0]);
        // The application is still the default uncaught-exception handler after forwarding the
        // crash.
        assertSame(app, Thread.getDefaultUncaughtExceptionHandler());
    }
}
