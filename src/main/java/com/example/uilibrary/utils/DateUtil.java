package com.example.uilibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting and parsing of times in milliseconds, in the device's time zone.
 */
public class DateUtil {

    /**
     * In these patterns, MM is the month, mm the minute, and HH the 24-hour clock hour.
     */
    public static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_YMD = "yyyy-MM-dd";
    public static final String FORMAT_YM = "yyyy-MM";
    public static final String FORMAT_Y = "yyyy";
    public static final String FORMAT_MM = "MM";
    public static final String FORMAT_HM = "HH:mm";
    public static final String FORMAT_YMD_CN = "yyyy年MM月dd日";

    /**
     * 时间戳按格式转为字符串
     */
    public static String getStrTime(String pattern, long millis) {
        // A fresh formatter is made on each call, as a SimpleDateFormat instance must not be
        // shared across threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 字符串按格式转为时间
     */
    public static Date getStrTime(String pattern, String text) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
    }

    /**
     * "yyyy-MM-dd HH:mm" (month and day may have one digit) to milliseconds; 0 when it does not
     * parse.
     */
    public static long getStringToDate(String text) {
        return parse("yyyy-MM-dd HH:mm", text);
    }

    /**
     * "yyyy:MM:dd HH:mm:ss", the form the replay time pickers show, to milliseconds; 0 when it
     * does not parse.
     */
    public static long getStringToDateCopy(String text) {
        return parse("yyyy:MM:dd HH:mm:ss", text);
    }

    public static String getCurDateStr(String pattern) {
        return getStrTime(pattern, System.currentTimeMillis());
    }

    /**
     * The date, yyyy-MM-dd.
     */
    public static String getDay(long millis) {
        return getStrTime(FORMAT_YMD, millis);
    }

    public static String getMM(long millis) {
        return getStrTime(FORMAT_MM, millis);
    }

    public static String getYYYY(long millis) {
        return getStrTime(FORMAT_Y, millis);
    }

    /**
     * A creation time as shown in the lists, yyyy-MM-dd HH:mm; null for a time not set (0 or
     * less).
     */
    public static String getMillon(long millis) {
        if (millis <= 0) {
            return null;
        }
        return getStrTime("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * A time as the server takes it, yyyy-MM-dd HH:mm:ss.
     */
    public static String getMillonCopy(long millis) {
        return getStrTime(FORMAT_YMDHMS, millis);
    }

    /**
     * Any failure, including null text, gives 0, which cannot be told apart from a parsed epoch
     * time.
     */
    private static long parse(String pattern, String text) {
        try {
            return getStrTime(pattern, text).getTime();
        } catch (Exception e) {
            LogUtil.e("DateUtil.java", "parse(...)" + e);
        }
        return 0;
    }
}
