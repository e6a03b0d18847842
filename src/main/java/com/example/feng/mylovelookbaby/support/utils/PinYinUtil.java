package com.example.feng.mylovelookbaby.support.utils;

import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.uilibrary.utils.LogUtil;

/**
 * Pinyin initial of a name. The common Chinese characters (GB2312 level 1) are coded in pinyin
 * order, so the first code of each initial's range gives the letter.
 */
public class PinYinUtil {

    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    /**
     * 24 bounds for 23 letters: the last value only closes the last letter's range, so STARTS[i +
     * 1] stays in bounds.
     */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1, 0xD7FA};

    /**
     * Sets pinYinHead (the upper-case initial of the user name, "#" when there is none) and
     * pinYinHead_NO (A=1 ... Z=26, #=27), and returns the same user.
     */
    public static User getUserNo(User user) {
        String head = "#";
        try {
            String name = user.getUserName() == null ? "" : user.getUserName().trim();
            if (name.length() > 0) {
                char first = Character.toUpperCase(name.charAt(0));
                if (first >= 'A' && first <= 'Z') {
                    head = "" + first;
                } else {
                    byte[] gb = name.substring(0, 1).getBytes("GB2312");
                    // A character GB2312 cannot hold encodes to a single byte and gets code 0.
                    // Code 0, and codes at or above the last bound, match no range and keep "#".
                    int code = gb.length == 2 ? ((gb[0] & 0xFF) << 8) | (gb[1] & 0xFF) : 0;
                    for (int i = 0; i < LETTERS.length(); i++) {
                        if (code >= STARTS[i] && code < STARTS[i + 1]) {
                            head = "" + LETTERS.charAt(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure keeps the head "#".
            LogUtil.e("PinYinUtil.java", "getUserNo(...)" + e);
        }
        user.pinYinHead = head;
        // For example, "C" gives 3. "#" gives 27, after Z.
        user.pinYinHead_NO = "#".equals(head) ? 27 : head.charAt(0) - 'A' + 1;
        return user;
    }
}
