// Stand-in for the VLC player library's video view (org.videolan.vlc): a plain TextureView that decodes nothing.
// It accepts the player calls and reports the events a real player would: init, then playing, pause and stop.
package org.videolan.vlc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import org.videolan.vlc.listener.MediaListenerEvent;

public class VlcVideoView extends TextureView {

    private MediaListenerEvent listener;
    private String path;
    private boolean playing;

    public VlcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaListenerEvent(MediaListenerEvent listener) {
        this.listener = listener;
    }

    public void startPlay(String path) {
        this.path = path;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.eventPlayInit(true);
                }
                start();
            }
        });
    }

    public void start() {
        if (path == null) {
            return;
        }
        playing = true;
        if (listener != null) {
            listener.eventPlay(true);
        }
    }

    public void pause() {
        playing = false;
        if (listener != null) {
            listener.eventPlay(false);
        }
    }

    public void onStop() {
        playing = false;
        if (listener != null) {
            listener.eventStop(false);
        }
    }

    public void onDestory() {
        playing = false;
        path = null;
        listener = null;
    }

    public boolean isPrepare() {
        return path != null;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Always 0 here, and seekTo ignores its position; the library's view reports the media's
     * length and play position and seeks.
     */
    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public void seekTo(long position) {
    }

    public int getBufferPercentage() {
        return isPrepare() ? 100 : 0;
    }
}
