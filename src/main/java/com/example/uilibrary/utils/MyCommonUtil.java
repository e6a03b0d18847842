/*
 * Static emptiness checks and text helpers. For a string, empty means null, the literal word
 * "null" in any case, or only whitespace. TextView text is run through the same string rules.
 */
package com.example.uilibrary.utils;

import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class MyCommonUtil {
    public static boolean isEmpty(String string) {
        // Text such as "NULL" or "  " counts as empty, so values like that get no special handling
        // elsewhere.
        if (string == null || "null".equalsIgnoreCase(string) || string.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    public static boolean isEmpty(Map map) {
        return map == null || map.size() == 0;
    }

    public static boolean isEmpty(Object[] s) {
        return s == null || s.length == 0;
    }

    public static boolean isEmpty(TextView text) {
        return isEmpty(getTextString(text));
    }

    public static String getTextString(TextView text) {
        // Concatenating with "" turns the CharSequence, even a null one, into a String before it
        // is trimmed. A view showing "null" therefore gives back "".
        return getTextString("" + text.getText());
    }

    public static String getTextString(String text) {
        return isEmpty(text) ? "" : text.trim();
    }
}
