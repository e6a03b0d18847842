/*
 * Checks G's reflective packing. Fields whose names begin with st_ are written little-endian in
 * name order. Nested objects are written inline and byte arrays as they are. Other fields are
 * skipped both ways. The test also checks getSDPath when no storage is mounted.
 */
package com.symera;

import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GTest {
    public static class Head {
        public short st_0_type;
        public FrameInfo st_1_info = new FrameInfo();
        public byte[] st_2_name = new byte[4];
        public int notPacked;
    }

    @Test
    public void packsStFieldsLittleEndianInNameOrderAndBack() {
        Head head = new Head();
        head.st_0_type = 300;
        head.st_1_info.st_0_width = 640;
        head.st_1_info.st_1_height = 480;
        head.st_1_info.st_2_rate = 25;
        G.SetValue(head.st_2_name, "cam");
        head.notPacked = 7;
        byte[] bytes = G.ObjToBytes(head);
        // The first two bytes are 300 = 0x012C as 44, 1. Width 640 = 0x280 gives 128, 2, 0, 0;
        // height 480 gives 224, 1, 0, 0; rate 25 gives 25, 0, 0, 0. Then "cam" and a zero fill the
        // four-byte name, 18 bytes in all.
        assertArrayEquals(new byte[]{44, 1, (byte) 128, 2, 0, 0, (byte) 224, 1, 0, 0, 25, 0, 0, 0, 'c', 'a', 'm', 0}, bytes);
        assertEquals(bytes.length, G.Sizeof(head));

        Head back = new Head();
        G.BytesToObj(back, bytes);
        assertEquals(300, back.st_0_type);
        assertEquals(480, back.st_1_info.st_1_height);
        assertEquals("cam", G.ToString(back.st_2_name));
        // notPacked was not packed, so it stays at the default of zero.
        assertEquals(0, back.notPacked);
        // An empty array packs to nothing.
        assertEquals(0, G.Sizeof(new Head[0]));
    }

    @Test
    public void noSdPathWithoutAMountedMedium() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // With external storage in the removed state, G reports no path at all rather than some
        // default.
        assertNull(G.getSDPath());
    }
}
