package com.valtaza.longer.memory;

import com.valtaza.longer.memory.util.PrefsHelper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * PrefsHelper keeps the first context it is given for the whole process, as the app's Splash
 * gives it on a device; each test starts it again on its own application.
 */
public final class TestPrefs {

    /**
     * Clears the static instance by reflection, then returns a fresh one bound to this test's
     * application.
     */
    public static PrefsHelper reset() throws Exception {
        Field instance = PrefsHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return PrefsHelper.getInstance(RuntimeEnvironment.getApplication());
    }
}
