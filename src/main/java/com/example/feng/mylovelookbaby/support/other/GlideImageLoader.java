/*
 * Lets ImagePicker draw local image files through Glide at the size the picker asks for, and
 * empties Glide's memory cache on the picker's request.
 */
package com.example.feng.mylovelookbaby.support.other;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.utils.LogUtil;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Image loader handed to ImagePicker: draws the device's image files with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        try {
            // There is no disk cache because these are already files on the device. The gray
            // colour fills the view while loading and on error, and override with centerCrop fits
            // each image to the requested cell size.
            Glide.with(activity)
                    .load(new File(path))
                    .placeholder(R.color.gray)
                    .error(R.color.gray)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(width, height)
                    .centerCrop()
                    .into(imageView);
        } catch (Exception e) {
            LogUtil.e("GlideImageLoader.java", "displayImage(...)" + e);
        }
    }

    @Override
    public void clearMemoryCache() {
        // Uses the application instance, so clearing needs no activity.
        Glide.get(Fapp.application).clearMemory();
    }
}
