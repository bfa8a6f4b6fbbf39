/*
 * Tests Splash's once-a-day star bonus and its start and exit buttons.
 */
package com.valtaza.longer.memory.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.valtaza.longer.memory.R;
import com.valtaza.longer.memory.TestPrefs;
import com.valtaza.longer.memory.util.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private PrefsHelper prefs;

    @Before
    public void setUp() throws Exception {
        prefs = TestPrefs.reset();
    }

    @Test
    public void firstLaunchOfADayAddsOneStar() {
        prefs.saveInt("star", 2);
        // The last visit is stored as two days ago, so the first launch adds one star to the 2
        // stored and shows the welcome toast. The second launch is on the same day as the first,
        // so the count stays 3 and no toast appears.
        prefs.saveLong("is same day pref", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        Splash first = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals("3", ((TextView) first.findViewById(R.id.star_num)).getText().toString());
        assertEquals("Welcome back: one star added for today", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        Splash second = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals("3", ((TextView) second.findViewById(R.id.star_num)).getText().toString());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void startOpensTheDifficultiesAndExitCloses() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The start button opens the difficulty screen, and exit finishes Splash.
        splash.findViewById(R.id.no_shop_start).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DifficultSelectActivity.class.getName(), next.getComponent().getClassName());
        splash.findViewById(R.id.no_shop_exit).performClick();
        assertTrue(splash.isFinishing());
    }
}
