/*
 * Hardware-decodes an H.264 stream onto a Surface with Android MediaCodec, in the same flow as the
 * H.265 renderer: onDataStart stores the size, onData skips a 40-byte header, builds the decoder
 * from the SPS and PPS found by getXPS on first use and queues the payload, doRender drains
 * decoded frames to the surface, and onDataStop releases the decoder. Here pause also makes onData
 * drop incoming frames and doRender idle. setSurface rebuilds a running decoder on the new surface
 * from the format saved by initCodec.
 */
package com.garroto.media.util.codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import com.garroto.media.MediaPlayer;

import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoRenderImpl implements VideoRender {
  private static final String TAG = VideoRenderImpl.class.getName();
  private Surface mSurface;
  private MediaPlayer.OnInfoListener mInfoListener;
  private int mWidth, mHeight;
  private MediaPlayer.OnProgressListener mProgressListener;
  private MediaPlayer.OnPreparedListener mPreparedListener;

  private MediaCodec mMediaCodec;

  private boolean bPause = false;
  private boolean bFixVideoRender = false;
  private float mSpeed = 1.0f;
  private long mFirstPresentationTimeUs = -1;
  private long mLastPresentationTimeUs = -1;
  private long mLastWallTime = -1;
  private long mLastQueuedTimeUs = -1;
  boolean bFirstShow = false;
  boolean bStartRender = false;

  public VideoRenderImpl(Surface surface, MediaPlayer.OnInfoListener playInfo, MediaPlayer.OnPreparedListener playperpareed) {
    super();
    this.mSurface = surface;
    this.mInfoListener = playInfo;
    mPreparedListener = playperpareed;
  }

  @Override
  public void onDataStart(int w, int h) {
    Log.i("PlayVideo_DataStart", "硬解码" + w + "," + h);
    mWidth = w;
    mHeight = h;
    if (mPreparedListener != null)
      mPreparedListener.onPrepared(null);
  }

  /**
   * Scales frameAheadTimeUs by e raised to (frameDelayUs - totalTimestampDifferentUs) in seconds
   * and rounds, e.g. 40000 with a difference of 0 stays 40000 and with +1,000,000 becomes 108731;
   * a negative difference shrinks it.
   */
  private static final long fixSleepTime(long frameAheadTimeUs, long totalTimestampDifferentUs, long frameDelayUs) {
    // 先把两个参数都变为以秒为单位
    double doubleScalar = (frameDelayUs - totalTimestampDifferentUs);
    double aheadTimeInSecond = doubleScalar / 1000000;
    double framePrePeriodScalar = Math.exp(aheadTimeInSecond);
    long endFrameTime = (long) (frameAheadTimeUs * framePrePeriodScalar + 0.5);

    return endFrameTime;
  }

  private static long uint2Long(int s) {
    return s >= 0 ? (long) s : (long) s + 4294967296L;
  }

  @Override
  @TargetApi(18)
  public void onData(ByteBuffer pVideoFrame) {
    try {
      // While paused each incoming frame is dropped after a 20 ms sleep, which also slows the
      // thread that feeds frames.
      if (bPause) {
        Thread.sleep(20);
        return;
      }

      // Unsigned timestamp from byte 4 of the 40-byte header; the payload runs from byte 40 to the
      // buffer's position.
      long u32Pts = uint2Long(pVideoFrame.getInt(4));

      ByteBuffer src = ByteBuffer.wrap(pVideoFrame.array(), 40, pVideoFrame.position() - 40);
      // Does nothing once a decoder exists; if the frame lacks either SPS or PPS, mMediaCodec
      // stays null and the frame is skipped.
      initCodec(src);
      if (null != mMediaCodec) {
        ByteBuffer[] inputBuffers = mMediaCodec.getInputBuffers();
        int inputBufferIndex = -1;
        // Retries in 20 ms waits until an input buffer frees up or the thread is interrupted.
        do
          inputBufferIndex = mMediaCodec.dequeueInputBuffer(20 * 1000);
        while (inputBufferIndex < 0 && !Thread.currentThread().isInterrupted());

        if (inputBufferIndex >= 0) {
          ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
          inputBuffer.clear();
          inputBuffer.put(pVideoFrame.array(), 40, pVideoFrame.position() - 40);
          // Header timestamp times 1000 is the microsecond presentation time, e.g. 40 becomes
          // 40000.
          mLastQueuedTimeUs = u32Pts * 1000;
          mMediaCodec.queueInputBuffer(inputBufferIndex, 0, pVideoFrame.position() - 40, mLastQueuedTimeUs, 0);
          bStartRender = true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  @Override
  public void setSurface(Surface surface) {
    // With no decoder yet only the surface is stored, and the next initCodec configures onto it.
    this.mSurface = surface;
    if (mMediaCodec == null)
      return;
    // Pausing during the swap makes onData drop frames and doRender sleep instead of touching the
    // decoder being replaced.
    bPause = true;
    mMediaCodec.release();
    mMediaCodec = null;

    try {
      mMediaCodec = MediaCodec.createDecoderByType("video/avc");
    } catch (IOException e) {
      e.printStackTrace();
    }
    // Reuses the format, with its csd buffers, saved by initCodec.
    mMediaCodec.configure(mediaFormat, mSurface, null, 0);
    mMediaCodec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
    mMediaCodec.start();
    // Playback resumes here whatever the pause state was before the swap.
    bPause = false;
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override
  public void doRender() {
    try {
      if (bStartRender) {
        // Idles 20 ms instead of draining while paused or while no decoder exists, e.g. after
        // onDataStop.
        if (bPause || null == mMediaCodec) {
          Thread.sleep(20);
          return;
        }

        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int outputBufferIndex = mMediaCodec.dequeueOutputBuffer(info, 20 * 1000);
        // Drains all ready frames, each dequeue waiting up to 20 ms; any negative index, including
        // the try-again and format-change codes, ends the loop.
        while (outputBufferIndex >= 0) {
          // The first frame drawn sets the zero point for getCurrentPosition and sends the
          // rendering-start info once.
          if (!bFirstShow && !bPause) {
            bFirstShow = true;
            mFirstPresentationTimeUs = info.presentationTimeUs;
            mInfoListener.onInfo(null, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
          }
          if (bPause)
            mMediaCodec.releaseOutputBuffer(outputBufferIndex, false);
          else
            mMediaCodec.releaseOutputBuffer(outputBufferIndex, true);
          mLastWallTime = SystemClock.currentThreadTimeMillis();
          mLastPresentationTimeUs = info.presentationTimeUs;
          outputBufferIndex = mMediaCodec.dequeueOutputBuffer(info, 20*1000);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  public void onDataStop() {
    try {
      if (null != mMediaCodec) {
        mMediaCodec.stop();
        mMediaCodec.release();
        mMediaCodec = null;
      }
    } catch (Exception e) {
      // Even if stop or release throws, the reference is dropped so the next onData builds a new
      // decoder.
      mMediaCodec = null;
    }
  }

  /**
   * Copies the first H.264 NAL of the given type into dest behind one zero byte and returns 0.
   * destLength holds dest's capacity on entry and the number of bytes written on success.
   */
  private static int getXPS(byte[] source, int sourceOffset, int sourceLength, byte[] dest, int[] destLength, int type) {
    int first = -1;
    int second = -1;
    int tmp  = 0;
    // sourceLength is the absolute end index: callers pass the buffer's limit.
    for (tmp = sourceOffset; tmp < sourceLength - 4; ++tmp) {
      // H.264 NAL type is the low 5 bits of the header byte; 7 is SPS and 8 is PPS.
      if ((0 == source[tmp] && 0 == source[tmp + 1] && 1 == source[tmp + 2]) && (type == (source[tmp + 3] & 0x1f))) {
        first = tmp;
        break;
      }
    }

    if (-1 != first) {
      for (tmp = first + 4; tmp < sourceLength - 4; ++tmp) {
        // The set ends where the next start code begins, 4-byte (00 00 00 01) or 3-byte (00 00 01).
        if (0 == source[tmp] && 0 == source[tmp + 1] && (0 == source[tmp + 2] || 1 == source[tmp + 2])) {
          second = tmp;
          break;
        }
      }

      // With no start code after it, the set runs to the end of the data.
      if (-1 == second) {
        second = sourceLength;
      }

      // Return codes: -1 no matching NAL, -3 result larger than dest.
      if (second - first + 1 > destLength[0]) {
        return -3;
      }

      // first points at 00 00 01 even after a four-byte code, so one added zero gives the
      // four-byte form 00 00 00 01 in both cases.
      dest[0] = 0;
      System.arraycopy(source, first, dest, 1, second - first);
      destLength[0] = second - first + 1;

      return 0;
    }
    return -1;
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private void initCodec(ByteBuffer data) {
    if (this.mMediaCodec == null) {
      try {
        Log.i(TAG, "开始初始化");
          // Width and height come from onDataStart, which must run before the first onData.
          mediaFormat = MediaFormat.createVideoFormat("video/avc", mWidth, mHeight);
          this.mMediaCodec = MediaCodec.createDecoderByType("video/avc");
          mediaFormat.setInteger(MediaFormat.KEY_WIDTH, mWidth);
          mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, mHeight);
          mediaFormat.setInteger(MediaFormat.KEY_PUSH_BLANK_BUFFERS_ON_STOP, 0);
          // Each parameter set must fit in 128 bytes; a larger one makes getXPS return -3, and
          // setup is retried on the next frame.
          byte[] spsData = new byte[128];
          int[] spsLen = new int[] { spsData.length };
          // src wraps the payload inside the frame's array, so position() is byte 40 of the frame
          // and limit() its end.
          if (0 == getXPS(data.array(), data.position(), data.limit(), spsData, spsLen, 7)) {
            ByteBuffer sps = ByteBuffer.allocate(spsLen[0]);
            sps.put(spsData, 0, spsLen[0]);
            // clear resets the position to 0 after the put, so MediaFormat sees the whole set
            // rather than an empty remainder.
            sps.clear();
            mediaFormat.setByteBuffer("csd-0", sps);

            // getXPS overwrote the length with the SPS size, so the capacity is restored before
            // the PPS lookup.
            spsLen[0] = spsData.length;
            if (0 == getXPS(data.array(), data.position(), data.limit(), spsData, spsLen, 8)) {
              ByteBuffer pps = ByteBuffer.allocate(spsLen[0]);
              pps.put(spsData, 0, spsLen[0]);
              pps.clear();
              mediaFormat.setByteBuffer("csd-1", pps);

              mediaFormat.setString(MediaFormat.KEY_MIME, "video/avc");

              this.mMediaCodec.configure(mediaFormat, mSurface, null, 0);
              // Fills the surface and crops the edges to keep the aspect ratio.
              this.mMediaCodec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
              this.mMediaCodec.start();
            } else {
              // Without both SPS and PPS the decoder is released and discarded, and the next frame
              // retries.
              this.mMediaCodec.release();
              this.mMediaCodec = null;
            }
          } else {
            this.mMediaCodec.release();
            this.mMediaCodec = null;
          }
      } catch (IOException e) {
        e.printStackTrace();
        // A failed create leaves no decoder, so the next frame retries.
        this.mMediaCodec = null;
        Log.i(TAG, "初始化异常");
      }
    }
  }

  @Override
  public void pause() {
    bPause = true;
  }

  @Override
  public void play() {
    bPause = false;
  }

  @Override
  public void setSpeed(float speed) {
    this.mSpeed = speed;
  }

  @Override
  public int getCurrentPosition() {
    // Whole seconds between the first and latest drawn frames; 0 before any frame, since both
    // start at -1.
    return (int) ((mLastPresentationTimeUs - mFirstPresentationTimeUs) / 1000000);
  }

  @Override
  public int getVideoHeight() {
    return mHeight;
  }

  @Override
  public int getVideoWidth() {
    return mWidth;
  }

  public void setFixRenderTime(boolean bFixVideoRender) {
    this.bFixVideoRender = bFixVideoRender;
  }

  private MediaFormat mediaFormat;

    @Override
    public MediaCodec getMediaCodeC() {
        return mMediaCodec;
    }

  @Override
  public void setMediaCodec(MediaCodec mediaCodec) {
    this.mMediaCodec = mediaCodec;
  }
}
