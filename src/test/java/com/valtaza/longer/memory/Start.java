/*
 * Runs either under a JUnit runner or as a plain program whose main() hands the single test to
 * JUnit and exits with its result. launch() looks up the launcher activity by class name at run
 * time, sets it up, and drains the main looper so that posted work has shown. It then walks the
 * decor view for texts and renders that view to a PNG.
 */
package com.valtaza.longer.memory;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The start: Robolectric plays the device. The manifest's launcher activity opens with the real
 * application class; the texts it shows are printed and a picture of its screen is written to
 * the file named by -Dstart.picture.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // Request.method runs only launch(), still under the RobolectricTestRunner named by
        // @RunWith.
        Result result = new JUnitCore().run(Request.method(Start.class, "launch"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 0 when the test passed and 1 otherwise, so a calling script can check
        // it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        System.out.println("Opened " + launcher.getSimpleName() + ":");
        printTexts(screen);
        // createBitmap throws if either size is zero, so the decor view must already have a
        // laid-out size.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // If start.picture is not set, getProperty returns null and the FileOutputStream
        // constructor throws NullPointerException.
        FileOutputStream out = new FileOutputStream(System.getProperty("start.picture"));
        // PNG is lossless, so the quality argument of 100 has no effect.
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Picture of the screen: " + System.getProperty("start.picture"));
    }

    private static void printTexts(View view) {
        // A hidden view skips its whole subtree, including children that are themselves visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels print no lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Recursion is depth-first, so texts print in child order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
