/*
 * Loops while SuccessActivity.running is true, sleeping five seconds and then sending message 1 so
 * SuccessHandler adds a particle. The flag is checked only before each sleep, so one message can
 * still arrive after a pause.
 */
package com.valtaza.longer.memory.ui;

final class SuccessRefreshTask implements Runnable {
    private SuccessActivity activity;

    SuccessRefreshTask(SuccessActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        while (this.activity.running) {
            try {
                Thread.sleep(5000L);
                //每5000ms通知一次，生成新的粒子
                this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1));
            } catch (InterruptedException e) {
                this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1));
                e.printStackTrace();
            }
        }
    }
}
