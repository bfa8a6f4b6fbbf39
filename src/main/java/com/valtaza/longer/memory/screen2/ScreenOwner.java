package com.valtaza.longer.memory.screen2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registers a ScreenReceiver for screen on, screen off and unlock, and holds the callback it
 * forwards to.
 */
public final class ScreenOwner {
	ScreenCallback	callback	= null;

	private Context	context		= null;

	public ScreenOwner(final Context context) {
		this.context = context;
	}

	/**
	 * Each call replaces the callback and registers one more receiver; nothing here unregisters a
	 * receiver.
	 */
	public final void begin(ScreenCallback callback) {
		this.callback = callback;
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		context.registerReceiver(new ScreenReceiver(this, (byte) 0), filter);
	}
}
