/*
 * Click handler that finishes DifficultSelectActivity, so the screen below it in the back stack
 * shows again.
 */
package com.valtaza.longer.memory.ui;

import android.view.View;

final class DifficultBackListener implements View.OnClickListener {
    private DifficultSelectActivity activity;

    DifficultBackListener(DifficultSelectActivity activity) {
        this.activity = activity;
    }


    //"点击“返回按钮”的动作"
    public final void onClick(View view) {
        this.activity.finish();
    }
}
