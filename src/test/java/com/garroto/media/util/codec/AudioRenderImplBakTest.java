/*
 * Checks AudioRenderImplBak's G.711 A-law to PCM conversion on two known bytes. It then checks
 * that rendering one incoming frame writes PCM to an AudioTrack, as seen through Robolectric's
 * shadow.
 */
package com.garroto.media.util.codec;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioRenderImplBakTest {

    @Test
    public void aLawPayloadBecomesPcm() {
        // 0xAA: exponent 7, mantissa 15 -> 0x1f0 << 6; 0xA5: exponent 7, mantissa 0 -> 0x100 << 6.
        byte[] pcm = AudioRenderImplBak.convertG711ToPcm(new byte[]{(byte) 0xaa, (byte) 0xa5}, 2, null);
        assertArrayEquals(new short[]{0x7c00, 0x4000}, AudioRenderImplBak.bytesToShort(pcm));

        List<Integer> written = new ArrayList<>();
        // Records the length of every write that reaches the shadowed AudioTrack, so the test can
        // check how much PCM one frame produced.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> written.add(data.length));
        AudioRenderImplBak render = new AudioRenderImplBak();
        render.onDataStart(0, 0);
        // Only 160 of the 196 bytes count as payload, as the expected single write of 320 bytes
        // (160 × 2) shows. The buffer is all zeros.
        ByteBuffer frame = ByteBuffer.allocate(36 + 160);
        // The frame is handed over with its position at the end, as a filled buffer would be.
        frame.position(frame.capacity());
        render.onData(frame);
        render.doRender();
        render.onDataStop();
        assertEquals("two bytes of PCM for each payload byte", java.util.Collections.singletonList(320), written);
    }
}
