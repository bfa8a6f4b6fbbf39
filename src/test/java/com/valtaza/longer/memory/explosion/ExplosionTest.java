/*
 * Takes every explosion kind through rising, bursting and retiring on a 480×800 canvas. It also
 * checks that the factory aims each of twelve types at the given point with an opaque colour.
 * Sprites are built on background threads, so the test polls for them before driving updates.
 */
package com.valtaza.longer.memory.explosion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class ExplosionTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));

    /**
     * Polls up to 100 times at 20 ms, about two seconds in all. It reads shape for shaped
     * explosions and target for the rest, and fails if the value is still null.
     */
    private static void waitFor(Object[] holder, Explosion explosion) throws InterruptedException {
        for (int i = 0; i < 100 && holder[0] == null; i++) {
            Thread.sleep(20);
            holder[0] = explosion instanceof ExplosionShaped ? ((ExplosionShaped) explosion).shape : explosion.target;
        }
        assertNotNull(holder[0]);
    }

    /** Drives one explosion the way UpdateThread and ParticleView do. */
    private void playThrough(Explosion explosion) throws InterruptedException {
        waitFor(new Object[1], explosion);
        // Every kind starts at posY 800, and update() must move it until isFinished(), ending at
        // 200, the y given to its constructor.
        assertEquals(800, explosion.posY);
        while (!explosion.isFinished()) {
            explosion.update();
        }
        assertEquals(200, explosion.posY);
        // The state is set to 2 by hand, and a single draw must advance it to 3.
        explosion.state = 2;
        Vector<Explosion> list = new Vector<Explosion>();
        list.add(explosion);
        explosion.draw(canvas, list);
        assertEquals(3, explosion.state);
        // Shaped kinds draw every 110 ms, at most 20 times, until step reaches 5. The other kinds
        // must have slot 199 of their particles filled and reach step 5 within 12 draws.
        if (explosion instanceof ExplosionShaped) {
            waitFor(new Object[1], explosion);
            for (int i = 0; i < 20 && explosion.step < 5; i++) {
                Thread.sleep(110);
                explosion.draw(canvas, list);
            }
        } else {
            assertNotNull(explosion.particles[199]);
            for (int i = 0; i < 12; i++) {
                explosion.draw(canvas, list);
            }
        }
        assertTrue(explosion.getClass().getSimpleName(), explosion.step >= 5);
        // State 4 marks the explosion done, so the next draw must remove it from the list it was
        // given.
        explosion.state = 4;
        explosion.draw(canvas, list);
        assertTrue(list.isEmpty());
    }

    @Test
    public void everyKindRisesBurstsAndIsRetired() throws Exception {
        int color = 0xff336699;
        Explosion[] kinds = {new LineParticle(context, color, 100, 200), new DotParticle(context, color, 100, 200),
                new ScatterParticle(context, color, 100, 200), new ExplosionRandom(context, color, 100, 200),
                new ExplosionStar(context, color, 100, 200), new TrailParticle(context, color, 100, 200),
                new ExplosionShaped(context, color, 100, 200)};
        for (Explosion explosion : kinds) {
            playThrough(explosion);
        }
    }

    @Test
    public void factoryAimsEveryKindAtThePoint() {
        // Types 0 to 11. Each must have its center at (120, 240) and an alpha byte of 0xff; for
        // example, 0xff336699 & 0xff000000 is 0xff000000.
        for (int type = 0; type < 12; type++) {
            Explosion explosion = ExplosionFactory.create(context, type, 120, 240);
            assertEquals(120, explosion.center.x);
            assertEquals(240, explosion.center.y);
            assertEquals(0xff000000, explosion.color & 0xff000000);
        }
    }
}
