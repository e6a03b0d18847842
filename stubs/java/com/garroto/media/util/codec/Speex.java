/*
 * Stand-in for the native Speex preprocessor (noise suppression), which can't be had here (no
 * native library is loaded): the samples pass through unchanged.
 */
package com.garroto.media.util.codec;

public class Speex {
    public static int init(int frameSize) {
        return 0;
    }

    public static int run(short[] pcm, int offset, int length) {
        return 0;
    }
}
