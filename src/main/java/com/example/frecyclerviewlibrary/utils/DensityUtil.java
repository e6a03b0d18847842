package com.example.frecyclerviewlibrary.utils;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds, for example 1.5 dp at density 3 gives 5 px.
        return (int) (dp * density + 0.5f);
    }
}
