/*
 * Completion callback that MusicPlayer installs on its MediaPlayer. When playback completes, it
 * calls the owner's stop, which stops and releases the player and clears the reference.
 */
package com.valtaza.longer.memory.util;

import android.media.MediaPlayer;

final class CompletionListener implements MediaPlayer.OnCompletionListener{
    private MusicPlayer player = null;

    CompletionListener(MusicPlayer player) {
        this.player = player;
    }

    /* (non-Javadoc)
     * @see android.media.MediaPlayer.OnCompletionListener#onCompletion(android.media.MediaPlayer)
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        player.stop();
    }
}
