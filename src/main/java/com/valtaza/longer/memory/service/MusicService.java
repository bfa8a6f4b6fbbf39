/*
 * Start-only service that plays background music for as long as it runs. onCreate builds a
 * MusicPlayer and starts a looping track, and onDestroy stops and releases it. onBind returns
 * null, so clients cannot bind.
 */
package com.valtaza.longer.memory.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.valtaza.longer.memory.R;
import com.valtaza.longer.memory.util.MusicPlayer;

import java.util.Random;

public class MusicService extends Service {
    private static final int[] tracks = {R.raw.background1};

    private static final Random random = new Random();

    private MusicPlayer player = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        player = new MusicPlayer(this);

        // The table holds one track, so nextInt(1) always yields index 0.
        int index = random.nextInt(tracks.length);
        int track = tracks[index];

        player.play(track, true);
    }


    @Override
    public void onDestroy() {
        player.stop();
    }

}
