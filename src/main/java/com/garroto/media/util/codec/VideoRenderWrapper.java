/*
 * Forwards every VideoRender call to a wrapped renderer, but passes the start, data and stop
 * callbacks only in that order. Start and stop go through once per wrapper, so repeated starts are
 * ignored and nothing reaches the renderer after stop.
 */
package com.garroto.media.util.codec;

import android.media.MediaCodec;
import android.view.Surface;

import java.nio.ByteBuffer;

public class VideoRenderWrapper implements VideoRender {
  private VideoRender mProcess;
  /**
   * 0 before start, 1 while streaming, 2 after stop; it never goes back, so a stopped wrapper
   * stays silent.
   */
  private int count = 0;
  public VideoRenderWrapper(VideoRender process) {
    mProcess = process;
  }

  @Override
  public void onDataStart(int w, int h) {
    if (count == 0) {
      mProcess.onDataStart(w, h);
      count++;
    }
  }

  @Override
  public void onData(ByteBuffer data) {
    // Frames that arrive before onDataStart or after onDataStop are dropped.
    if (count == 1) {
      mProcess.onData(data);
    }
  }

  @Override
  public void onDataStop() {
    if (count == 1) {
      mProcess.onDataStop();
      count++;
    }
  }

  @Override
  public void pause() {
    mProcess.pause();
  }

  @Override
  public void play() {
    mProcess.play();
  }

  @Override
  public void setSpeed(float speed) {
    mProcess.setSpeed(speed);
  }

  @Override
  public int getCurrentPosition() {
    return mProcess.getCurrentPosition();
  }

  @Override
  public int getVideoHeight() {
    return mProcess.getVideoHeight();
  }

  @Override
  public int getVideoWidth() {
    return mProcess.getVideoWidth();
  }

  @Override
  public void setSurface(Surface mSurface) {
    mProcess.setSurface(mSurface);
  }

  @Override
  public void doRender() {
    mProcess.doRender();
  }

  @Override
  public void setFixRenderTime(boolean bFixVideoRender) {
    mProcess.setFixRenderTime(bFixVideoRender);
  }

    @Override
    public MediaCodec getMediaCodeC() {
        return mProcess.getMediaCodeC();
    }

  @Override
  public void setMediaCodec(MediaCodec mediaCodec) {
    mProcess.setMediaCodec(mediaCodec);
  }

}
