/*
 * Provides three pages, one per difficulty index 0 to 2, for LevelSelectActivity. Each page's
 * GridView gets a LevelGridAdapter and a LevelItemClickListener built with the same index, so
 * drawing and tapping use the same row of GameConfig.levels.
 */
package com.valtaza.longer.memory.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.valtaza.longer.memory.R;

final class LevelPagerAdapter extends BaseAdapter {
    /**
     * Package-visible so LevelItemClickListener can reach the activity through this adapter.
     */
    LevelSelectActivity activity;

    private LevelPagerAdapter(LevelSelectActivity activity) {
        this.activity = activity;
    }

    LevelPagerAdapter(LevelSelectActivity activity, byte unused) {
        this(activity);
    }

    public final int getCount() {
        return 3;
    }

    public final Object getItem(int position) {
        return position;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(this.activity, R.layout.level_select_item, null);
        }
        GridView gridView = (GridView) convertView.findViewById(R.id.level_gridview);
        // A transparent selector hides the default highlight on pressed cells.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setAdapter(new LevelGridAdapter(this.activity, position));
        gridView.setOnItemClickListener(new LevelItemClickListener(this, position));
        return convertView;
    }
}
