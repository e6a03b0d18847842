package com.garroto.media.util.codec;

/**
 * An audio stage that can be paused and resumed.
 */
public interface AudioRender extends DataProcess {
  /**
   * The wrapper forwards play and pause in every state, outside the start/data/stop sequence.
   */
  void play();

  void pause();
}
