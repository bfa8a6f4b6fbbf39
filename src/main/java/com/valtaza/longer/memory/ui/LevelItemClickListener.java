/*
 * Starts GameActivity for a tapped cell on one difficulty page when
 * LevelSelectActivity.isLevelUnlocked allows it. The extras carry the difficulty, the level number
 * and the banner tag.
 */
package com.valtaza.longer.memory.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valtaza.longer.memory.util.GameConfig;

//每一个grid view的click事件，触发相应的关卡游戏
final class LevelItemClickListener implements AdapterView.OnItemClickListener {
    //所属的面板适配器
    private LevelPagerAdapter parent;
    //记录打开的面板(level1, level2, level3)
    private final int difficulty;

    LevelItemClickListener(LevelPagerAdapter parent, int position) {
        this.parent = parent;
        this.difficulty = position;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // This is the same unlock call LevelGridAdapter uses to draw the cell, so taps on cells
        // drawn as locked do nothing.
        if (LevelSelectActivity.isLevelUnlocked(this.parent.activity, this.difficulty, position)) {
            Intent intent = new Intent(this.parent.activity, GameActivity.class);
            // The difficulty extra comes from the activity's difficulty field. This listener's
            // page index only picks the row of GameConfig.levels, and the level extra is the
            // number found there, not the 0-based cell position.
            intent.putExtra("difficult current", this.parent.activity.difficulty);
            intent.putExtra("level current", GameConfig.levels[difficulty][position]);
            intent.putExtra("banner", this.parent.activity.bannerId);
            this.parent.activity.startActivity(intent);
        }
    }
}
