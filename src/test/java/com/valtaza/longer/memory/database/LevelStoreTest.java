/*
 * Checks LevelStore against a real SQLite database under Robolectric. Each difficulty key keeps
 * its own level, a later higher save replaces the earlier one, and onUpgrade from version 1 to 2
 * keeps the saved rows.
 */
package com.valtaza.longer.memory.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import com.valtaza.longer.memory.database.level.LevelStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelStoreTest {

    private final LevelStore store = new LevelStore(RuntimeEnvironment.getApplication());

    @Test
    public void savesTheHighestLevelPerDifficulty() {
        // A difficulty with nothing saved must read as null, not as an empty string.
        assertNull(store.getLevel("1"));
        store.saveLevel("1", "5");
        store.saveLevel("2", "3");
        // Saving 9 after 5 for difficulty "1" must leave "9", while difficulty "2" keeps its own
        // "3".
        store.saveLevel("1", "9");
        assertEquals("9", store.getLevel("1"));
        assertEquals("3", store.getLevel("2"));
    }

    @Test
    public void upgradeKeepsTheRows() {
        store.saveLevel("3", "12");
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        // onUpgrade is called directly on the open database instead of raising the version. The
        // row saved before it must still read back afterwards.
        helper.onUpgrade(db, 1, 2);
        db.close();
        assertEquals("12", store.getLevel("3"));
    }
}
