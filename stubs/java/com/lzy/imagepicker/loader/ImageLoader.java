// Stand-in for the lzy ImagePicker library (com.lzy.imagepicker): how the picker draws its images.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Set on ImagePicker by the app; ImageGridActivity draws each device image through it.
 */
public interface ImageLoader {
    /** Shows the image file at path in imageView, sized about width x height pixels. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
