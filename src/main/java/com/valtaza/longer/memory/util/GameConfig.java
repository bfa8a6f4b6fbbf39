package com.valtaza.longer.memory.util;

/**
 * The game's fixed numbers: the difficulty values the screens pass, and the level number at each
 * cell of the three level pages.
 */
public final class GameConfig {
    // 难度 1 到 4
    public static final int[] difficulties = {1, 2, 3, 4};

    // 三页，每页16关，共48关
    public static final int[][] levels = {
            {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16},
            {17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32},
            {33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48}
    };

    /**
     * The level at each cell, compared with the highest level saved to unlock it; the same
     * numbers as levels.
     */
    public static final int[][] thresholds = levels;
}
