/*
 * Reads and writes game settings in the private "Mmemory" shared preferences: the unlocked
 * difficulty, a long under "is same day pref", the sound switch and the star count, plus generic
 * int and long writers. getInstance keeps the first context it receives and uses it for every
 * later call. Without a context, as after the no-argument constructor, each getter returns its
 * default and each writer returns false.
 */
package com.valtaza.longer.memory.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {
    private static PrefsHelper instance = null;

    private Context context;

    public PrefsHelper(){}

    public PrefsHelper(Context context) {
        this.context = context;
    }

    public static PrefsHelper getInstance(Context context){
        if(null == instance) {
            instance = new PrefsHelper(context);
        }

        return instance;
    }

    public final int getDifficulty(){
        if(null != context) {
            // Defaults to 1, so the first difficulty is open before anything is saved;
            // GameActivity raises it by writing difficulty + 1 under the same key.
            return context.getSharedPreferences("Mmemory", Context.MODE_PRIVATE).getInt("difficult select pref", 1);
        }

        return 1;
    }

    public final boolean saveInt(String key, int value) {
        if(null != context) {
            SharedPreferences.Editor editor = context.getSharedPreferences("Mmemory", Context.MODE_PRIVATE).edit();

            // commit writes synchronously and returns whether the write succeeded, and that result
            // is passed back.
            return editor.putInt(key, value).commit();
        }

        return false;
    }

    public final boolean saveLong(String key, long value) {
        if(null != context) {
            SharedPreferences.Editor editor = context.getSharedPreferences("Mmemory", Context.MODE_PRIVATE).edit();
            
            return editor.putLong(key, value).commit();
        }
        
        return false;
    }

    public final long getSameDayTime(){
        if(null != context) {
            return context.getSharedPreferences("Mmemory", Context.MODE_PRIVATE).getLong("is same day pref", 0);
        }

        return 0L;
    }

    public final boolean setSoundEnabled(boolean playable) {
        if(null != context) {
            SharedPreferences.Editor editor = context.getSharedPreferences("Mmemory", Context.MODE_PRIVATE).edit();

            return editor.putBoolean("is sound play", playable).commit();
        }

        return false;
    }

    public final boolean isSoundEnabled() {
        if(null != context) {
            // Sound is on by default.
            return context.getSharedPreferences("Mmemory", Context.MODE_PRIVATE).getBoolean("is sound play", true);
        }

        return true;
    }
    
    public final int getStarCount(){
        if(null != context) {
            // "star" starts at 0; GameActivity writes the decremented count back under this key.
            return context.getSharedPreferences("Mmemory", Context.MODE_PRIVATE).getInt("star", 0);
            
        }
        
        return 0;
    }
}
