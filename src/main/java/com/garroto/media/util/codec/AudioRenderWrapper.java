package com.garroto.media.util.codec;

import java.nio.ByteBuffer;

/**
 * Same gate as VideoRenderWrapper: onDataStart is forwarded once, frames only while running, and
 * onDataStop only once after a start.
 */
public class AudioRenderWrapper implements AudioRender {
  private AudioRender mProcess;
  /**
   * 0 before start, 1 while running, 2 after stop.
   */
  private int count = 0;

  public AudioRenderWrapper(AudioRender process) {
    mProcess = process;
  }

  @Override
  public void onDataStart(int w, int h) {
    // A second onDataStart is dropped, and none is taken after stop, so the stage is started at
    // most once.
    if (count == 0) {
      mProcess.onDataStart(w, h);
      count++;
    }
  }

  @Override
  public void onData(ByteBuffer data) {
    // Frames are forwarded only while running; those before start or after stop are dropped.
    if (count == 1) {
      mProcess.onData(data);
    }
  }

  @Override
  public void onDataStop() {
    // A stop with no prior start is dropped. After one stop, count 2 blocks all further start,
    // data and stop calls.
    if (count == 1) {
      mProcess.onDataStop();
      count++;
    }
  }

  @Override
  public void doRender() {
    // doRender, play and pause pass through in every state.
    mProcess.doRender();
  }

  @Override
  public void play() {
    mProcess.play();
  }

  @Override
  public void pause() {
    mProcess.pause();
  }
}
