/*
 * An adapter whose tap handler opens ImagePreviewActivity on the whole image list at the tapped
 * index, with no transition animation.
 */
package com.example.uilibrary.ninergridview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * A tap on an image opens ImagePreviewActivity on all the grid's images, at the tapped one.
 */
public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        // Copied into an ArrayList so that the extra is Serializable whatever List type the
        // adapter holds.
        bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, new ArrayList<ImageInfo>(imageInfo));
        // The tapped cell's index, used as the preview's starting page.
        bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, index);
        intent.putExtras(bundle);
        // An Activity context starts the preview directly and removes the animation. Any other
        // context needs FLAG_ACTIVITY_NEW_TASK to start an Activity.
        if (context instanceof Activity) {
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(0, 0);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
