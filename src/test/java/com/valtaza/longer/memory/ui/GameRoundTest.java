/*
 * Robolectric tests that play GameActivity rounds from start to finish. Each test launches the
 * activity with a difficulty and level in the intent and reads the number grid. It then fires the
 * timer message and answers the sum and recall popups. Finally it checks the toasts, the saved
 * level and difficulty, and the SuccessActivity intent. The controller and game fields are set by
 * start and shared with the helpers, and tearDown destroys that controller, so every test must
 * have called start before it ends.
 */
package com.valtaza.longer.memory.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valtaza.longer.memory.R;
import com.valtaza.longer.memory.TestPrefs;
import com.valtaza.longer.memory.database.level.LevelStore;
import com.valtaza.longer.memory.util.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameRoundTest {

    /**
     * Button ids of the grid cells, 15 in all. shownNumbers collects whichever ids the inflated
     * layout contains, and the tests expect 3, 6, 10 and 15 numbers for difficulties 1 to 4, the
     * running totals of the row lengths 3, 3, 4 and 5.
     */
    private static final int[][] GRIDS = {
            {R.id.one_one, R.id.two_one, R.id.two_two},
            {R.id.three_one, R.id.three_two, R.id.three_three},
            {R.id.four_one, R.id.four_two, R.id.four_three, R.id.four_four},
            {R.id.five_one, R.id.five_two, R.id.five_three, R.id.five_four, R.id.five_five}};

    /**
     * Replaced by each call to start; tearDown destroys whichever controller was set last.
     */
    private ActivityController<GameActivity> controller;
    private GameActivity game;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so saved stars, levels and difficulty are whatever
        // TestPrefs.reset leaves rather than what an earlier test stored.
        TestPrefs.reset();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private GameActivity start(int difficulty, int level) {
        // The extra keys must match what GameActivity reads, including the spaces in "difficult
        // current" and "level current"; setup() takes the activity through create, start and
        // resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("difficult current", difficulty).putExtra("level current", level).putExtra("banner", "b");
        controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        game = controller.get();
        return game;
    }

    /** What the timer thread sends when the numbers' time is up. */
    private void timeUp() {
        // sendEmptyMessage only queues message 0, so the main looper is idled to run it before the
        // test reads the popups.
        game.handler.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins the text of each grid button present with "#", the separator the recall field expects.
     * Buttons showing 12, 7 and 40 give "12#7#40", which serves both as the count check and as the
     * correct answer.
     */
    private String shownNumbers() {
        StringBuilder numbers = new StringBuilder();
        for (int i = 0; i < GRIDS.length; i++) {
            for (int id : GRIDS[i]) {
                View button = game.findViewById(id);
                if (button != null) {
                    // Only the first number goes in without a leading "#".
                    numbers.append(numbers.length() == 0 ? "" : "#").append(((Button) button).getText());
                }
            }
        }
        return numbers.toString();
    }

    private static PopupWindow popup() {
        // Whichever popup the activity showed last, either a sum popup or the recall popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void enter(int field, String text, int button) {
        View content = popup().getContentView();
        ((EditText) content.findViewById(field)).setText(text);
        // Clicks in the latest popup, then idles the looper so that work posted by the click, such
        // as the next popup or finish(), has run before the assertions.
        content.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int sum() {
        View content = popup().getContentView();
        // Adds the two operands shown in the sum popup; a non-numeric label would throw
        // NumberFormatException.
        return Integer.parseInt(((TextView) content.findViewById(R.id.one)).getText().toString())
                + Integer.parseInt(((TextView) content.findViewById(R.id.two)).getText().toString());
    }

    @Test
    public void everyGridShowsAllItsNumbers() {
        int[] counts = {3, 6, 10, 15};
        for (int difficulty = 1; difficulty <= 4; difficulty++) {
            start(difficulty, 1);
            String[] numbers = shownNumbers().split("#");
            assertEquals(counts[difficulty - 1], numbers.length);
            for (String number : numbers) {
                assertTrue(number.matches("\\d+"));
            }
            // start overwrites controller, so each pass destroys its activity before the next one
            // is built.
            controller.destroy();
        }
        // Gives tearDown a live controller, since the loop destroyed every activity it built.
        start(1, 1);
    }

    @Test
    public void timerHidesTheGridAndOpensTheRecall() throws Exception {
        start(1, 1);
        // The activity puts one banner view into its ad container.
        assertEquals(1, ((FrameLayout) game.findViewById(R.id.banner_ad_container)).getChildCount());
        long shown = System.currentTimeMillis();
        // This waits in real time for the timer thread, polling every 100 ms and giving up after
        // 15 s.
        while (game.container.getVisibility() == View.VISIBLE && System.currentTimeMillis() - shown < 15000) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The grid must stay visible for at least 5 s before it is hidden.
        assertTrue(System.currentTimeMillis() - shown >= 5000);
        assertEquals(View.GONE, game.container.getVisibility());
        assertTrue(popup().getContentView().findViewById(R.id.numbers) != null);
    }

    @Test
    public void recallChecksTheNumbersAndSavesTheNextLevel() {
        start(1, 5);
        String numbers = shownNumbers();
        timeUp();
        // The three failures are an empty entry, too few numbers and three wrong numbers. The
        // count is 3 because difficulty 1 shows 3 numbers.
        enter(R.id.numbers, "", R.id.commit);
        assertEquals("Enter the numbers, separated by #", ShadowToast.getTextOfLatestToast());
        enter(R.id.numbers, "1#2", R.id.commit);
        assertEquals("The numbers are not correct", ShadowToast.getTextOfLatestToast());
        // Without this reset, the next assertion could pass on the earlier toast with the same
        // text.
        ShadowToast.reset();
        enter(R.id.numbers, "1000#1001#1002", R.id.commit);
        assertEquals("The numbers are not correct", ShadowToast.getTextOfLatestToast());
        assertFalse(game.isFinishing());

        enter(R.id.numbers, numbers, R.id.commit);
        assertTrue(game.isFinishing());
        // The next level, 6, is stored as a string under the difficulty key "1", while the
        // SuccessActivity intent carries the level just played, 5.
        assertEquals("6", new LevelStore(game).getLevel("1"));
        assertEquals(1, PrefsHelper.getInstance(game).getDifficulty());
        Intent success = shadowOf(game).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(5, success.getIntExtra("level", 0));
        assertEquals(1, success.getIntExtra("diff", 0));
    }

    @Test
    public void winningTheLastLevelOpensTheNextDifficulty() {
        // Level 48 of difficulty 1 puts a sum popup, with a total under 200, before the recall.
        // Winning it stores level 49 and raises the saved difficulty to 2.
        start(1, 48);
        String numbers = shownNumbers();
        timeUp();
        assertTrue(sum() < 200);
        enter(R.id.cal_add, String.valueOf(sum()), R.id.calculate_commit);
        enter(R.id.numbers, numbers, R.id.commit);
        assertEquals("49", new LevelStore(game).getLevel("1"));
        assertEquals(2, PrefsHelper.getInstance(game).getDifficulty());
    }

    @Test
    public void sumsComeByDifficultyAndLevelBand() {
        // Level 20 of difficulty 1 shows a single sum under 100. Non-numeric input and a sum off
        // by one are both refused with the same toast, and the correct sum closes the popup and
        // opens the recall.
        start(1, 20);
        timeUp();
        PopupWindow first = popup();
        assertTrue(sum() < 100);
        enter(R.id.cal_add, "abc", R.id.calculate_commit);
        assertEquals("That sum is not correct", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        enter(R.id.cal_add, String.valueOf(sum() + 1), R.id.calculate_commit);
        assertEquals("That sum is not correct", ShadowToast.getTextOfLatestToast());
        enter(R.id.cal_add, String.valueOf(sum()), R.id.calculate_commit);
        assertFalse(first.isShowing());
        assertTrue(popup().getContentView().findViewById(R.id.numbers) != null);
        controller.destroy();

        // Level 40 of difficulty 4 asks two sums in a row, each under 1200. The second is a new
        // PopupWindow object, and the recall follows it.
        start(4, 40);
        timeUp();
        first = popup();
        assertTrue(sum() < 1200);
        enter(R.id.cal_add, String.valueOf(sum()), R.id.calculate_commit);
        PopupWindow second = popup();
        assertNotSame(first, second);
        assertTrue(second.getContentView().findViewById(R.id.cal_add) != null);
        enter(R.id.cal_add, String.valueOf(sum()), R.id.calculate_commit);
        assertTrue(popup().getContentView().findViewById(R.id.numbers) != null);
    }

    @Test
    public void lookOnceSpendsAStarAndCancelEndsTheRound() {
        // With one stored star, "look once" spends it, closes the recall and shows the grid again.
        // A second timeUp then opens a fresh recall showing 0 stars.
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).saveInt("star", 1);
        start(1, 1);
        timeUp();
        PopupWindow recall = popup();
        assertEquals("1", ((TextView) recall.getContentView().findViewById(R.id.look_once_times)).getText().toString());
        recall.getContentView().findViewById(R.id.look_once).performClick();
        assertFalse(recall.isShowing());
        assertEquals(View.VISIBLE, game.container.getVisibility());

        timeUp();
        recall = popup();
        assertEquals("0", ((TextView) recall.getContentView().findViewById(R.id.look_once_times)).getText().toString());
        recall.getContentView().findViewById(R.id.look_once).performClick();
        // With no stars left the click only toasts, and the same recall popup stays on top.
        assertEquals("No stars left to look once more", ShadowToast.getTextOfLatestToast());
        assertSame(recall, popup());
        recall.getContentView().findViewById(R.id.cancel).performClick();
        assertTrue(game.isFinishing());
    }
}
