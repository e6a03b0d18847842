package com.example.feng.mylovelookbaby.support.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text conversions.
 */
public class TimeUtil {
    /**
     * Reads a "yyyy-MM-dd" date, at midnight of the device's time zone.
     */
    public static Date DateToStamp(String date) throws ParseException {
        // A new format on each call, since SimpleDateFormat is not thread-safe. Text after the
        // date is ignored.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
    }
}
