/*
 * Stand-in for the software video decoder of libAGSVideo, which can't be had here (no native
 * library is loaded): it takes the frames and draws nothing into the Surface.
 */
package com.garroto.media.util.codec;

import android.view.Surface;

public class VideoDecoder {
    public static class DecodeParam {
        public byte[] buffer;
        public int offset;
        public int length;
        public byte[] rgb;
        public int rgb_offset;
        public int rgb_length;
        public int width;
        public int height;
        public int h265;
    }

    public static int Startup() {
        return 0;
    }

    public static int Cleanup() {
        return 0;
    }

    public int open(int width, int height, Surface surface) {
        return 0;
    }

    public int decodeAndRender(DecodeParam param) {
        return 0;
    }

    public void close() {
    }
}
