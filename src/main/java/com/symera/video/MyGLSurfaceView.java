package com.symera.video;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The GL view the decoded RTSP pictures are drawn into by MyGLRenderer.
 */
public class MyGLSurfaceView extends GLSurfaceView {
    /**
     * Layout inflation calls this two-argument constructor.
     */
    public MyGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
