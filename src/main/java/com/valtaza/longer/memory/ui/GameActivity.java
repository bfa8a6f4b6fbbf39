/*
 * Runs one memory round: onCreate picks a grid layout by difficulty, fills its buttons from a
 * random number list and starts a timer thread. Once advance is called, one or two addition
 * puzzles and then an answer popup appear, and the player types the remembered numbers separated
 * by '#'. A correct answer records the next level in LevelStore, may unlock the next difficulty in
 * preferences, and opens SuccessActivity. The look-once button spends a saved star to show the
 * grid again and restart the timer.
 */
package com.valtaza.longer.memory.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.valtaza.longer.memory.R;
import com.valtaza.longer.memory.database.level.LevelStore;
import com.valtaza.longer.memory.util.CommonUtils;
import com.valtaza.longer.memory.util.GameConfig;
import com.valtaza.longer.memory.util.PrefsHelper;
import com.valtaza.longer.memory.view.LayoutFrame;
import com.brarofen.ads.sdk.Ads;
import com.brarofen.ads.sdk.widget.AdBanner;

import java.util.Arrays;
import java.util.List;

public class GameActivity extends Activity implements View.OnClickListener {
    /**
     * Level and difficulty come from the "level current" and "difficult current" extras, both
     * defaulting to 1.
     */
    int level;
    int difficulty;

    /**
     * Frame that holds the inflated grid; it is made visible again when a star is spent.
     */
    LayoutFrame container;

    private Thread timerThread;

    /**
     * Static, so it holds the grid size of the most recently created game across instances.
     */
    private static int cellCount = 0;

    private Button oneOne, twoOne, twoTwo, threeOne, threeTwo, threeThree, 
            fourOne, fourTwo, fourThree, fourFour, fiveOne, fiveTwo,
            fiveThree, fiveFour, fiveFive;

    /**
     * Numbers shown on the grid; the typed answer is checked against this list.
     */
    private List<String> sequence;
    /**
     * The two addends of the current addition popup, as strings.
     */
    private List<String> operands;
    /**
     * Last parsed answer to the addition popup. It is kept when the input is left empty, so an
     * empty submit is compared against the previous value, which is 0 at first.
     */
    private int calcResult;

    private TextView lookOnceCountText = null;
    /**
     * Counts calls to advance. A value of 10000 means the next correct sum leads straight to the
     * answer popup, and 2 marks the second sum on higher difficulties.
     */
    private int attemptCount = 0;

    private EditText answerInput, calcInput;

    private PopupWindow answerPopup, calcPopup;

    private String bannerId;
    private LevelStore recordStore = null;
    private FrameLayout adContainer = null;
    private AdBanner banner = null;
    private View bannerView = null;
    boolean destroyed = false;
    /**
     * Read while the instance is being constructed, before onCreate; each use saves the count
     * back as the stars left.
     */
    private int lookOnceLeft = PrefsHelper.getInstance(this).getStarCount();

    Handler handler = new GameHandler(this);

    /**
     * Each call bumps attemptCount, then picks the puzzle from the difficulty and the level band
     * set by column 15 of GameConfig.thresholds. On the first difficulty, levels above
     * thresholds[0][15] up to thresholds[2][15] get one sum and the count is forced to 10000;
     * other levels go straight to the answer popup. On higher difficulties a sum with a larger
     * bound per band is shown. The count is only 1 here, so a correct sum calls advance again and
     * gives a second sum at count 2, after which the answer popup follows.
     */
    final void advance(){
        attemptCount++;
        if (difficulty == GameConfig.difficulties[0]) {
            if (level > GameConfig.thresholds[0][15]
                    && level <= GameConfig.thresholds[1][15]) {
                operands = CommonUtils.randomNumbers(2, 50);
                showCalculatePopup(operands);
                // Forcing the count past 2 makes the first branch of the sum check in onClick fail
                // and the second succeed, so one correct sum opens the answer popup.
                attemptCount = 10000;
            } else if (level > GameConfig.thresholds[1][15]
                    && level <= GameConfig.thresholds[2][15]) {
                operands = CommonUtils.randomNumbers(2, 100);
                showCalculatePopup(operands);
                attemptCount = 10000;
            } else
                showAnswerPopup();
        } else if (difficulty == GameConfig.difficulties[1]) {
            // On difficulties two to four, levels above thresholds[2][15] match no branch, so no
            // popup appears.
            if (level <= GameConfig.thresholds[0][15]) {
                operands = CommonUtils.randomNumbers(2, 100);
                showCalculatePopup(operands);
            } else if (level > GameConfig.thresholds[0][15]
                    && level <= GameConfig.thresholds[1][15]) {
                operands = CommonUtils.randomNumbers(2, 200);
                showCalculatePopup(operands);
            } else if (level > GameConfig.thresholds[1][15]
                    && level <= GameConfig.thresholds[2][15]) {
                operands = CommonUtils.randomNumbers(2, 300);
                showCalculatePopup(operands);
            }
        } else if (difficulty >= GameConfig.difficulties[2]) {
            // Difficulty four asks the same sums as three.
            if (level <= GameConfig.thresholds[0][15]) {
                operands = CommonUtils.randomNumbers(2, 400);
                showCalculatePopup(operands);
            } else if (level > GameConfig.thresholds[0][15]
                    && level <= GameConfig.thresholds[1][15]) {
                operands = CommonUtils.randomNumbers(2, 500);
                showCalculatePopup(operands);
            } else if (level > GameConfig.thresholds[1][15]
                    && level <= GameConfig.thresholds[2][15]) {
                operands = CommonUtils.randomNumbers(2, 600);
                showCalculatePopup(operands);
            }
        }

    }
    
    /**
     * Builds the addition popup from calculate_pop, shows the first two operands and routes its
     * commit button to onClick. operands must hold at least two entries.
     */
    private void showCalculatePopup(List<String> operands) {
        View view = getLayoutInflater().inflate(R.layout.calculate_pop, null);

        TextView textOne = (TextView) view.findViewById(R.id.one);
        TextView textTwo = (TextView) view.findViewById(R.id.two);
        ImageView commit = (ImageView) view
                .findViewById(R.id.calculate_commit);

        commit.setOnClickListener(this);

        calcInput = (EditText) view.findViewById(R.id.cal_add);

        textOne.setText(operands.get(0));
        textTwo.setText(operands.get(1));

        calcPopup = new PopupWindow(view,
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Style 0 shows the popup without animation. Being focusable lets the input field
                // take the keyboard, and touches outside do not dismiss it.
                calcPopup.setAnimationStyle(0);
       calcPopup.setFocusable(true);
       calcPopup.setOutsideTouchable(false);

       DisplayMetrics display = getScreenMetrics();
       int height = display.heightPixels;

       // The popup sits at the top centre, pushed down by a fifth of the screen height: on a
       // screen 1920 pixels high the offset is 384.
       calcPopup.showAtLocation(view, Gravity.TOP | Gravity.CENTER, 0,
               (int) (height * 0.2));
    }

    /**
     * Each call creates and starts a fresh GameTimerThread and replaces the reference; the earlier
     * thread is not touched here.
     */
    private void startTimer() {
        timerThread = new GameTimerThread(this);
        timerThread.start();
    }

    /**
     * Builds the answer popup with cancel, commit and look-once buttons, all routed to onClick,
     * and shows how many stars are left.
     */
    private void showAnswerPopup() {
        View view = getLayoutInflater().inflate(R.layout.answer_pop, null);

        ImageView cancel = (ImageView) view.findViewById(R.id.cancel);
        ImageView commit = (ImageView) view.findViewById(R.id.commit);

        ImageView lookOnce = (ImageView) view
                .findViewById(R.id.look_once);

        lookOnceCountText = (TextView) view.findViewById(R.id.look_once_times);

        // Concatenating with an empty string turns the int into text, because setText(int) would
        // treat the number as a resource id.
        lookOnceCountText.setText(lookOnceLeft+"");

        answerInput = (EditText) view.findViewById(R.id.numbers);

        cancel.setOnClickListener(this);
        commit.setOnClickListener(this);

        lookOnce.setOnClickListener(this);

        answerPopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        answerPopup.setFocusable(true);
        answerPopup.setOutsideTouchable(false);

        answerPopup.setAnimationStyle(R.style.popwin_anim_style);

        DisplayMetrics display = getScreenMetrics();
        int height = display.heightPixels;

        answerPopup.showAtLocation(view, Gravity.TOP | Gravity.CENTER, 0,
                (int) (height * 0.2));
    }
    
    /**
     * Reads the default display's metrics through the window service; both popups use only
     * heightPixels.
     */
    private DisplayMetrics getScreenMetrics(){
        DisplayMetrics displayMetrics = new DisplayMetrics();

        WindowManager windowManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);

        return displayMetrics;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.cancel: {
                // Cancel gives up the round: the activity finishes and no record is saved.
                answerPopup.dismiss();
                finish();
            }
                break;
            case R.id.look_once: {
                // With no stars left, only a toast appears and the popup stays open.
                if (lookOnceLeft <= 0) {
                    Toast.makeText(this, this.getString(R.string.look_once), Toast.LENGTH_LONG).show();
                } else {
                    lookOnceLeft--;
                    // The count is saved under "star", the key getStarCount reads, so a spent star
                    // stays spent in later games.
                    PrefsHelper.getInstance(this).saveInt("star", lookOnceLeft);
                    answerPopup.dismiss();
                    container.setVisibility(View.VISIBLE);

                    startTimer();
                }
            }
                break;
            case R.id.commit: {
                String text = answerInput.getText().toString();
                // An empty answer only shows a toast; the popup stays open for another try.
                if (text == null || "".equals(text)) {
                    Toast.makeText(this, this.getString(R.string.look_more),
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // Splitting on '#' turns "40#5#17" into three entries, and the count must equal
                // the grid size before any value is compared.
                String[] nums = text.split("#");
                if (nums.length != sequence.size()) {
                    Toast.makeText(this, this.getString(R.string.num_not_correct),
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                List<String> answers = Arrays.asList(nums);

                // containsAll ignores order and repeats: for grid [5, 17, 40], "40#5#17" passes,
                // while "5#5#17" has the right count but lacks 40 and fails.
                boolean isValid = answers.containsAll(sequence);

                if (isValid) {
                    // Stores level + 1 under the difficulty's key; LevelSelectActivity reads this
                    // string back as the highest reached level.
                    recordStore.saveLevel(String.valueOf(difficulty), String.valueOf(level + 1));

                    // Once the next level reaches thresholds[2][15], difficulty + 1 is stored
                    // under the key PrefsHelper.getDifficulty reads, which unlocks it in
                    // DifficultSelectActivity.
                    if (level + 1 >= GameConfig.thresholds[2][15]) {
                        // check whether finish all levels.
                        PrefsHelper.getInstance(GameActivity.this).saveInt("difficult select pref", difficulty + 1);
                    }

                    answerPopup.dismiss();

                    // SuccessActivity receives the finished level, the difficulty and the banner
                    // id.
                    Intent intent = new Intent(GameActivity.this, SuccessActivity.class);
                    intent.putExtra("level", level);
                    intent.putExtra("diff", difficulty);
                    intent.putExtra("banner", bannerId);

                    this.startActivity(intent);

                    this.finish();
                } else {
                    Toast.makeText(this,
                            this.getString(R.string.num_not_correct),
                            Toast.LENGTH_SHORT).show();
                }

            }
                break;

            case R.id.calculate_commit: {
                String cal = calcInput.getText().toString();
                
                if (cal == null || "".equals(cal)) {
                } else {
                    try{
                        calcResult = Integer.parseInt(cal);
                    } catch(Exception e) {
                        e.printStackTrace();
                        Toast.makeText(GameActivity.this,
                                GameActivity.this.getString(R.string.calculate_error),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                
                int operator1 = Integer.parseInt(operands.get(0));
                int operator2 = Integer.parseInt(operands.get(1));

                // Trace: operands "12" and "30" need 42. With attemptCount 1 (the first sum on
                // difficulty two or higher), the popup closes and advance asks a second sum. With
                // count 2, or 10000 on the first difficulty, the answer popup opens instead. A
                // wrong sum, or any other count, only shows a toast.
                if (calcResult == operator1 + operator2
                        && attemptCount < 2) {
                    calcPopup.dismiss();
                    advance();
                } else if (calcResult == operator2 + operator1
                        && (attemptCount == 10000 || attemptCount == 2)) {
                    calcPopup.dismiss();
                    showAnswerPopup();
                } else {
                    Toast.makeText(GameActivity.this,
                            GameActivity.this.getString(R.string.calculate_error),
                            Toast.LENGTH_SHORT).show();
                }

            }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.game_layout);

        container = (LayoutFrame) this.findViewById(R.id.mother_content);

        level = getIntent().getIntExtra("level current", 1);

        difficulty = getIntent().getIntExtra("difficult current", 1);

        bannerId = getIntent().getStringExtra("banner");

        // A difficulty that matches none of the last three entries of GameConfig.difficulties gets
        // the defficult_one layout.
        if (GameConfig.difficulties[3] == difficulty) {
            container.addView(View.inflate(this, R.layout.defficult_four, null));
        } else if (GameConfig.difficulties[2] == difficulty) {
            container.addView(View.inflate(this, R.layout.defficult_three, null));
        } else if (GameConfig.difficulties[1] == difficulty) {
            container.addView(View.inflate(this, R.layout.defficult_two, null));
        } else {
            container.addView(View.inflate(this, R.layout.defficult_one, null));
        }

        oneOne = (Button) this.findViewById(R.id.one_one);

        twoOne = (Button) this.findViewById(R.id.two_one);
        twoTwo = (Button) this.findViewById(R.id.two_two);

        threeOne = (Button) this.findViewById(R.id.three_one);
        threeTwo = (Button) this.findViewById(R.id.three_two);
        threeThree = (Button) this.findViewById(R.id.three_three);

        fourOne = (Button) this.findViewById(R.id.four_one);
        fourTwo = (Button) this.findViewById(R.id.four_two);
        fourThree = (Button) this.findViewById(R.id.four_three);
        fourFour = (Button) this.findViewById(R.id.four_four);

        fiveOne = (Button) this.findViewById(R.id.five_one);
        fiveTwo = (Button) this.findViewById(R.id.five_two);
        fiveThree = (Button) this.findViewById(R.id.five_three);
        fiveFour = (Button) this.findViewById(R.id.five_four);
        fiveFive = (Button) this.findViewById(R.id.five_five);

        adContainer = (FrameLayout) findViewById(R.id.banner_ad_container);

        // The first argument to randomNumbers is 3, 6, 10 or 15 for difficulties 1 to 4, which
        // matches the cellCount cases below. The second rises with the level band; for difficulty
        // 2 it is 300 up to level 5, then 350, 400, 450 and 500. Only difficulties 1 to 4 with
        // levels up to 48 assign sequence; any other pair leaves it null when its size is read.
        if (difficulty == 1 && level <= 5) {
            sequence = CommonUtils.randomNumbers(3, 100);
        } else if (difficulty == 1 && level > 5 && level <= 15) {

            sequence = CommonUtils.randomNumbers(3, 200);

        } else if (difficulty == 1 && level > 15 && level <= 25) {

            sequence = CommonUtils.randomNumbers(3, 300);

        } else if (difficulty == 1 && level > 25 && level <= 35) {

            sequence = CommonUtils.randomNumbers(3, 100);

        } else if (difficulty == 1 && level > 35 && level <= 48) {

            sequence = CommonUtils.randomNumbers(3, 200);
        }

        if (difficulty == 2 && level <= 5) {
            sequence = CommonUtils.randomNumbers(6, 300);
        } else if (difficulty == 2 && level > 5 && level <= 15) {

            sequence = CommonUtils.randomNumbers(6, 350);

        } else if (difficulty == 2 && level > 15 && level <= 25) {

            sequence = CommonUtils.randomNumbers(6, 400);

        } else if (difficulty == 2 && level > 25 && level <= 35) {

            sequence = CommonUtils.randomNumbers(6, 450);

        } else if (difficulty == 2 && level > 35 && level <= 48) {

            sequence = CommonUtils.randomNumbers(6, 500);
        }

        if (difficulty == 3 && level <= 5) {
            sequence = CommonUtils.randomNumbers(10, 550);
        } else if (difficulty == 3 && level > 5 && level <= 15) {

            sequence = CommonUtils.randomNumbers(10, 600);

        } else if (difficulty == 3 && level > 15 && level <= 25) {

            sequence = CommonUtils.randomNumbers(10, 650);

        } else if (difficulty == 3 && level > 25 && level <= 35) {

            sequence = CommonUtils.randomNumbers(10, 700);

        } else if (difficulty == 3 && level > 35 && level <= 48) {

            sequence = CommonUtils.randomNumbers(10, 999);
        }

        if (difficulty == 4 && level <= 5) {
            sequence = CommonUtils.randomNumbers(15, 550);
        } else if (difficulty == 4 && level > 5 && level <= 15) {

            sequence = CommonUtils.randomNumbers(15, 600);

        } else if (difficulty == 4 && level > 15 && level <= 25) {

            sequence = CommonUtils.randomNumbers(15, 650);

        } else if (difficulty == 4 && level > 25 && level <= 35) {

            sequence = CommonUtils.randomNumbers(15, 700);

        } else if (difficulty == 4 && level > 35 && level <= 48) {

            sequence = CommonUtils.randomNumbers(15, 999);
        }

        cellCount = sequence.size();

        // Only the buttons in the inflated layout are filled; each grid holds the rows of the
        // smaller ones, so every number from index 0 up gets its button.
        if (cellCount == 15) {
            fiveFive.setText(sequence.get(14));
            fiveFour.setText(sequence.get(13));
            fiveThree.setText(sequence.get(12));
            fiveTwo.setText(sequence.get(11));
            fiveOne.setText(sequence.get(10));
        }
        if (cellCount >= 10) {
            fourFour.setText(sequence.get(9));
            fourThree.setText(sequence.get(8));
            fourTwo.setText(sequence.get(7));
            fourOne.setText(sequence.get(6));
        }
        if (cellCount >= 6) {
            // Row three takes indices 3 to 5 and row four 6 to 9, continuing after row two's 1 and
            // 2.
            threeOne.setText(sequence.get(3));
            threeTwo.setText(sequence.get(4));
            threeThree.setText(sequence.get(5));
        }
        oneOne.setText(sequence.get(0));
        twoOne.setText(sequence.get(1));
        twoTwo.setText(sequence.get(2));

        startTimer();

        // LevelStore is opened here and used only when a correct answer is saved.
        recordStore = new LevelStore(this);

        if (bannerView != null) {
            int index = adContainer.indexOfChild(bannerView);
            if (index >= 0) {
                adContainer.removeView(bannerView);
            }
        }
        // Shows the banner in adContainer with the id from the "banner" extra and keeps its view.
        banner = Ads.showBannerAd(this, adContainer, bannerId);
        bannerView = banner.getView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Package-visible flag recording that the activity has been destroyed.
        destroyed = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
