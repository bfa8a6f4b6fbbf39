package com.valtaza.longer.memory.ui;

import android.view.View;

final class DifficultBackListener implements View.OnClickListener {
    private DifficultSelectActivity activity;

    DifficultBackListener(DifficultSelectActivity paramDifficultSelectActivity) {
        this.activity = paramDifficultSelectActivity;
    }


    //"点击“返回按钮”的动作"
    public final void onClick(View paramView) {
        this.activity.finish();
    }
}
