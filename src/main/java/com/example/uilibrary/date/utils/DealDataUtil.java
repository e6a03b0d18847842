/*
 * Converts between unpadded and two-digit-padded "year-month-day" strings, returning the input
 * unchanged and logging whenever parsing throws.
 */
package com.example.uilibrary.date.utils;

import com.example.uilibrary.utils.LogUtil;

/**
 * Converts between the DatePicker's date form ("2018-7-5") and the app's ("2018-07-05").
 */
public class DealDataUtil {

    /**
     * Pads a month or day to two digits: "7" gives "07", "12" stays.
     */
    public static String dealTime(String time) {
        try {
            // A null time throws here, is logged, and null comes back; an empty string becomes
            // "0".
            if (time.length() < 2) {
                return "0" + time;
            }
        } catch (Exception e) {
            LogUtil.e("DealDataUtil.java", "dealTime(...)" + e);
        }
        return time;
    }

    /**
     * "2018-7-5" gives "2018-07-05".
     */
    public static String getNormalDate(String date) {
        try {
            String[] parts = date.split("-");
            // Parts beyond the third are dropped; fewer than three parts throw, and the date comes
            // back unchanged.
            return parts[0] + "-" + dealTime(parts[1]) + "-" + dealTime(parts[2]);
        } catch (Exception e) {
            LogUtil.e("DealDataUtil.java", "getNormalDate(...)" + e);
        }
        return date;
    }

    /**
     * "2018-07-05" gives "2018-7-5".
     */
    public static String toDate(String date) {
        try {
            String[] parts = date.split("-");
            // parseInt strips leading zeros ("07" gives 7); a non-numeric part throws, and the
            // input comes back as it was.
            return Integer.parseInt(parts[0]) + "-" + Integer.parseInt(parts[1]) + "-" + Integer.parseInt(parts[2]);
        } catch (Exception e) {
            LogUtil.e("DealDataUtil.java", "toDate(...)" + e);
        }
        return date;
    }
}
