/*
 * Wraps a SoundPool of up to 25 concurrent music-stream sounds, mapping small integer keys to
 * loaded sample ids. init must run before loadSound or play, and play needs a key that was loaded.
 */
package com.valtaza.longer.memory.screen;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public final class SoundPlayer {
	private SoundPool soundPool;
	private HashMap<Integer,Integer> soundIds;
	private int volume;
	
	public final void play(int keyId,int flag){
		int id = this.soundIds.get(keyId);
		this.soundPool.play(id, this.volume, this.volume, 1, 0, 1.0F);
	}
	
	public final void init(Context context) {
		// 最多可有 25 个音效同时播发
		soundPool = new SoundPool(25, AudioManager.STREAM_MUSIC, 100);
		soundIds = new HashMap<Integer, Integer>();
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// 返回当前 AudioManager 对象的音量值
		volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
	
	public final void loadSound(Context context, int keyId, int priority) {
		// The priority argument is used as the map key and keyId as the resource, matching how
		// ParticleView passes R.raw ids with keys 0 to 2.
		this.soundIds.put(priority, this.soundPool.load(context, keyId, 1));
	}

}
