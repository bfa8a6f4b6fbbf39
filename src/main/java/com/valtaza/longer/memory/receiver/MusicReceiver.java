/*
 * Starts the music service by its action string whenever a broadcast this receiver is registered
 * for arrives.
 */
package com.valtaza.longer.memory.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MusicReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        context.startService(new Intent("com.valtaza.longer.memory.service.MusicService"));
    }

}
