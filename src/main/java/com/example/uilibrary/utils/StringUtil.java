package com.example.uilibrary.utils;

public class StringUtil {

    /**
     * Keeps the first three and the last four digits of a phone number, e.g. 13812345678 gives
     * 138****5678. Null gives "", and numbers too short to hide anything are returned as they are.
     */
    public static String hidePhone(String phone) {
        if (phone == null) {
            return "";
        }
        // Below 8 characters, keeping 3 plus 4 leaves nothing to hide. For example, 1234567 is
        // returned whole.
        if (phone.length() < 8) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
