package com.valtaza.longer.memory.ui;

import com.valtaza.longer.memory.util.GameConfig;

final class GameTimerThread extends Thread {
    private GameActivity activity;

    GameTimerThread(GameActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        try {
            // Sleeps 5 s on the first difficulty; the second waits 10 s, the third and fourth 20 s,
            // and 15 or 25 s past level levels[1][6], before sending message 0.
            if (activity.difficulty == GameConfig.difficulties[0]) {
                Thread.sleep(5000L);
            } else if (activity.difficulty == GameConfig.difficulties[1]) {
                if (activity.level <= GameConfig.levels[1][6]) {
                    Thread.sleep(10000L);
                } else {
                    Thread.sleep(15000L);
                }
            } else if (activity.difficulty >= GameConfig.difficulties[2]) {
                if (activity.level <= GameConfig.levels[1][6]) {
                    Thread.sleep(20000L);
                } else {
                    Thread.sleep(25000L);
                }
            }
            // Any difficulty not matched sends the message at once with no wait.
            activity.handler.sendMessage(activity.handler.obtainMessage(0));
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }
}
