/*
 * Links a VlcVideoView to the platform MediaController and to a status text. Controller calls such
 * as start, pause, seekTo and position queries go straight to the VLC view. VLC player events come
 * back through MediaListenerEvent and only change infoTv. The controller is built and anchored
 * here, and showing it is left to the caller.
 */
package com.example.feng.mylovelookbaby.support.other;

import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;

import org.videolan.vlc.VlcVideoView;
import org.videolan.vlc.listener.MediaListenerEvent;

/**
 * Adapts the VLC view to a MediaController anchored on it, and shows the player's state in infoTv:
 * loading, buffering, playing (hidden), ended or failed.
 */
public class MediaControl implements MediaController.MediaPlayerControl, MediaListenerEvent {
    private VlcVideoView player;
    private TextView infoTv;
    private MediaController controller;

    public MediaControl(VlcVideoView player, TextView infoTv) {
        this.player = player;
        this.infoTv = infoTv;
        controller = new MediaController(player.getContext());
        controller.setMediaPlayer(this);
        // Anchored on the video view, so the controller bar is placed over the player.
        controller.setAnchorView(player);
    }

    public MediaController getController() {
        return controller;
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public int getDuration() {
        // The view's long duration is narrowed to the int the controller interface requires.
        return (int) player.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return (int) player.getCurrentPosition();
    }

    @Override
    public void seekTo(int pos) {
        player.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return player.getBufferPercentage();
    }

    @Override
    public boolean canPause() {
        // Pause is offered only once the player reports it is prepared.
        return player.isPrepare();
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        // Returns 0, so no audio session id is reported.
        return 0;
    }

    @Override
    public void eventPlay(boolean isPlaying) {
        if (isPlaying) {
            infoTv.setText("播放中");
            infoTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void eventBuffing(float buffing, boolean show) {
        if (show) {
            infoTv.setVisibility(View.VISIBLE);
            infoTv.setText("缓冲" + ((int) buffing) + "%");
        } else {
            // The end of buffering is treated as playing, which hides the status text.
            eventPlay(true);
        }
    }

    @Override
    public void eventPlayInit(boolean openClose) {
        // Only the opening event shows the loading text; a close event leaves the text as it is.
        if (openClose) {
            infoTv.setVisibility(View.VISIBLE);
            infoTv.setText("加载中");
        }
    }

    @Override
    public void eventStop(boolean isPlayError) {
        infoTv.setVisibility(View.VISIBLE);
        infoTv.setText(isPlayError ? "播放错误" : "播放结束");
    }

    @Override
    public void eventError(int error, boolean show) {
        infoTv.setVisibility(View.VISIBLE);
        // Code 2 shows the same ended text as a normal stop; any other code shows the error text.
        infoTv.setText(error == 2 ? "播放结束" : "播放错误");
    }
}
