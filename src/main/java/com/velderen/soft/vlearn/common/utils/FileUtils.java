/*
 * Formats a byte count as text in k, M or G.
 */
package com.velderen.soft.vlearn.common.utils;

import java.util.Locale;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 文件大小显示：不足1M按k显示，如 "0k"、"356k"、"1.5M"
     */
    public static String getFileSizeStr(long size) {
        if (size < 1024 * 1024) {
            // Rounds up to whole k: 0 gives 0k, 1 gives 1k, 1025 gives 2k.
            return (size + 1023) / 1024 + "k";
        }
        if (size < 1024 * 1024 * 1024) {
            // One decimal, e.g. 1572864 bytes gives 1.5M.
            return String.format(Locale.CHINA, "%.1fM", size / (1024f * 1024f));
        }
        return String.format(Locale.CHINA, "%.1fG", size / (1024f * 1024f * 1024f));
    }
}
