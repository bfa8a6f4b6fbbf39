package com.valtaza.longer.memory;

import android.content.Intent;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Android's own rule for service intents: an implicit one is refused only from target SDK 21, so
 * the app's implicit music intents work as they do on a device.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowServiceIntents extends ShadowContextImpl {

    @Implementation
    @Override
    protected void validateServiceIntent(Intent service) {
        // From target SDK 21 the inherited check runs unchanged; below it no check is made at all.
        if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            super.validateServiceIntent(service);
        }
    }
}
