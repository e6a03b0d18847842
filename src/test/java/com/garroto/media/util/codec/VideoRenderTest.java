/*
 * Runs the H.264, H.265 and software video renderers under Robolectric on frames built by
 * SampleRelay's video helper. setUp passes the formats list to SampleRelay's decoders hook, so a
 * test can read the MediaFormat a renderer gave its decoder and check its csd buffers. The tests
 * cover parameter sets behind three-byte start codes, presentation times that cross 2^31 ms, and
 * the software renderer's reported position.
 */
package com.garroto.media.util.codec;

import android.app.Application;
import android.media.MediaFormat;

import com.garroto.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static com.garroto.media.SampleRelay.*;
import static org.junit.Assert.*;

/**
 * The renderers: the parameter sets the hardware ones give the decoder, and the presentation times.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoRenderTest {
    private final List<MediaFormat> formats = new ArrayList<>();
    private final MediaPlayer.OnInfoListener info = (mp, what, extra) -> true;
    private final MediaPlayer.OnPreparedListener prepared = mp -> { };

    @Before
    public void setUp() {
        decoders(formats, new AtomicInteger());
    }

    // The frame as MediaPlayer hands it on: little-endian, position at the frame's end.
    private static ByteBuffer frame(boolean key, int codec, int ptsMs, byte[] payload) {
        byte[] data = video(key, 0, WIDTH, HEIGHT, codec, ptsMs, payload).data;
        return (ByteBuffer) ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).position(data.length);
    }

    /**
     * Drops the first zero of a four-byte start code, leaving 00 00 01 before the NAL; the
     * expected csd buffers below are still the four-byte forms from sps() and pps().
     */
    private static byte[] threeByteStart(byte[] nal) {
        return Arrays.copyOfRange(nal, 1, nal.length);
    }

    @Test
    public void h264ParameterSetsAreFoundAfter3ByteStartCodes() {
        // A type-24 NAL comes first; csd-1 must hold pps() alone, so this unit must not be taken
        // for the PPS.
        byte[] type24 = {0, 0, 1, 0x18, 0x11, 0x22}; // its low four bits are 8, PPS's type
        VideoRenderImpl render = new VideoRenderImpl(null, info, prepared);
        render.onDataStart(WIDTH, HEIGHT);
        render.onData(frame(true, 0, 0, concat(type24, threeByteStart(sps()), threeByteStart(pps()), threeByteStart(idr(0)))));
        assertNotNull(render.getMediaCodeC());
        assertArrayEquals(sps(), csd(formats.get(0), "csd-0"));
        assertArrayEquals(pps(), csd(formats.get(0), "csd-1"));
    }

    @Test
    public void presentationTimesRunOnPast2pow31Milliseconds() {
        byte[] hevcKey = {0, 0, 0, 1, 0x40, 1, 0x0c, 0, 0, 0, 1, 0x42, 1, 1, 0, 0, 0, 1, 0x44, 1, (byte) 0xc1, 0, 0, 0, 1, 0x26, 1, (byte) 0xaf};
        for (VideoRender render : new VideoRender[]{new VideoRenderImpl(null, info, prepared), new VideoH265RenderImpl(null, info, prepared)}) {
            boolean hevc = render instanceof VideoH265RenderImpl;
            render.onDataStart(WIDTH, HEIGHT);
            // Read as unsigned 32-bit, the first time is 2^31 − 1000 ms and the second 2^31 + 1000
            // ms, 2000 ms later, though as signed ints the second is far below the first.
            render.onData(frame(true, hevc ? 6 : 0, Integer.MAX_VALUE - 999, hevc ? hevcKey : keyFrame(0)));
            render.onData(frame(false, hevc ? 6 : 0, Integer.MIN_VALUE + 1000, pFrame(1)));
            for (int i = 0; i < 3; i++) {
                render.doRender(); // as the render loop does
            }
            // The renderer's class name labels a failure, so it shows which of the two renderers
            // got the position wrong.
            assertEquals(render.getClass().getSimpleName(), 2, render.getCurrentPosition());
        }
        // −1 read as an unsigned 32-bit value is 2^32 − 1; the empty anonymous subclass gives an
        // instance to call it on.
        assertEquals(4294967295L, new SWVideoRenderImpl(null, info, prepared, null) { }.uint2Long(-1));
    }

    @Test
    public void theSoftwareRendererReportsTheTimeOfItsFrames() {
        SWVideoRenderImpl render = new SWVideoRenderImpl(null, info, prepared, null);
        render.onDataStart(WIDTH, HEIGHT);
        render.onData(frame(true, 0, 5000, keyFrame(0)));
        render.doRender();
        assertEquals(5000, render.getCurrentPosition());
    }
}
