/*
 * Draws the four rows of DifficultSelectActivity's difficulty list. Each row shows a name from a
 * string-array resource, an icon from the activity's difficultyIcons, and a lock mark decided by
 * the activity's maxDifficulty.
 */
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
    /**
     * The owning activity. getView reads its fields on every call and also writes its levelNames.
     */
    private DifficultSelectActivity activity;

    private DifficultAdapter(DifficultSelectActivity activity) {
        this.activity = activity;
    }

    DifficultAdapter(DifficultSelectActivity activity, byte unused) {
        this(activity);
    }

    public final int getCount() {
        // A fixed count, so positions run 0 to 3, and both the name array and difficultyIcons need
        // at least four entries.
        return 4;
    }

    public final Object getItem(int position) {
        return position;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        //创建view
        if (convertView == null) {
            convertView = View.inflate(this.activity, R.layout.defficult_select_item, null);
        }
        //取得难度名字
        this.activity.levelNames = Arrays.asList(this.activity.getResources().getStringArray(R.array.select_difficulty));
        // On every call the name list is rebuilt from resources and stored on the activity before
        // these lookups.
        TextView difficultText = (TextView) convertView.findViewById(R.id.difficult_text);
        ImageView levelImage = (ImageView) convertView.findViewById(R.id.difficult_image_level);
        ImageView lockIcon = (ImageView) convertView.findViewById(R.id.isLocked);
        difficultText.setText(this.activity.levelNames.get(position));
        levelImage.setBackgroundResource(this.activity.difficultyIcons[position]);
        // Positions are 0-based and maxDifficulty is compared 1-based. With maxDifficulty 2,
        // positions 0 and 1 show no lock, and positions 2 and 3 show the lock.
        if (this.activity.maxDifficulty >= position + 1) {
            // Clearing the background matters because a recycled convertView may still carry the
            // lock from another row.
            lockIcon.setBackgroundDrawable(null);
        } else {
            lockIcon.setBackgroundResource(R.drawable.lock);
        }
        return convertView;
    }
}
