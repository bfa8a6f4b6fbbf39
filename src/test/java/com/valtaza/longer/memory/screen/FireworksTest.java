/*
 * Opens SuccessActivity for level 5 at difficulty 1 and checks its fireworks view, found as the
 * content view's last child. The first draw must show the tap prompt over a bitmap as wide as the
 * screen. Fireworks must rise, burst and leave the shared list. A tap must add one firework at
 * once, and more must arrive on their own about every five seconds. Sounds are checked through
 * Robolectric's shadow of the SoundPool held by the view's static player. Both tests wait on real
 * time and on threads the screen runs, for up to 15 seconds each.
 */
package com.valtaza.longer.memory.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.SoundPool;
import android.os.Looper;
import android.view.ViewGroup;

import com.valtaza.longer.memory.R;
import com.valtaza.longer.memory.explosion.Explosion;
import com.valtaza.longer.memory.ui.SuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FireworksTest {

    private ActivityController<SuccessActivity> controller;

    /** Records the texts and bitmaps drawn on it. */
    static final class RecordingCanvas extends Canvas {
        final List<String> texts = new ArrayList<String>();
        final List<Bitmap> bitmaps = new ArrayList<Bitmap>();

        RecordingCanvas() {
            super(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            bitmaps.add(bitmap);
        }
    }

    private ParticleView open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessActivity.class).putExtra("level", 5).putExtra("diff", 1);
        controller = Robolectric.buildActivity(SuccessActivity.class, intent).setup();
        ViewGroup content = (ViewGroup) controller.get().findViewById(R.id.content);
        // The view is found by position, so it must stay the content view's last child.
        return (ParticleView) content.getChildAt(content.getChildCount() - 1);
    }

    @After
    public void tearDown() {
        // Every test calls open(), so the controller is set by the time this runs.
        controller.destroy();
    }

    private static ShadowSoundPool sounds() throws Exception {
        // The pool field is read by reflection from the player held in ParticleView's static
        // field; the shadow records which resource ids were played.
        Field pool = SoundPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        return shadowOf((SoundPool) pool.get(ParticleView.soundPlayer));
    }

    @Test
    public void fireworksLaunchRiseBurstAndGo() throws Exception {
        ParticleView board = open();
        RecordingCanvas canvas = new RecordingCanvas();
        board.draw(canvas);
        assertEquals("Tap to continue", canvas.texts.get(0));
        // The first bitmap drawn must match the screen width that Robolectric reports.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels, canvas.bitmaps.get(0).getWidth());

        // Explosions ever seen at state 3 or above are remembered, so one that later leaves
        // board.particles counts as removed. The loop ends at that point or after 15 seconds.
        Set<Explosion> burst = new HashSet<Explosion>();
        boolean removed = false;
        long end = System.currentTimeMillis() + 15000;
        while (!removed && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            // Runs whatever the screen posted to the main looper, which does not run on its own
            // here.
            shadowOf(Looper.getMainLooper()).idle();
            board.draw(new RecordingCanvas());
            // The scan holds the list's monitor, because iterating it unlocked could throw
            // ConcurrentModificationException if the list changes meanwhile.
            synchronized (board.particles) {
                for (Explosion explosion : board.particles) {
                    if (explosion.state >= 3) {
                        burst.add(explosion);
                    }
                }
                for (Explosion explosion : burst) {
                    // The |= keeps a single removal true for the rest of the loop.
                    removed |= !board.particles.contains(explosion);
                }
            }
        }
        assertTrue(removed);
        // At least one blow sound must have played by the time a firework has burst and left.
        assertTrue(sounds().wasResourcePlayed(R.raw.blow));
    }

    @Test
    public void aTapSpawnsAFireworkAndEveryFiveSecondsOneMore() throws Exception {
        ParticleView board = open();
        Thread.sleep(500);
        // The baseline is counted after a 500 ms wait.
        int before = board.particles.size();
        controller.get().findViewById(R.id.content).performClick();
        // The count is read right after performClick with no wait, so the tap must add its
        // firework synchronously.
        assertEquals(before + 1, board.particles.size());
        assertTrue(sounds().wasResourcePlayed(R.raw.up));
        // Clearing the recorded plays means the next up sound can only come from a later,
        // automatic launch.
        sounds().clearPlayed();
        assertFalse(sounds().wasResourcePlayed(R.raw.up));
        long cleared = System.currentTimeMillis();
        while (!sounds().wasResourcePlayed(R.raw.up) && System.currentTimeMillis() - cleared < 15000) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(sounds().wasResourcePlayed(R.raw.up));
        // The automatic launch must come no sooner than 4 seconds after clearing.
        assertTrue(System.currentTimeMillis() - cleared >= 4000);
    }
}
