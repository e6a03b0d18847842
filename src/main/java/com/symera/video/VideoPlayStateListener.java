package com.symera.video;

import com.symera.FrameInfo;

/**
 * The stages of an RTSP play as MyVideoView reports them: the stream's frame info, ready to
 * receive, playing, the picture mapped to the renderer, stopped.
 */
public interface VideoPlayStateListener {
    /**
     * Each stage carries its outcome as a boolean, so a failed stage arrives through the same
     * callback.
     */
    void onInit(FrameInfo frameInfo, boolean success);

    void onReadyToReceive(boolean ready);

    void onPlay(boolean playing);

    void onMapping(boolean mapped);

    void onStop(boolean stopped);
}
