/*
 * Turns a broadcast into a call on the monitor's listener, chosen by the broadcast's reason extra.
 */
package com.valtaza.longer.memory.screen2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * ScreenMonitor's receiver: reads the reason of a close-system-dialogs broadcast.
 */
final class ScreenReceiverHolder extends BroadcastReceiver {

	private ScreenMonitor	monitor	= null;

	ScreenReceiverHolder(final ScreenMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		String reason = intent.getStringExtra("reason");
		// Comparing from the literal's side means a missing reason (null) matches neither branch,
		// so it is ignored, as is any other reason. A match needs monitor.listener to be set.
		if ("homekey".equals(reason)) { // Home键
			monitor.listener.onScreenOn();
		} else if ("recentapps".equals(reason)) { // 最近任务键
			monitor.listener.onScreenOff();
		}
	}
}
