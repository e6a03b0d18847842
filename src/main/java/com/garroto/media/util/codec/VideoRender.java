/*
 * Video renderer contract on top of DataProcess's data callbacks, adding playback control,
 * position and size queries, the output surface and direct access to the MediaCodec in use.
 */
package com.garroto.media.util.codec;

import android.media.MediaCodec;
import android.view.Surface;

public interface VideoRender extends DataProcess {
  void setFixRenderTime(boolean bFixVideoRender);

  /**
   * 暂停播放
   */
  void pause();

  /**
   * 恢复播放
   */
  void play();

  /**
   * 设置播放器渲染速度
   */
  void setSpeed(float speed);

  /**
   * 返回当前播放时间
   */
  int getCurrentPosition();

  /**
   * 返回当前流的视频高度
   */
  int getVideoHeight();

  /**
   * 返回当前流的视频宽度
   */
  int getVideoWidth();

  /**
   * 设置播放窗口
   */
  void setSurface(Surface mSurface);
  void setMediaCodec(MediaCodec mediaCodec);
  MediaCodec getMediaCodeC();



}
