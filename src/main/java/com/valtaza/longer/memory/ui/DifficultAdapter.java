package com.valtaza.longer.memory.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtaza.longer.memory.R;

import java.util.Arrays;

/*该类用于把各个难度放置到画面上去。*/
final class DifficultAdapter extends BaseAdapter {
    private DifficultSelectActivity activity;

    private DifficultAdapter(DifficultSelectActivity paramDifficultSelectActivity) {
        this.activity = paramDifficultSelectActivity;
    }

    DifficultAdapter(DifficultSelectActivity paramDifficultSelectActivity, byte paramByte) {
        this(paramDifficultSelectActivity);
    }

    public final int getCount() {
        // Fixed at 4 rows; levelNames and difficultyIcons must hold at least 4 entries or getView
        // goes out of bounds.
        return 4;
    }

    public final Object getItem(int paramInt) {
        return paramInt;
    }

    public final long getItemId(int paramInt) {
        return paramInt;
    }

    public final View getView(int position, View paramView, ViewGroup paramViewGroup) {
        //创建view
        if (paramView == null) {
            paramView = View.inflate(this.activity, R.layout.defficult_select_item, null);
        }
        //取得难度名字
        this.activity.levelNames = Arrays.asList(this.activity.getResources().getStringArray(R.array.select_difficulty));
        TextView difficultText = (TextView) paramView.findViewById(R.id.difficult_text);
        ImageView levelImage = (ImageView) paramView.findViewById(R.id.difficult_image_level);
        ImageView lockIcon = (ImageView) paramView.findViewById(R.id.isLocked);
        difficultText.setText((CharSequence) this.activity.levelNames.get(position));
        levelImage.setBackgroundResource(this.activity.difficultyIcons[position]);
        // maxDifficulty is 1-based: with maxDifficulty 2, rows 0 and 1 show no lock and rows 2 and
        // 3 show the lock icon.
        if (this.activity.maxDifficulty >= position + 1) {
            // The lock image must be cleared on unlocked rows because recycled views may still
            // carry it.
            lockIcon.setBackgroundDrawable(null);
        } else {
            lockIcon.setBackgroundResource(R.drawable.lock);
        }
        return paramView;
    }
}
