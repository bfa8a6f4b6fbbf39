/*
 * Wraps the registration of a screen broadcast receiver against the given context. setListener
 * must come first, because it stores the listener and builds the receiver. Until then, register
 * and unregister do nothing.
 */
package com.valtaza.longer.memory.screen2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ScreenMonitor {
	ScreenListener	listener		= null;

	private Context	context			= null;

	private ScreenReceiverHolder	receiver		= null;

	@SuppressWarnings("deprecation")
	private IntentFilter			filter			= null;

	public ScreenMonitor(final Context context) {
		this.context = context;
		// The filter matches only ACTION_CLOSE_SYSTEM_DIALOGS broadcasts.
		filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	}

	public final void register() {
		if (receiver != null) {
			context.registerReceiver(receiver, filter);
		}
	}

	public final void setListener(ScreenListener listener) {
		this.listener = listener;
		receiver = new ScreenReceiverHolder(this);
	}

	public final void unregister() {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
		}
	}
}
