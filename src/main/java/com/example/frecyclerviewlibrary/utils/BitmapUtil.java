/*
 * Decodes the sky, buildings and sun images once and scales them. Sky and town get the screen
 * width, with heights set as fixed fractions of that width, and the sun gets a fixed 100 by 100
 * pixels. A single instance is created lazily and shared. Its constructor measures the screen
 * before initData scales anything, and the getters return the cached bitmaps.
 */
package com.example.frecyclerviewlibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.frecyclerviewlibrary.R;

public class BitmapUtil {

    /**
     * For a 1080 px wide screen, the town is (int)(0.22 * 1080) = 237 px high and the sky is
     * (int)(0.65 * 1080) = 702 px high.
     */
    private static final float TOWN_RATIO = 0.22f;
    private static final float SKY_RATIO = 0.65f;

    // 天空
    private Bitmap mSky;
    // 太阳
    private Bitmap mSun;
    // 城镇
    private Bitmap mTown;

    private Context context;

    public BitmapUtil(Context context) {
        this.context = context;
        // 获取屏幕宽度
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Must run before initData, which reads mSkyHeight. mSunSize is already 100 here, because
        // field initializers run before the constructor body.
        mSkyHeight = (int) (SKY_RATIO * mScreenWidth);
        initData();
    }

    private int mScreenWidth;
    // 太阳的尺寸

    private int mSunSize = 100;

    private int mSkyHeight;

    /**
     * volatile lets the double-checked lock in getInstance publish only a fully built instance.
     */
    private volatile static BitmapUtil instance = null;

    /**
     * Only the context from the first call is kept. Later arguments are ignored once the instance
     * exists.
     */
    public static BitmapUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (BitmapUtil.class) {
                if (instance == null) {
                    instance = new BitmapUtil(context);
                }
            }
        }
        return instance;
    }

    /**
     * 加载天空、城镇和太阳图片并按屏幕宽度缩放
     */
    public void initData() {
        mSky = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.sky);
        // The decoded original is replaced by the scaled copy, with filtering turned on.
        mSky = Bitmap.createScaledBitmap(mSky, mScreenWidth, mSkyHeight, true);

        mTown = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.buildings);
        mTown = Bitmap.createScaledBitmap(mTown, mScreenWidth,
                (int) (TOWN_RATIO * mScreenWidth), true);

        mSun = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.sun);
        // The sun stays the same pixel size on every screen.
        mSun = Bitmap.createScaledBitmap(mSun, mSunSize, mSunSize, true);

    }


    public Bitmap getmSky() {
        return mSky;
    }

    public Bitmap getmSun() {
        return mSun;
    }

    public Bitmap getmTown() {
        return mTown;
    }
}
