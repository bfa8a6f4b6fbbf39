/*
 * Robolectric tests of the difficulty gallery and the level grid. Unlocking is driven by the
 * stored pref "difficult select pref", the highest open difficulty, and by LevelStore's saved
 * level for each difficulty key. Clicking a locked item starts nothing. Clicking an open item
 * starts the next screen with the difficulty, level and banner extras.
 */
package com.valtaza.longer.memory.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.valtaza.longer.memory.R;
import com.valtaza.longer.memory.TestPrefs;
import com.valtaza.longer.memory.database.level.LevelStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SelectScreensTest {

    @Before
    public void setUp() throws Exception {
        TestPrefs.reset();
    }

    /**
     * Returns the resource id the view's background drawable was created from, or 0 when the view
     * has no background; Robolectric's drawable shadow keeps that id.
     */
    private static int background(View view, int id) {
        return view.findViewById(id).getBackground() == null ? 0
                : shadowOf(view.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void difficultyScreenOpensOnlyUnlockedDifficulties() throws Exception {
        // With 2 stored, difficulties 1 and 2 are open. Adapter positions start at 0, so position
        // 1 is difficulty 2, "Normal", and position 2 is locked difficulty 3.
        TestPrefs.reset().saveInt("difficult select pref", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DifficultSelectActivity.class).putExtra("banner", "b");
        ActivityController<DifficultSelectActivity> controller = Robolectric.buildActivity(DifficultSelectActivity.class, intent).setup();
        DifficultSelectActivity activity = controller.get();
        AdapterView<?> gallery = (AdapterView<?>) activity.findViewById(R.id.difficult_select_gallery);
        assertEquals(4, gallery.getAdapter().getCount());
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.banner_ad_container)).getChildCount());
        View open = gallery.getAdapter().getView(1, null, gallery);
        View locked = gallery.getAdapter().getView(2, null, gallery);
        assertEquals("Normal", ((TextView) open.findViewById(R.id.difficult_text)).getText().toString());
        assertEquals(R.drawable.difficult_two, background(open, R.id.difficult_image_level));
        assertEquals(0, background(open, R.id.isLocked));
        assertEquals(R.drawable.lock, background(locked, R.id.isLocked));

        gallery.performItemClick(locked, 2, 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
        gallery.performItemClick(open, 1, 1);
        Intent level = shadowOf(activity).getNextStartedActivity();
        assertEquals(LevelSelectActivity.class.getName(), level.getComponent().getClassName());
        // Gallery position 1 becomes difficulty 2 in the extra, and the banner extra is passed on
        // unchanged.
        assertEquals(2, level.getIntExtra("difficult current", 0));
        assertEquals("b", level.getStringExtra("banner"));

        TestPrefs.reset().saveInt("difficult select pref", 4);
        // The activity rereads the pref on resume, so position 3, difficulty 4, loses its lock in
        // the same gallery.
        controller.pause().resume();
        assertEquals(0, background(gallery.getAdapter().getView(3, null, gallery), R.id.isLocked));
        activity.findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void levelScreenOpensLevelsUpToTheHighestSaved() {
        // Level 18 is saved as the highest for difficulty "2". Levels come 16 to a page across 3
        // pages, so page 1 holds levels 17 to 32.
        new LevelStore(RuntimeEnvironment.getApplication()).saveLevel("2", "18");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LevelSelectActivity.class)
                .putExtra("difficult current", 2).putExtra("banner", "b");
        LevelSelectActivity activity = Robolectric.buildActivity(LevelSelectActivity.class, intent).setup().get();
        AdapterView<?> pages = (AdapterView<?>) activity.findViewById(R.id.level_select_gallery);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.banner_ad_container)).getChildCount());
        GridView grid = (GridView) pages.getAdapter().getView(1, null, pages).findViewById(R.id.level_gridview);
        assertEquals(16, grid.getAdapter().getCount());
        // Grid position 1 on page 1 is level 18, which is marked current; position 2, level 19, is
        // still locked.
        View open = grid.getAdapter().getView(1, null, grid);
        View locked = grid.getAdapter().getView(2, null, grid);
        assertEquals("18", ((TextView) open.findViewById(R.id.tv_level)).getText().toString());
        assertEquals(R.drawable.select_btn_current, background(open, R.id.image_view_level));
        assertEquals(R.drawable.select_btn_lock, background(locked, R.id.image_view_level));

        grid.performItemClick(locked, 2, 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
        grid.performItemClick(open, 1, 1);
        Intent round = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), round.getComponent().getClassName());
        assertEquals(18, round.getIntExtra("level current", 0));
        assertEquals(2, round.getIntExtra("difficult current", 0));
        assertNotNull(round.getStringExtra("banner"));
    }
}
