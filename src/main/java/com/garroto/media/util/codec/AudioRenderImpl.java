/*
 * Plays a stream of encoded mono audio frames through an AudioTrack at 8000 Hz, 16-bit PCM.
 * onDataStart must run first to create the decoder, the Speex state and the track. onData copies
 * each incoming frame into a pooled 2048-byte buffer and queues it. doRender, called repeatedly,
 * takes one frame, decodes the bytes after its head to PCM, runs Speex over it in 320-sample
 * blocks and writes it to the track. Buffers move from mFrameCache to mAudioFrameQueue and back,
 * so steady playback reuses them.
 */
package com.garroto.media.util.codec;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.audiofx.EnvironmentalReverb;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 音频播放实现
 */
public class AudioRenderImpl implements AudioRender {
    private static final String TAG = "AudioRenderImpl";
    /**
     * Holds the audio effects created in onDataStart so they stay referenced while the track
     * plays; slots fill from 0 in creation order.
     */
    private Object[] mAes = new Object[10];
    private boolean bPause = false;

    private AudioTrack mAudioTrack;
    public static final int STORAGE_DATA_LENGTH = 12;
    private static final String CRASH_REPORTER_EXTENSION = ".txt";
    /**
     * Offset where decoder input begins; doRender passes everything after these 12 bytes to the
     * decoder.
     */
    private static final int FRAME_STORAGE_HEAD_LENGTH=12;
    AudioDecoder mDecoder;
    /**
     * Single-slot array used as the in/out length argument to AudioDecoder.decode.
     */
    int[] mOutLen=new int[1];
    short[] mPCM ;

    /**
     * Packs each short as two little-endian bytes, so the result is twice as long; for example
     * {0x0102} becomes {0x02, 0x01}. Returns null for null input.
     */
    public static byte[] shortToBytes(short[] values) {
        byte[] bytes = null;
        if (values == null) {
            return bytes;
        }
        bytes = new byte[values.length * 2];
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(values);
        return bytes;
    }

    /**
     * ByteBuffer转byte[]
     *
     * @param buffer buffer
     * @return byte[]
     */
    public static byte[] conver(ByteBuffer buffer) {
        // Copies the bytes between position and limit and advances position to limit. A read-only
        // buffer gives null instead of a copy.
        final int length = buffer.limit() - buffer.position();
        byte[] bb = new byte[length];
        if (buffer.isReadOnly()) {
            return null;
        } else {
            buffer.get(bb);
        }
        return bb;
    }
    public   void writeBytesToFile(final ByteBuffer bs, final String fileName) throws IOException {
        try {
            // Appends the array bytes from 36 up to position to a .txt file under test/Crash in
            // external storage, so the buffer must be array-backed and still unflipped. Every
            // exception, including a missing directory, is caught and ignored, so the method never
            // throws despite its signature.
            File file = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + "/test/Crash/" + fileName + CRASH_REPORTER_EXTENSION);
            FileOutputStream fo = null;
            if (!file.exists()) {
                file.createNewFile();
                fo = new FileOutputStream(file);
            } else {
                fo = new FileOutputStream(file, true);
            }
            // 调用 FileOutputStream 对象的 write() 方法写入byte数组
            fo.write(bs.array(), 36, bs.position()-36);
            fo.flush();
            fo.close();
        } catch (Exception e) {
        }

    }
    public  void writeBytesToFile(final byte[] bs, final String fileName) throws IOException {
        try {
            // Same as the ByteBuffer overload, but the array length marks the end: bytes 36 to the
            // end are appended.
            File file = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + "/test/Crash/" + fileName + CRASH_REPORTER_EXTENSION);
            FileOutputStream fo = null;
            if (!file.exists()) {
                file.createNewFile();
                fo = new FileOutputStream(file);
            } else {
                fo = new FileOutputStream(file, true);
            }
            // 调用 FileOutputStream 对象的 write() 方法写入byte数组
            fo.write(bs,36, bs.length-36);
            fo.flush();
            fo.close();
        } catch (Exception e) {
        }

    }
    /**
     * Unlike the two overloads above, nothing is skipped: the whole array is appended.
     */
    public  void writeBytesToFileAfter(final byte[] bs, final String fileName) throws IOException {
        try {
            File file = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + "/test/Crash/" + fileName + CRASH_REPORTER_EXTENSION);
            FileOutputStream fo = null;
            if (!file.exists()) {
                file.createNewFile();
                fo = new FileOutputStream(file);
            } else {
                fo = new FileOutputStream(file, true);
            }
            // 调用 FileOutputStream 对象的 write() 方法写入byte数组
            fo.write(bs,0, bs.length);
            fo.flush();
            fo.close();
        } catch (Exception e) {
        }

    }

    @Override
    public void onDataStart(int width, int height) {
        // width and height are ignored. A new decoder is made on every start, and Speex is set up
        // for the same 320-sample block size that doRender uses.
        mDecoder = new AudioDecoder();
        mDecoder.create();
        Speex.init(320);
        final int bfSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The track buffer is twice the platform minimum for 8000 Hz mono 16-bit. Streaming mode
        // lets doRender push samples as they are decoded.
        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, bfSize*2, AudioTrack.MODE_STREAM);

        // 添加音效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // i counts the effects actually attached, so if the reverb cannot be created the
            // loudness enhancer takes slot 0. Each effect is tried on its own, so one failure does
            // not block the other.
            int i = 0;
            try {
                EnvironmentalReverb er = new EnvironmentalReverb(0, mAudioTrack.getAudioSessionId());
                if (er != null) {
                    er.setEnabled(true);
                    mAes[i++] = er;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                LoudnessEnhancer le = new LoudnessEnhancer(mAudioTrack.getAudioSessionId());
                le.setEnabled(true);
                mAes[i++] = le;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mAudioTrack.setStereoVolume(1.0f, 1.0f);
        // Playback starts here, so samples written by doRender play as they arrive.
        mAudioTrack.play();
    }

    /**
     * Pool of spare frame buffers, refilled by doRender after each frame and drained by onData.
     */
    private ArrayBlockingQueue<ByteBuffer> mFrameCache = new ArrayBlockingQueue<>(20);
    private ArrayBlockingQueue<ByteBuffer> mAudioFrameQueue = new ArrayBlockingQueue<>(40);

    @Override
    public void onData(ByteBuffer buffer) {
        if (bPause) return;
        // Pooled buffers hold 2048 bytes, so larger frames are dropped here instead of overflowing
        // the copy below.
        if(buffer.position() > 2048) return;
        ByteBuffer newBuffer = mFrameCache.poll();
        //cache data
        if (mAudioFrameQueue.size() == 40){
            // When 40 frames are already queued, the oldest is discarded. This keeps the newest
            // audio and leaves room for the put below.
            mAudioFrameQueue.poll();
        }

        if (newBuffer == null) {
            newBuffer = ByteBuffer.allocate(1024 * 2);
        }

        try {
            newBuffer.clear();
            // Copies bytes 0 to position of the caller's backing array. The incoming buffer must
            // be array-backed and still in write mode, with position marking its end.
            newBuffer.put(buffer.array(), 0, buffer.position());

            mAudioFrameQueue.put(newBuffer);
        } catch (InterruptedException e) {
            Log.d(TAG, Log.getStackTraceString(e));
        }
    }
    @Override
    public void doRender() {
        ByteBuffer buffer = null;
        if (mAudioFrameQueue != null) {
            try {
                // Waits at most 20 ms, so a call with nothing queued returns quickly and does
                // nothing.
                buffer = mAudioFrameQueue.poll(20, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (buffer != null) {
            /* 判断码流头，进行解码*/
            if(buffer.position() <= 36) return;
            // The PCM array gets one sample per payload byte, and mOutLen starts at that capacity.
            // For example, position 356 gives 320 payload bytes, mOutLen[0] = 320 and a 320-short
            // array.
            mOutLen[0] = buffer.position() -36;
            mPCM = new short[buffer.position() -36];
            buffer.flip();
            // flip then conver copies the whole frame into a fresh array. The change to byte 28
            // and the decode work on that copy, and the pooled buffer is left untouched.
            byte[] bb2 = conver(buffer);
            bb2[28] = 4;
            int ret = mDecoder.decode(bb2, FRAME_STORAGE_HEAD_LENGTH, bb2.length - FRAME_STORAGE_HEAD_LENGTH, mPCM, 0, mOutLen);
            if (ret == 0) {
                // Speex processes the PCM in place in whole 320-sample blocks, taking the count
                // from mOutLen[0] after decode. For example, 640 gives two blocks at 0 and 320,
                // while a remainder under 320 is left as decoded.
                int subPatch=mOutLen[0]/320;
                for(int i=0; i< subPatch; i++){
                    Speex.run(mPCM,i*320,320);
                }

                // The full mPCM length is written, not just mOutLen[0].
                if (!bPause){
                    mAudioTrack.flush();
                    mAudioTrack.write(mPCM, 0, mPCM.length);
                }
            }



            // The consumed buffer goes back into the pool for onData to reuse; hasArray holds for
            // the heap buffers made in onData.
            if (mFrameCache != null && buffer.hasArray()) {
                final ByteBuffer cacheBuffer = buffer;
                try {
                    mFrameCache.put(cacheBuffer);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            buffer.clear();
        }
    }

    private static String getCrashFilePath() {
        String fileName = null;
        try {
            // Builds abc/Crash in external storage and creates it if missing; if the canonical
            // path cannot be read, the result is null.
            fileName = Environment.getExternalStorageDirectory().getCanonicalPath() + "/abc/Crash/";
            File file = new File(fileName);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("getCrashFilePath", "---" + fileName);
        return fileName;

    }

    @Override
    public void onDataStop() {
        // Requires an earlier onDataStart, since the decoder and track are created there. Clearing
        // both queues drops frames that were never played.
        mDecoder.close();
        // 释放资源
        mAudioTrack.flush();
        mAudioTrack.stop();
        mAudioTrack.release();
        mFrameCache.clear();
        mAudioFrameQueue.clear();
    }

    @Override
    public void play() {
        bPause = false;
    }

    @Override
    public void pause() {
        // Pausing makes onData drop new frames and doRender skip writes, but a frame already taken
        // is still decoded.
        bPause = true;
    }
}
