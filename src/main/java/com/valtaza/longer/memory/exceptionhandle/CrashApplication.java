/*
 * Installs the application object as the process-wide handler for uncaught exceptions and
 * remembers the handler that was there before. On a crash it stops the music service and finishes
 * each activity in the shared static list. It then hands the thread and throwable to the earlier
 * handler, so the normal crash handling still runs.
 */
package com.valtaza.longer.memory.exceptionhandle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class CrashApplication extends Application implements
        Thread.UncaughtExceptionHandler {

    // 系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;

    private Intent musicIntent;

    private static List<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();

        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

        musicIntent = new Intent("com.valtaza.longer.memory.service.MusicService");
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        stopService(musicIntent);

        if (activities != null & activities.size() > 0) {
            for(int i=0; i<activities.size(); i++){
                activities.get(i).finish();
            }
        }

        defaultHandler.uncaughtException(thread, e);
    }

}
