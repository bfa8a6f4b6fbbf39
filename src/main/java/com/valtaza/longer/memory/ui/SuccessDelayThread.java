/*
 * A Thread that runs the task passed to it, such as a SuccessDelayTask.
 */
package com.valtaza.longer.memory.ui;

final class SuccessDelayThread extends Thread {
    SuccessDelayThread(SuccessActivity activity, Runnable task) {
        super(task);
    }
}
