/*
 * Reacts to message 0, the kind GameTimerThread sends, by hiding the activity's container and
 * calling advance.
 */
package com.valtaza.longer.memory.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class GameHandler extends Handler {
    private GameActivity activity;

    GameHandler(GameActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The destroyed check stops a late timer message from touching the views of an
                // activity that has already gone.
                if (!activity.destroyed) {
                    activity.container.setVisibility(View.GONE);
                    activity.advance();
                }
                break;
        }
        super.handleMessage(msg);
    }
}
