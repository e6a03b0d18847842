/*
 * Stand-in for the native RTSP player over libjnih264 (RtspH264Decoder), which can't be had here;
 * it never touches RtspH264Decoder, so no native library is loaded. onPlay reports the stages a
 * started play goes through, OnCapture saves a plain black picture as the snapshot, and onStop
 * reports the stop.
 */
package com.symera.video;

import android.content.Context;
import android.graphics.Bitmap;

import com.symera.FrameInfo;
import com.symera.G;

import java.io.File;
import java.io.FileOutputStream;

public class MyVideoView {
    private int mChannel;
    private VideoPlayStateListener mListener;
    private FrameInfo mFrameInfo = new FrameInfo();
    private String mPicPath;

    public MyVideoView(Context context, int channel, MyGLRenderer renderer, boolean hardware) {
        mChannel = channel;
        mFrameInfo.st_0_width = 640;
        mFrameInfo.st_1_height = 480;
        mFrameInfo.st_2_rate = 25;
    }

    public void setVideoPlayStateListener(VideoPlayStateListener listener) {
        mListener = listener;
    }

    public void onPlay(String url) {
        if (mListener != null) {
            mListener.onInit(mFrameInfo, true);
            mListener.onReadyToReceive(true);
            mListener.onPlay(true);
        }
    }

    /**
     * Saves the snapshot as a JPEG in dir and returns its path, or "" when it can't be written.
     */
    public Object OnCapture(Context context, String dir, int index) {
        try {
            G.CreatePath(dir);
            File file = new File(dir, "snapshot_" + mChannel + "_" + index + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(mFrameInfo.st_0_width, mFrameInfo.st_1_height, Bitmap.Config.RGB_565);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            mPicPath = file.getPath();
            return mPicPath;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Deletes the last snapshot once it has been handed on.
     */
    public void releasePic() {
        if (mPicPath != null) {
            new File(mPicPath).delete();
            mPicPath = null;
        }
    }

    public void onStop() {
        if (mListener != null) {
            mListener.onStop(true);
        }
    }
}
