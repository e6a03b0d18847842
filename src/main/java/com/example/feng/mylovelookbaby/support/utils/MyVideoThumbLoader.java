package com.example.feng.mylovelookbaby.support.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.example.uilibrary.utils.LogUtil;

/**
 * Builds a video's thumbnail off the UI thread and shows it only if the ImageView still shows the
 * same path (its tag), so a recycled row never gets another file's frame.
 */
public class MyVideoThumbLoader {

    public MyVideoThumbLoader(Context context) {
    }

    public void showThumbByAsynctack(final String path, final ImageView imageView) {
        // THREAD_POOL_EXECUTOR lets several thumbnails build in parallel. Plain execute() would
        // run them one after another.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
                } catch (Exception e) {
                    LogUtil.e("MyVideoThumbLoader.java", "showThumbByAsynctack(...)" + e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // The caller must set the view's tag to path before calling. A null bitmap, or a
                // tag changed meanwhile, leaves the view as it is.
                if (bitmap != null && path.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
