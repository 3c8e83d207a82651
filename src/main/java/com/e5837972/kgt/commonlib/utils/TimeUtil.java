/*
 * Turns epoch-millisecond timestamps into date-time, date-only or time-only text, building a new
 * SimpleDateFormat on each call so no formatter is shared between threads.
 */
package com.e5837972.kgt.commonlib.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil {

    /**
     * 时间戳转换为 yyyy-MM-dd HH:mm:ss 格式
     */
    public static String ts2Str(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        // The long is boxed and read as milliseconds since the epoch in the default time zone; 0
        // yields 1970-01-01 00:00:00 under UTC.
        return format.format(timeStamp);
    }

    /**
     * 时间戳转 yyyy-MM-dd
     */
    public static String ts2DateStr(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        return format.format(timeStamp);
    }

    /**
     * 时间戳转 HH:mm:ss
     */
    public static String ts2TimeStr(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CHINESE);
        return format.format(timeStamp);
    }
}
