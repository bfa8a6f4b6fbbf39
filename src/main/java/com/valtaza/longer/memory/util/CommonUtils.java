package com.valtaza.longer.memory.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * Random numbers, screen size and calendar helpers shared by the screens.
 */
public final class CommonUtils {

    /**
     * count random whole numbers from 0 to bound - 1, as strings.
     */
    public static List<String> randomNumbers(int count, int bound) {
        // bound must be positive or nextInt throws IllegalArgumentException. A count of zero or
        // less gives an empty list. For example, randomNumbers(3, 10) may give ["4", "0", "9"].
        Random random = new Random();
        List<String> numbers = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            numbers.add(String.valueOf(random.nextInt(bound)));
        }
        return numbers;
    }

    private static DisplayMetrics metrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    // 屏幕宽度（像素）
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    // 屏幕高度（像素）
    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * Whether both times fall on the same local calendar day.
     */
    public static boolean isSameDay(long first, long second) {
        // Uses the default time zone. 23:30 and 00:30 the next day are one hour apart, yet they
        // fall on different days.
        Calendar one = Calendar.getInstance();
        one.setTimeInMillis(first);
        Calendar two = Calendar.getInstance();
        two.setTimeInMillis(second);
        return one.get(Calendar.YEAR) == two.get(Calendar.YEAR)
                && one.get(Calendar.DAY_OF_YEAR) == two.get(Calendar.DAY_OF_YEAR);
    }
}
