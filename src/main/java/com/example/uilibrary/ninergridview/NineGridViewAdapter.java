package com.example.uilibrary.ninergridview;

import android.content.Context;

import java.util.List;

/**
 * Feeds a NineGridView its images and hears which one was tapped.
 */
public class NineGridViewAdapter {
    protected Context context;
    /**
     * NineGridView reads this list on setAdapter and again on every tap. It is kept as passed, not
     * copied.
     */
    private List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    /**
     * Called when the image at index is tapped; nothing happens here, subclasses decide.
     */
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }
}
