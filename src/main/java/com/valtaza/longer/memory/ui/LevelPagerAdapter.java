package com.valtaza.longer.memory.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.valtaza.longer.memory.R;

final class LevelPagerAdapter extends BaseAdapter {
    LevelSelectActivity activity;

    private LevelPagerAdapter(LevelSelectActivity paramLevelSelectActivity) {
        this.activity = paramLevelSelectActivity;
    }

    LevelPagerAdapter(LevelSelectActivity paramLevelSelectActivity, byte paramByte) {
        this(paramLevelSelectActivity);
    }

    public final int getCount() {
        // Three pages, one per difficulty index 0 to 2, each used as the first index into
        // GameConfig.levels.
        return 3;
    }

    public final Object getItem(int paramInt) {
        return Integer.valueOf(paramInt);
    }

    public final long getItemId(int paramInt) {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        if (paramView == null) {
            paramView = View.inflate(this.activity, R.layout.level_select_item, null);
        }
        GridView localAdapterView = (GridView) paramView.findViewById(R.id.level_gridview);
        // A transparent selector hides the default highlight when a cell is pressed.
        localAdapterView.setSelector(new ColorDrawable(0));
        // A new adapter and click listener are set on each call, so a recycled page always shows
        // its own difficulty.
        LevelGridAdapter localLevelGridAdapter = new LevelGridAdapter(this.activity, paramInt);
        localAdapterView.setAdapter(localLevelGridAdapter);
        localAdapterView.setOnItemClickListener(new LevelItemClickListener(this, paramInt));
        return paramView;
    }
}
