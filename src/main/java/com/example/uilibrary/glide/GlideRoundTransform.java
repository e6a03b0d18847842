/*
 * Produces a Glide bitmap that is cropped to the requested size and drawn with rounded corners of
 * a fixed pixel radius. Glide's centerCrop first scales and crops the source to outWidth x
 * outHeight, and may draw into a pooled bitmap. That crop is then painted through a BitmapShader
 * as a rounded rectangle onto a second pooled or new bitmap, which leaves the corners transparent.
 * Because the radius is part of getId, different radii are cached separately.
 */
package com.example.uilibrary.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Crops the image to the target size (center crop) and rounds its corners by radius pixels.
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * The corner radius in pixels, used for both the x and the y arc.
     */
    private final int radius;

    public GlideRoundTransform(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A pooled bitmap that centerCrop can draw into; it may be null.
        Bitmap recycled = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Bitmap cropped = TransformationUtils.centerCrop(recycled, toTransform, outWidth, outHeight);
        // When centerCrop returned a bitmap other than the pooled one, the pooled bitmap goes back
        // to the pool. If the pool refuses it, it is recycled so its memory is released.
        if (recycled != null && recycled != cropped && !pool.put(recycled)) {
            recycled.recycle();
        }

        Bitmap result = pool.get(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(cropped, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle covers the whole bitmap. For example, 200 x 100 with radius 10 fills
        // everything except the area outside the 10-pixel arcs at the four corners.
        canvas.drawRoundRect(new RectF(0, 0, cropped.getWidth(), cropped.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Radius 10 gives the class name followed by 10, so each radius gets its own cache key.
        return getClass().getName() + radius;
    }
}
