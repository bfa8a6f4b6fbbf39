/*
 * Click handler that finishes LevelSelectActivity, so the screen below it in the back stack shows
 * again.
 */
package com.valtaza.longer.memory.ui;

import android.view.View;

//点击自添加的“返回按钮”的动作
final class LevelBackListener implements View.OnClickListener {
    private LevelSelectActivity activity;

    LevelBackListener(LevelSelectActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
