/*
 * Plays a stream of audio frames through an 8000 Hz mono 16-bit AudioTrack, treating the bytes
 * after a 36-byte head as G.711 and expanding them to PCM in Java. onData copies each frame into a
 * pooled 2048-byte buffer and queues it. doRender, called repeatedly, takes one frame, converts
 * its payload, writes it to the track and returns the buffer to the pool. onDataStart must run
 * before the other calls; it also creates an AudioDecoder and Speex state, though doRender here
 * uses neither.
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

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 音频播放实现
 */
public class AudioRenderImplBak implements AudioRender {
    private static final String TAG = "AudioRenderImpl";
    private Object[] mAes = new Object[10];
    private boolean bPause = false;

    private AudioTrack mAudioTrack;
    public static final int STORAGE_DATA_LENGTH = 12;
    private static final String CRASH_REPORTER_EXTENSION = ".txt";
    private static final int FRAME_STORAGE_HEAD_LENGTH=12;
    AudioDecoder mDecoder;
    int[] mOutLen=new int[1];
    short[] mPCM = new short[1024*4];
    int bfSize;

    Speex speex = new Speex();


    public byte[] shortToBytes(short[] values) {
        byte[] bytes = null;
        if (values == null) {
            return bytes;
        }
        bytes = new byte[values.length * 2];
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(values);
        return bytes;
    }

    @Override
    public void onDataStart(int width, int height) {
        mDecoder = new AudioDecoder();
        mDecoder.create();
        Speex.init(320);
        // Twice the platform minimum buffer size for this format, kept in a field and passed to
        // the track below.
        bfSize = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT) * 2;

        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bfSize, AudioTrack.MODE_STREAM);

        // 添加音效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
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
        // The track is not started here; doRender calls play before each write.
        mAudioTrack.setStereoVolume(1.0f, 1.0f);
    }

    private ArrayBlockingQueue<ByteBuffer> mFrameCache = new ArrayBlockingQueue<>(20);
    private ArrayBlockingQueue<ByteBuffer> mAudioFrameQueue = new ArrayBlockingQueue<>(40);

    @Override
    public void onData(ByteBuffer buffer) {
        if (bPause) return;
        // Frames over 2048 bytes are dropped because pooled buffers hold only 2048.
        if(buffer.position() > 2048) return;
        ByteBuffer newBuffer = mFrameCache.poll();

        if (newBuffer == null) {
            newBuffer = ByteBuffer.allocate(1024 * 2);
        }

        try {
            newBuffer.clear();
            newBuffer.put(buffer.array(), 0, buffer.position());
            // Old frames are never evicted, so once 40 are queued, put blocks the caller until
            // doRender takes one.
            mAudioFrameQueue.put(newBuffer);
        } catch (InterruptedException e) {
            Log.d(TAG, Log.getStackTraceString(e));
        }
    }

    @Override
    public void doRender() {
        ByteBuffer buffer = null;
        try {
            // Waits at most 20 ms for a frame.
            buffer = mAudioFrameQueue.poll(20, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (buffer != null) {
            mOutLen[0] = mPCM.length;
            if (buffer.get(24) == 0) {
            }
            Log.e("解析正确", mPCM+"");
            // play runs before every write, so the track starts on the first frame rather than in
            // onDataStart.
            mAudioTrack.play();
            // Only the payload after the 36-byte header is converted.
            byte[] bb = convertG711ToPcm(Arrays.copyOfRange(buffer.array(), 36, buffer.position()), buffer.position() - 36, null);
            mAudioTrack.write(bb, 0, bb.length);

            // The buffer goes back to the pool without clearing; onData clears it before reuse.
            final ByteBuffer cacheBuffer = buffer;
            try {
                mFrameCache.put(cacheBuffer);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Expands each input byte into one 16-bit little-endian sample, so the output is 2 * length
     * bytes. A supplied pcmBuffer must be at least that long.
     */
    public static byte[] convertG711ToPcm(byte[] g711Buffer, int length, byte[] pcmBuffer) {
        if (pcmBuffer == null) {
            pcmBuffer = new byte[length * 2];
        }
        int g711Char;
        for (int i = 0; i < length; i++) {
            g711Char = (int) g711Buffer[i];
            // Only the low 8 bits are used by the masks below, so the sign extension from the byte
            // cast does not matter.
            g711Char = g711Char ^ 0xd5;
            int sign = (g711Char & 0x80);
            int exponent = (g711Char & 0x70) >> 4;
            int value = (g711Char & 0xf) << 4;
            if (exponent != 0) {
                value += 0x100;
            }
            if (exponent > 1) {
                value = value << (exponent - 1);
            }
            if (sign != 0) {
                value = -value;
            }
            // Example: input 0x00 XORs to 0xD5, giving sign set, exponent 5 and mantissa 5 as
            // 0x50. Adding 0x100 gives 336, shifting left by 4 gives 5376, and negating gives
            // -5376, written as bytes 0x00, 0xEB.
            int p = (i << 1);
            value = value & 0xffff;
            pcmBuffer[p + 0] = (byte) (value & 0xff);
            pcmBuffer[p + 1] = (byte) ((value >> 8) & 0xff);
        }
        return pcmBuffer;
    }



    /**
     * Reads pairs of bytes as little-endian shorts, dropping an odd trailing byte; for example,
     * five bytes give two shorts. Returns null for null input.
     */
    public static short[] bytesToShort(byte[] values) {

        short[] shorts = null;

        if (values == null) {

            return shorts;


        }
        shorts = new short[values.length / 2];

        ByteBuffer.wrap(values).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);
        return shorts;
    }

    public  void writeBytesToFile(final byte[] bs, final String fileName) throws IOException {
        // Overwrites a .txt file in the Crash directory, copying the array through a 4 KB buffer.
        // Unlike the AudioRenderImpl versions, I/O errors reach the caller.
        OutputStream out = new FileOutputStream(getCrashFilePath() + fileName + CRASH_REPORTER_EXTENSION);
        InputStream is = new ByteArrayInputStream(bs);
        byte[] buff = new byte[1024*4];
        int len = 0;
        while ((len = is.read(buff)) != -1) {
            out.write(buff, 0, len);
        }
        is.close();
        out.flush();
        Log.e("00000", out.toString());
        out.close();
    }



    private static String getCrashFilePath() {
        String fileName = null;
        try {
            // Creates Crash in external storage if needed and returns its path with a trailing
            // slash, or null if the canonical path cannot be read.
            fileName = Environment.getExternalStorageDirectory().getCanonicalPath() + "/Crash/";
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
        // Needs an earlier onDataStart. Clearing the queues drops frames that were never played.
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
        // While paused, onData drops new frames, but doRender still plays anything already queued.
        bPause = true;
    }
}
