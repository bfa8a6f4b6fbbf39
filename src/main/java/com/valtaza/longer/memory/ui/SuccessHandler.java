/*
 * Handles SuccessActivity's two messages on the thread that created it. Message 0 finishes the
 * screen and starts GameActivity for the next level; message 1 adds a particle at a random point
 * while the activity is running.
 */
package com.valtaza.longer.memory.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.valtaza.longer.memory.util.CommonUtils;
import com.valtaza.longer.memory.util.GameConfig;

final class SuccessHandler extends Handler {
    private SuccessActivity activity;

    SuccessHandler(SuccessActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // finish comes before the next level is chosen, so this screen closes even when
                // the branch below breaks out early.
                this.activity.finish();
                //第48关之后进入下一难度的第1关
                if (this.activity.levelNumber == 48) {
                    // The last difficulty has no next one: the player stays on the level screen.
                    if (this.activity.difficultyNumber == GameConfig.difficulties[GameConfig.difficulties.length - 1]) {
                        break;
                    }
                    // Level 48 rolls over, so level 48 of difficulty 1 leads to level 1 of
                    // difficulty 2.
                    this.activity.levelNumber = 1;
                    this.activity.difficultyNumber = (1 + this.activity.difficultyNumber);
                } else {
                    // Any other level goes up by one, so 12 becomes 13 within the same difficulty.
                    this.activity.levelNumber = (1 + this.activity.levelNumber);
                }
                Intent intent = new Intent(this.activity, GameActivity.class);
                intent.putExtra("difficult current", this.activity.difficultyNumber);
                intent.putExtra("level current", this.activity.levelNumber);
                intent.putExtra("banner", this.activity.bannerTag);
                this.activity.startActivity(intent);
                break;
            case 1:
                // Particles are skipped while running is false, so a refresh message that arrives
                // after onPause adds nothing.
                if (this.activity.running) {
                    this.activity.gameBoard.spawnParticle(this.activity.nextRandom(CommonUtils.getScreenWidth(this.activity)), this.activity.nextRandom(CommonUtils.getScreenHeight(this.activity)));
                }
                break;
        }
    }
}
