/*
 * Opens LevelSelectActivity for a tapped difficulty row only when
 * DifficultSelectActivity.isUnlocked accepts that position; taps on other rows do nothing.
 */
package com.valtaza.longer.memory.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class DifficultItemClickListener implements AdapterView.OnItemClickListener {
    private DifficultSelectActivity activity;

    DifficultItemClickListener(DifficultSelectActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (DifficultSelectActivity.isUnlocked(this.activity, position)) {
            Intent intent = new Intent(this.activity, LevelSelectActivity.class);
            //记下当前点击的banner与难度等级（level） + 1
            intent.putExtra("banner", this.activity.bannerId);
            // The list position is 0-based but this extra is 1-based, so tapping the first row
            // sends 1 and the third row sends 3.
            intent.putExtra("difficult current", position + 1);
            this.activity.startActivity(intent);
        }
    }
}
