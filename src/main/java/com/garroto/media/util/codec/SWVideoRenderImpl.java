/*
 * Decodes a stream of video frames in software and renders them to a Surface through VideoDecoder.
 * onDataStart records the size and allocates an output buffer of width * height * 2 bytes. onData
 * takes the current position from each frame's head and queues a pooled copy of the frame.
 * doRender, called repeatedly, opens the decoder on first use and points a reused DecodeParam at
 * the payload after a 40-byte head. It then has the decoder draw the frame and returns the buffer
 * to the pool. doRender stays idle until a valid size is set and a frame has been queued.
 */
package com.garroto.media.util.codec;

import android.media.MediaCodec;
import android.util.Log;
import android.view.Surface;

import com.garroto.media.MediaPlayer;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SWVideoRenderImpl implements VideoRender{
    private boolean bPause = false;
    private int mWidth;
    private boolean bFixVideoRender = false;
    private float mSpeed = 1.0f;
    /**
     * Timestamp of the latest accepted frame in microseconds; -1 until the first frame.
     */
    private long mLastPresentationTimeUs = -1;
    private long mLastWallTime = -1;
    private int mHeight;
    private long mLastQueuedTimeUs = -1;

    private ArrayBlockingQueue<ByteBuffer> mFrameCache ;
    private ArrayBlockingQueue<ByteBuffer> mVideoFrameQueue ;
    boolean bFirstShow = false;
    boolean bStartRender = false;

    private VideoDecoder mVideoDecoder;
    private byte[] mRGB;

    /**
     * Reused for every frame; doRender overwrites all its fields before each decode.
     */
    VideoDecoder.DecodeParam mParam = new VideoDecoder.DecodeParam();

    private Surface mSurface;
    private MediaPlayer.OnInfoListener mInfoListener;
    private MediaPlayer.OnPreparedListener mPreparedListener;
    private MediaPlayer.OnErrorListener onErrorListener;

    public SWVideoRenderImpl(Surface s, MediaPlayer.OnInfoListener il, MediaPlayer.OnPreparedListener pl, MediaPlayer.OnErrorListener onErrorListener) {
        mSurface = s;
        mInfoListener = il;
        mPreparedListener = pl;
        this.onErrorListener = onErrorListener;
        mFrameCache  = new ArrayBlockingQueue<>(20);
        mVideoFrameQueue  = new ArrayBlockingQueue<>(40);
    }

    @Override
    public void onDataStart(int width, int height) {

            Log.i("PlayVideo_DataStart", "软解码265:" + width+","+height);
            // Sizes are checked in long arithmetic so width * height * 2 cannot overflow int; for
            // example, 40000 x 40000 gives 3.2e9, above Integer.MAX_VALUE, and is rejected. A
            // rejected size leaves mRGB null, which keeps doRender idle.
            if (width <= 0 || height <= 0 || (long) width * height * 2 > Integer.MAX_VALUE) {
                Log.e("PlayVideo_DataStart", "invalid video size:" + width + "," + height);
                mRGB = null;
                return;
            }
            mWidth = width;
            mHeight = height;
            if (mPreparedListener != null) mPreparedListener.onPrepared(null);

            mRGB = new byte[width * height * 2];

    }
    /**
     * Scales a sleep time by e raised to (delayUs - totalTimestampDifferUs) in seconds, rounding
     * to the nearest microsecond. Equal values leave it unchanged. A delay one second above the
     * difference multiplies it by about 2.718, so 10000 becomes 27183.
     */
    private static final long fixSleepTime(long sleepTimeUs, long totalTimestampDifferUs, long delayUs) {
        double dValue = (delayUs - totalTimestampDifferUs) / 1E06;
        double radio = Math.exp(dValue);
        sleepTimeUs = (long) (sleepTimeUs * radio + 0.5);
        return sleepTimeUs;
    }

    /**
     * Reads an int as an unsigned 32-bit value; for example, -1 becomes 4294967295.
     */
    protected long uint2Long(int input) {
        long l = input;
        if (input >= 0)
            return l;
        return l + 4294967296L;
    }


    @Override
    public void onData(ByteBuffer buffer) {

        try {
            if (bPause) return;
            // The head field at bytes 4 to 7, read in the buffer's own byte order, is stored times
            // 1000, and getCurrentPosition divides by 1000 again. The position therefore reports
            // that raw field. It is updated before the copy, so a frame that is later dropped
            // still moves it.
            mLastPresentationTimeUs = uint2Long(buffer.getInt(4)) * 1000;
            ByteBuffer newBuffer = mFrameCache.poll();
            if (newBuffer == null) {
                // Pooled buffers hold 921600 bytes. A larger frame makes put throw
                // BufferOverflowException, which the outer catch swallows, so that frame is
                // dropped.
                newBuffer = ByteBuffer.allocate(921600);
            }

            try {
                newBuffer.clear();
                // Copies bytes 0 to position of the caller's backing array, so the source must be
                // array-backed and not flipped.
                newBuffer.put(buffer.array(), 0, buffer.position());


                mVideoFrameQueue.put(newBuffer);
                // Set once the first frame is queued; doRender waits for it before opening the
                // decoder.
                bStartRender = true;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private static boolean isH265(ByteBuffer buffer){
        // Byte 28 of the frame head sets the decoder's h265 flag: 0x06 gives 1, and anything else
        // gives 0.
        return buffer.get(28) == 0x06;
    }
    @Override
    public void doRender() {

        if (!bStartRender || mRGB == null) return;
        //create
        if (mVideoDecoder ==null){
            mVideoDecoder = new VideoDecoder();
            Log.e("onDataStart", mWidth+"-----------"+mHeight +"-----"+ mSurface);
            mVideoDecoder.open(mWidth, mHeight, mSurface);

        }

        try {

            ByteBuffer buffer = null;
            try {
                buffer = mVideoFrameQueue.poll(20, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Frames with no bytes past the 40-byte head go straight back to the pool.
            if (buffer != null && buffer.position() <= 40) {
                mFrameCache.offer(buffer);
                buffer = null;
            }
            if (buffer != null) {
                mParam.buffer = buffer.array();
                mParam.offset= 40;
                // Decoder input runs from byte 40 to the frame's position; for example, position
                // 5040 gives 5000 bytes.
                mParam.length = buffer.position() - 40;
                mParam.rgb = mRGB;
                mParam.rgb_offset = 0;
                mParam.rgb_length = mRGB.length;
                mParam.width = mWidth;
                mParam.height = mHeight;
                mParam.h265 = isH265(buffer)?1:0;
                // MEDIA_INFO_VIDEO_RENDERING_START is sent once, on the first frame decoded while
                // not paused.
                if (!bFirstShow && !bPause) {
                    bFirstShow = true;
                    mInfoListener.onInfo(null, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }

                mVideoDecoder.decodeAndRender(mParam);

                try {
                    // Returned to the pool for onData; put waits if 20 spare buffers are already
                    // pooled.
                    mFrameCache.put(buffer);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    @Override
    public void onDataStop() {
        // The decoder exists only if doRender ran after data arrived, hence the null check.
        if (mVideoDecoder != null) mVideoDecoder.close();
        mFrameCache.clear();
        mVideoFrameQueue.clear();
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
        mSpeed = speed;
    }

    @Override
    public int getCurrentPosition() {
        // Gives the raw head timestamp of the last accepted frame, or 0 before any frame, since -1
        // / 1000 truncates to 0.
        return (int)(mLastPresentationTimeUs/1000);
    }

    @Override
    public int getVideoHeight() {
        return mHeight;
    }

    @Override
    public int getVideoWidth() {
        return mWidth;
    }

    @Override
    public void setSurface(Surface surface) {

    }

    @Override
    public void setFixRenderTime(boolean fix) {
        this.bFixVideoRender = fix;
    }

    @Override
    public MediaCodec getMediaCodeC() {
        // Decoding here is done in software, so there is no MediaCodec to return.
        return null;
    }

    @Override
    public void setMediaCodec(MediaCodec mediaCodec) {
    }
}
