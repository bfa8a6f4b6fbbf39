/*
 * Fills one page's grid with sixteen level cells for a single difficulty. Each cell is labelled
 * with its number from GameConfig.levels and gets an open or locked background, as
 * LevelSelectActivity.isLevelUnlocked decides.
 */
package com.valtaza.longer.memory.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtaza.longer.memory.R;
import com.valtaza.longer.memory.util.GameConfig;

//每一个Difficult(1, 2, 3)会通过一个gridview画出16个关卡的面板，用这个方法实现。
final class LevelGridAdapter extends BaseAdapter {
    private LevelSelectActivity activity;

    //关卡信息以及难度的信息
    private int difficulty;

    public LevelGridAdapter(LevelSelectActivity activity, int difficulty) {
        this.activity = activity;
        // difficulty is the page index from LevelPagerAdapter, 0 to 2, and selects the row of
        // GameConfig.levels.
        this.difficulty = difficulty;
    }

    public final int getCount() {
        // Sixteen cells per page, so each row of GameConfig.levels needs at least sixteen entries.
        return 16;
    }

    public final Object getItem(int position) {
        return position;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.level_gridview_item, null);
        }
        ImageView imageview = (ImageView) convertView.findViewById(R.id.image_view_level);
        TextView textView = (TextView) convertView.findViewById(R.id.tv_level);
        // Joining with an empty string makes the number text; a bare int passed to setText would
        // be taken as a string resource id.
        textView.setText("" + GameConfig.levels[this.difficulty][position]);

        if (LevelSelectActivity.isLevelUnlocked(activity, this.difficulty, position)) {

            imageview.setBackgroundResource(R.drawable.select_btn_current);
        } else {
            imageview.setBackgroundResource(R.drawable.select_btn_lock);
        }
        return convertView;
    }
}
