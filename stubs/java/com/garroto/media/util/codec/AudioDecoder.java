/*
 * Stand-in for the audio decoder of libAGSMedia, which can't be had here (no native library is
 * loaded). It decodes the cameras' G.711 A-law in Java: the input is the frame from its 12-byte
 * storage head on, so the 24-byte audio header comes first, then one sample per payload byte.
 */
package com.garroto.media.util.codec;

public class AudioDecoder {
    private static final int AUDIO_HEAD_LENGTH = 24;

    public static int Startup() {
        return 0;
    }

    public static int Cleanup() {
        return 0;
    }

    public int create() {
        return 0;
    }

    /** outLen[0]: room in pcm on entry, samples written on return. */
    public int decode(byte[] in, int inOff, int inLen, short[] pcm, int pcmOff, int[] outLen) {
        int n = Math.min(inLen - AUDIO_HEAD_LENGTH, Math.min(outLen[0], pcm.length - pcmOff));
        if (n < 0) {
            return -1;
        }
        for (int i = 0; i < n; i++) {
            int a = (in[inOff + AUDIO_HEAD_LENGTH + i] ^ 0x55) & 0xff;
            int seg = (a & 0x70) >> 4;
            int t = ((a & 0x0f) << 4) + (seg == 0 ? 8 : 0x108);
            if (seg > 1) {
                t <<= seg - 1;
            }
            pcm[pcmOff + i] = (short) ((a & 0x80) != 0 ? t : -t);
        }
        outLen[0] = n;
        return 0;
    }

    public void close() {
    }
}
