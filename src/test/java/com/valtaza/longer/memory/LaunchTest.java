/*
 * Checks the launcher entry: the package's launch Intent must resolve to Splash, and with freshly
 * reset preferences Splash must show the sound as on and a star count of 1.
 */
package com.valtaza.longer.memory;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.valtaza.longer.memory.ui.Splash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        // Restarts PrefsHelper on this test's application, so the shown values cannot come from a
        // context that another test left behind.
        TestPrefs.reset();
    }

    @Test
    public void launcherIntentOpensSplashMenu() {
        // This resolves through the merged manifest's launcher intent filter, so it fails if
        // Splash loses that filter.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.valtaza.longer.memory");
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        assertEquals("Sound: on", ((TextView) splash.findViewById(R.id.no_shop_sound_text)).getText().toString());
        assertEquals("1", ((TextView) splash.findViewById(R.id.star_num)).getText().toString());
    }
}
