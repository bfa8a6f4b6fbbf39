/*
 * Waits three seconds, then sends empty message 0 to SuccessActivity's handler to advance to the
 * next level; an interrupted sleep sends the message at once.
 */
package com.valtaza.longer.memory.ui;

final class SuccessDelayTask implements Runnable {
    private SuccessActivity activity;

    SuccessDelayTask(SuccessActivity activity) {
        this.activity = activity;
    }

    //3000ms后跳转到下一关的页面
    public final void run() {
        try {
            Thread.sleep(3000L);
            this.activity.handler.sendEmptyMessage(0);
        } catch (InterruptedException e) {
            this.activity.handler.sendEmptyMessage(0);
            e.printStackTrace();
        }
    }
}
