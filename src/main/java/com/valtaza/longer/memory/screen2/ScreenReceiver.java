/*
 * Broadcast receiver that reads each incoming action and forwards screen-on and screen-off to the
 * callback held by its owner. The owner is fixed at construction through the package-visible
 * constructor, which delegates to the private one that stores it.
 */
package com.valtaza.longer.memory.screen2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenReceiver extends BroadcastReceiver {

	private String				action	= null;

	private ScreenOwner	owner		= null;

	private ScreenReceiver(final ScreenOwner owner) {
		super();
		this.owner = owner;
	}

	ScreenReceiver(final ScreenOwner owner, byte marker) {
		this(owner);
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		action = intent.getAction();
		if (Intent.ACTION_SCREEN_ON.equals(action)) { // screen on
			owner.callback.onScreenOn();
		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // screen off

			owner.callback.onScreenOff();
		} else if (Intent.ACTION_USER_PRESENT.equals(action)) { // unlock

			ScreenCallback callback = owner.callback;
		}
	}
}
