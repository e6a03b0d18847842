/*
 * Darkens an RGB colour by taking each channel to 90%, rounded down, so red 200 becomes 180. The
 * result is always fully opaque.
 */
package com.example.uilibrary.utils;

import android.graphics.Color;

public class ColorUtil {

    public static int colorBurn(int RGBValues)
    {
        int alpha = RGBValues >> 24;
        int red = RGBValues >> 16 & 0xFF;
        int green = RGBValues >> 8 & 0xFF;
        int blue = RGBValues & 0xFF;

        red = (int) Math.floor(red * (1 - 0.1));

        green = (int) Math.floor(green * (1 - 0.1));
        blue = (int) Math.floor(blue * (1 - 0.1));
        return Color.rgb(red, green, blue);
    }
}
