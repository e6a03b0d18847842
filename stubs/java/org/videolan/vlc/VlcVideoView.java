// Stand-in for the VLC player library's video view (org.videolan.vlc), which no reachable Maven repository serves: a
// TextureView that decodes nothing; it keeps the play state the callers set and reports the matching events
// (opening, buffering done, playing, paused, stopped) to its MediaListenerEvent on the main thread.
package org.videolan.vlc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import org.videolan.vlc.listener.MediaListenerEvent;

public class VlcVideoView extends TextureView {

    private MediaListenerEvent listener;
    private String path;
    private boolean playing;
    private long position;

    public VlcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaListenerEvent(MediaListenerEvent listener) {
        this.listener = listener;
    }

    /** Opens a file or URL and plays it from the start. */
    public void startPlay(String path) {
        this.path = path;
        position = 0;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.eventPlayInit(true);
                    listener.eventBuffing(100, false);
                }
                start();
            }
        });
    }

    public void start() {
        if (path != null) {
            playing = true;
            if (listener != null) {
                listener.eventPlay(true);
            }
        }
    }

    public void pause() {
        playing = false;
        if (listener != null) {
            listener.eventPlay(false);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPrepare() {
        return path != null;
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return position;
    }

    public void seekTo(long position) {
        this.position = position;
    }

    public int getBufferPercentage() {
        return path == null ? 0 : 100;
    }

    public void onStop() {
        if (playing && listener != null) {
            listener.eventStop(false);
        }
        playing = false;
    }

    public void onDestory() {
        playing = false;
        listener = null;
    }
}
