/*
 * Tests how SuccessActivity moves on after a won level. It starts GameActivity for the next level
 * when its handler gets message 0, and a tap leads there after at least three seconds. After level
 * 48 play moves to level 1 of the next difficulty, and after level 48 of difficulty 4 no
 * GameActivity is started. open sets the controller that tearDown destroys.
 */
package com.valtaza.longer.memory.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.valtaza.longer.memory.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SuccessScreenTest {

    private ActivityController<SuccessActivity> controller;

    private SuccessActivity open(int level, int difficulty) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessActivity.class)
                .putExtra("level", level).putExtra("diff", difficulty).putExtra("banner", "b");
        controller = Robolectric.buildActivity(SuccessActivity.class, intent).setup();
        return controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Skips any other started activities until a GameActivity intent turns up. If none was
     * started, next becomes null and the loop fails with a NullPointerException.
     */
    private static void assertNextRound(SuccessActivity success, int difficulty, int level) {
        assertTrue(success.isFinishing());
        Intent next;
        do {
            next = shadowOf(success).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(GameActivity.class.getName()));
        assertEquals(difficulty, next.getIntExtra("difficult current", 0));
        assertEquals(level, next.getIntExtra("level current", 0));
        assertEquals("b", next.getStringExtra("banner"));
    }

    @Test
    public void aTapOpensTheNextLevelThreeSecondsLater() throws Exception {
        SuccessActivity success = open(5, 2);
        // Two taps are made. The loop waits in real time, up to 15 s, for the activity to finish,
        // and the round must still follow no sooner than 3 s after the taps.
        success.findViewById(R.id.content).performClick();
        success.findViewById(R.id.content).performClick();
        long tapped = System.currentTimeMillis();
        while (!success.isFinishing() && System.currentTimeMillis() - tapped < 15000) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(System.currentTimeMillis() - tapped >= 3000);
        assertNextRound(success, 2, 6);
    }

    @Test
    public void afterLevel48ComesTheNextDifficulty() {
        SuccessActivity success = open(48, 1);
        // Sends the handler's message directly, so no waiting is needed.
        success.handler.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNextRound(success, 2, 1);
    }

    @Test
    public void afterLevel48OfTheLastDifficultyNoRoundFollows() {
        SuccessActivity success = open(48, 4);
        success.handler.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(success.isFinishing());
        Intent next;
        // Drains every started activity, and none of them may be GameActivity.
        while ((next = shadowOf(success).getNextStartedActivity()) != null) {
            assertFalse(next.getComponent().getClassName().equals(GameActivity.class.getName()));
        }
    }

    @Test
    public void shareShowsTheShareWindow() {
        SuccessActivity success = open(5, 1);
        // Share hides the share1 view and shows the share window.
        success.findViewById(R.id.share).performClick();
        assertEquals(View.GONE, success.findViewById(R.id.share1).getVisibility());
        assertEquals(View.VISIBLE, success.findViewById(R.id.share_window).getVisibility());
    }
}
