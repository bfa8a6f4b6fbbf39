/*
 * Wraps one MediaPlayer reference for a context. play creates a player for a raw resource, sets it
 * to loop, starts it and attaches the completion listener; stop stops and releases it.
 */
package com.valtaza.longer.memory.util;

import android.content.Context;
import android.media.MediaPlayer;

public final class MusicPlayer {
    // 上下文
    private Context context = null;
    // 音乐播放器
    private MediaPlayer player = null;

    private MediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);

    public MusicPlayer(Context context) {
        this.context = context;
    }

    // 停止，并释放资源
    public final void stop() {
        if (player != null) {
            player.stop();
            player.release();
            // Clearing the reference makes a second stop a no-op.
            player = null;
        }
    }

    // 循环播放指定的音乐资源
    public final void play(int resId, boolean swipe) {
        player = MediaPlayer.create(context, resId);
        // MediaPlayer.create returns null when the resource cannot be opened, and then nothing
        // plays.
        if (player != null) {
            player.setLooping(true);
            player.start();
            player.setOnCompletionListener(completionListener);
        }
    }
}
