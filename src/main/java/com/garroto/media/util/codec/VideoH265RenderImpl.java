/*
 * Hardware-decodes an H.265 stream onto a Surface with Android MediaCodec. onDataStart records the
 * frame size and signals prepared. Each onData call skips a 40-byte header, builds and configures
 * the decoder on first use from the VPS/SPS/PPS found in the payload, then queues the payload with
 * a timestamp taken from the header. doRender must be called repeatedly alongside onData to drain
 * decoded frames to the surface, report rendering start once and track presentation times for
 * getCurrentPosition, and onDataStop stops and releases the decoder. pause affects only doRender,
 * so onDataStart has to come before the first onData.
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

public class VideoH265RenderImpl implements VideoRender {
  private static final String TAG = VideoRenderImpl.class.getName();
  private Surface mSurface;
  private MediaPlayer.OnInfoListener mInfoListener;
  private int mWidth, mHeight;
  private MediaPlayer.OnProgressListener mProgressListener;
  private MediaPlayer.OnPreparedListener mPreparedListener;



  /**
   * Null until initCodec succeeds and again after onDataStop; while it is null, each onData tries
   * to create a decoder from its frame.
   */
  private MediaCodec mMediaCodec;

  private boolean bPause = false;
  private boolean bFixVideoRender = false;
  private float mSpeed = 1.0f;
  /**
   * Presentation times in microseconds, both -1 until the first unpaused output frame, so
   * getCurrentPosition reads 0 before playback starts.
   */
  private long mFirstPresentationTimeUs = -1;
  private long mLastPresentationTimeUs = -1;
  private long mLastWallTime = -1;
  private long mLastQueuedTimeUs = -1;
  boolean bFirstShow = false;
  /**
   * Set once an input buffer has been queued; until then doRender does nothing.
   */
  boolean bStartRender = false;
  /**
   * H.265 NAL unit type codes of the three parameter sets that getvps_sps_pps looks for.
   */
  private static final int NAL_VPS = 32;
  private static final int NAL_SPS = 33;
  private static final int NAL_PPS = 34;

  public VideoH265RenderImpl(Surface surface, MediaPlayer.OnInfoListener playInfo, MediaPlayer.OnPreparedListener playperpareed) {
    super();
    this.mSurface = surface;
    this.mInfoListener = playInfo;
    mPreparedListener = playperpareed;
  }

  @Override
  public void setMediaCodec(MediaCodec mediaCodec) {
    this.mMediaCodec = mediaCodec;
  }

  @Override
  public void onDataStart(int w, int h) {
    Log.i("PlayVideo_DataStart", "硬解码265:" + w + "," + h);
    // The size must arrive here before the first onData, because initCodec builds the decoder
    // format from it.
    mWidth = w;
    mHeight = h;
    if (mPreparedListener != null)
      mPreparedListener.onPrepared(null);
  }

  /**
   * Reinterprets a signed 32-bit value as unsigned, e.g. -1 becomes 4294967295 and 5 stays 5.
   */
  private static long uint2Long(int s) {
    return s >= 0 ? (long) s : (long) s + 4294967296L;
  }

  @Override
  @TargetApi(18)
  public void onData(ByteBuffer pVideoFrame) {
    try {
      // Reads the 32-bit timestamp at byte 4 of the header as unsigned; the payload runs from byte
      // 40 up to the buffer's current position, so the caller must leave the position at the
      // frame's end.
      long u32Pts = uint2Long(pVideoFrame.getInt(4));
      ByteBuffer src = ByteBuffer.wrap(pVideoFrame.array(), 40,
          pVideoFrame.position() - 40);
      
      // Does nothing once a decoder exists; otherwise it tries to set one up from this frame and
      // leaves mMediaCodec null, skipping the frame, if the parameter sets are not found.
      initCodec(src);
      
      if (null != mMediaCodec) {
        ByteBuffer[] inputBuffers = mMediaCodec.getInputBuffers();
        int inputBufferIndex = -1;
        // Each attempt waits up to 20 ms and the loop keeps retrying, so onData blocks while the
        // decoder is full; only thread interruption ends the wait without a buffer, which drops
        // the frame.
        do
          inputBufferIndex = mMediaCodec.dequeueInputBuffer(20 * 1000);
        while (inputBufferIndex < 0 && !Thread.currentThread().isInterrupted());

        if (inputBufferIndex >= 0) {
          ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
          inputBuffer.clear();
          inputBuffer.put(pVideoFrame.array(), 40, pVideoFrame.position()
              - 40);
          // Scaled by 1000 to give the microsecond presentation time, e.g. a header value of 1500
          // becomes 1,500,000.
          mLastQueuedTimeUs = u32Pts * 1000;
          mMediaCodec.queueInputBuffer(inputBufferIndex, 0,
              pVideoFrame.position() - 40, mLastQueuedTimeUs, 0);
          bStartRender = true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      Log.i("videoRendel_Exception", e.toString());
    }
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
  @Override
    public void doRender() {
      try {
        
        // No output can exist before the first queued input, so draining starts only then.
        if (bStartRender) {
          MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
          int outputBufferIndex = mMediaCodec.dequeueOutputBuffer(info, 20 * 1000);
          // Drains every frame that is ready; each dequeue waits up to 20 ms, and any negative
          // result, including the try-again and format-change codes, ends the loop until the next
          // call.
          while (outputBufferIndex >= 0) {
            // The first frame drawn while not paused fixes the zero point for getCurrentPosition
            // and reports rendering start, once per instance.
            if (!bFirstShow && !bPause) {
              bFirstShow = true;
              mFirstPresentationTimeUs = info.presentationTimeUs;
              mInfoListener.onInfo(null, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
            // onData keeps feeding the decoder while paused, so output is still drained here but
            // released without being drawn.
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
        Log.i(TAG, "");
      }
    }

  @Override
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  public void onDataStop() {
    // Clearing the field lets a later onData build a fresh decoder.
    if (null != mMediaCodec) {
      mMediaCodec.stop();
      mMediaCodec.release();
      mMediaCodec = null;
    }
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private void initCodec(ByteBuffer data) {
    if (this.mMediaCodec == null) {
      try {
          mediaFormat = MediaFormat.createVideoFormat("video/hevc", mWidth, mHeight);
          this.mMediaCodec = MediaCodec.createDecoderByType("video/hevc");
          mediaFormat.setInteger(MediaFormat.KEY_WIDTH, mWidth);
          mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, mHeight);
          // Asks the decoder not to push a blank frame to the surface when it stops, so the last
          // picture stays shown.
          mediaFormat.setInteger(MediaFormat.KEY_PUSH_BLANK_BUFFERS_ON_STOP, 0);
          // Scans the frame's payload, from index 40 to the frame's end.
          byte[] vpssps = getvps_sps_pps(data.array(), 40, data.limit());
          if (vpssps == null) {
              // The created decoder is released and dropped; the next onData retries with the next
              // frame.
              mMediaCodec.release();
              mMediaCodec = null;
              return;
          }
          ByteBuffer vps_sps_pps_buf = ByteBuffer.wrap(vpssps);
          // For HEVC all three parameter sets, start codes included, go together in csd-0.
          mediaFormat.setByteBuffer("csd-0", vps_sps_pps_buf);
          mediaFormat.setInteger(MediaFormat.KEY_WIDTH, mWidth);
          mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, mHeight);
          mediaFormat.setString(MediaFormat.KEY_MIME, "video/hevc");
          mMediaCodec.configure(mediaFormat, mSurface, null, 0);
          mMediaCodec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
          mMediaCodec.start();
      } catch (IOException e) {
        e.printStackTrace();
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
    // Whole seconds between the first and the latest drawn frames, truncated, e.g. 1,000,000 and
    // 4,700,000 µs give 3.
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

  /**
   * Surface changes are ignored; the decoder keeps drawing to the surface passed to the
   * constructor.
   */
  @Override
  public void setSurface(Surface surface) {
  }

  public void setFixRenderTime(boolean bFixVideoRender) {
    this.bFixVideoRender = bFixVideoRender;
  }

  private MediaFormat mediaFormat;

  // 依次查找 VPS、SPS、PPS 的起始码，返回从 VPS 起始到 PPS 之后第一个起始码之前的数据
  private static byte[] getvps_sps_pps(byte[] data, int offset, int count) {

      // Each search starts where the previous set was found, so the sets must appear in VPS, SPS,
      // PPS order; if any is missing its index stays -1 and the method returns null.
      int sps = -1, pps = -1, vps = -1, spsEnd = -1, nal_spec;
      // The last four bytes are never taken as the start of a start code, which keeps the header
      // byte at i + 3 in range.
      for (int i = offset; i < count - 4; ++i) {
          if (0 == data[i] && 0 == data[i + 1] && 1 == data[i + 2]) {
              nal_spec = data[i + 3];
              // The H.265 NAL type is bits 1 to 6 of the first header byte, e.g. 0x40 gives 32,
              // 0x42 gives 33 and 0x44 gives 34.
              nal_spec = (nal_spec >> 1) & 63;
              if (nal_spec == NAL_VPS) {
                  // A zero just before 00 00 01 marks a four-byte start code, so the set starts
                  // one byte earlier to include it.
                  if (0 == data[i - 1]) {
                      vps = i - 1;
                  } else {
                      vps = i;
                  }
                  break;
              }
          }
      }

      if (vps != -1) {
          for (int i = vps; i < count - 4; ++i) {
              if (0 == data[i] && 0 == data[i + 1] && 1 == data[i + 2]) {
                  nal_spec = data[i + 3];
                  nal_spec = (nal_spec >> 1) & 63;
                  if (nal_spec == NAL_SPS) {
                      if (data[i - 1] == 0) {
                          sps = i - 1;
                      } else {
                          sps = i;
                      }
                      break;
                  }
              }
          }
      }

      if (sps != -1) {
          for (int i = sps; i < count - 4; ++i) {
              if (0 == data[i] && 0 == data[i + 1] && 1 == data[i + 2]) {
                  nal_spec = data[i + 3];
                  nal_spec = (nal_spec >> 1) & 63;
                  if (nal_spec == NAL_PPS) {
                      if (data[i - 1] == 0) {
                          pps = i - 1;
                      } else {
                          pps = i;
                      }
                      break;
                  }
              }
          }
      }

      if (vps != -1 && sps != -1 && pps != -1) {
          // The end is the first start code after the PPS's own, or the end of the data if none.
          for (int i = pps + 4; i < count - 4; ++i) {
              if (1 == data[i + 2] && 0 == data[i + 1] && 0 == data[i]) {
                  if (data[i - 1] == 0) {
                      spsEnd = i - 1;
                  } else {
                      spsEnd = i;
                  }
                  break;
              }
          }
          if (spsEnd == -1) {
              spsEnd = count;
          }
          if (spsEnd != -1 && spsEnd >= vps) {
              // Everything from the VPS start to the end is copied, including any other NAL units
              // between the sets, e.g. a VPS at 40 and the next start code after the PPS at 120
              // give an 80-byte blob.
              byte[] buf = new byte[spsEnd - vps];
              System.arraycopy(data, vps, buf, 0, buf.length);
              return buf;
          }
      }

      return null;
  }

    @Override
    public MediaCodec getMediaCodeC() {
        return mMediaCodec;
    }
}
