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

    LevelItemClickListener(LevelPagerAdapter paramLevelPagerAdapter, int position) {
        this.parent = paramLevelPagerAdapter;
        this.difficulty = position;
    }

    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int position, long paramLong) {
        // Locked cells do nothing; only unlocked levels launch a game.
        if (LevelSelectActivity.isLevelUnlocked(this.parent.activity, this.difficulty, position)) {
            Intent localIntent = new Intent(this.parent.activity, GameActivity.class);
            // Sends the activity's difficulty field, while the level value is read with this
            // panel's index.
            localIntent.putExtra("difficult current", this.parent.activity.difficulty);
            // Passes the real level number from GameConfig, not the grid position.
            localIntent.putExtra("level current", GameConfig.levels[difficulty][position]);
            localIntent.putExtra("banner", this.parent.activity.bannerId);
            this.parent.activity.startActivity(localIntent);
        }
    }
}
