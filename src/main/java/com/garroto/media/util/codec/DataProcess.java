package com.garroto.media.util.codec;

import java.nio.ByteBuffer;

/**
 * A stage fed by a data source: onDataStart once with the stream's size, onData per frame,
 * doRender from the render loop, onDataStop to release.
 */
public interface DataProcess {
  /**
   * AudioRenderWrapper forwards this once, before any onData and before onDataStop.
   */
  void onDataStart(int w, int h);

  void onData(ByteBuffer data);

  void onDataStop();

  void doRender();
}
