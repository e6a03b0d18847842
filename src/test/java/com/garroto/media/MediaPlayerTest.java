package com.garroto.media;

import android.app.Application;
import android.media.MediaFormat;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.SampleSizeBox;
import com.coremedia.iso.boxes.SyncSampleBox;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.util.Path;
import com.mp4parser.iso14496.part15.AvcConfigurationBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static com.garroto.media.SampleRelay.*;
import static org.junit.Assert.*;

/**
 * MediaPlayer fed through the relay stand-in: the frames it decodes and how it reads their
 * headers, how the link's ends reach its listeners, talk-back, and the recording's MP4.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaPlayerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private SampleRelay relay;
    /**
     * Thread-safe lists and counter, so the decoder callbacks and listeners can fill them while
     * the test thread polls.
     */
    private final List<MediaFormat> formats = new CopyOnWriteArrayList<>();
    private final AtomicInteger decoded = new AtomicInteger();
    private final List<Integer> errors = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws IOException {
        relay = new SampleRelay();
        // Registered before each test, so every player's codec lookup finds the counting decoders;
        // the shared counter keeps rising across the players of one test.
        decoders(formats, decoded);
    }

    @After
    public void tearDown() throws IOException {
        relay.close();
    }

    private MediaPlayer player(int port, String token) {
        MediaPlayer player = new MediaPlayer(RuntimeEnvironment.getApplication(), "live://127.0.0.1:" + port + "?token=" + token);
        player.registerErrorListener((mp, what, extra) -> errors.add(what));
        return player;
    }

    @Test
    public void decodesFromTheFirstKeyFrameAsTheHeadersSay() {
        // A leading P frame before any key frame. It must not be decoded, so the count reaches
        // exactly 12, the frames of h264(12).
        List<Frame> frames = new ArrayList<>(Collections.singletonList(video(false, 0, WIDTH, HEIGHT, 0, 0, pFrame(1))));
        frames.addAll(h264(12));
        relay.serve("cam", END_KEEP_OPEN, frames);
        MediaPlayer player = player(relay.port(), "cam");
        player.start();
        await(() -> decoded.get() == 12);
        assertEquals(WIDTH, player.getVideoWidth());
        assertEquals(HEIGHT, player.getVideoHeight());
        assertEquals("video/avc", formats.get(0).getString(MediaFormat.KEY_MIME));
        // csd-0 and csd-1 are the key frame's SPS and PPS, start codes included.
        assertArrayEquals(sps(), csd(formats.get(0), "csd-0"));
        assertArrayEquals(pps(), csd(formats.get(0), "csd-1"));
        player.stop();

        // Byte 28 == 6: H.265, whose csd-0 holds VPS, SPS and PPS, here with an SPS of 200 bytes.
        byte[] vps = {0, 0, 0, 1, 0x40, 1, 0x0c, 1, (byte) 0xff};
        byte[] sps = new byte[206];
        Arrays.fill(sps, (byte) 0x5a);
        System.arraycopy(new byte[]{0, 0, 0, 1, 0x42, 1}, 0, sps, 0, 6);
        byte[] pps = {0, 0, 0, 1, 0x44, 1, (byte) 0xc1, 0x72};
        byte[] idr = {0, 0, 0, 1, 0x26, 1, (byte) 0xaf, 0x11, 0x22};
        // One key H.265 frame at 1280x720, with codec byte 6.
        relay.serve("cam265", END_KEEP_OPEN, Collections.singletonList(video(true, 0, 1280, 720, 6, 0, concat(vps, sps, pps, idr))));
        player = player(relay.port(), "cam265");
        player.start();
        // 13 is the 12 H.264 frames plus this one, since the decoders share one counter; its
        // format is the second one configured.
        await(() -> decoded.get() == 13);
        assertEquals("video/hevc", formats.get(1).getString(MediaFormat.KEY_MIME));
        // csd-0 is everything before the IDR slice.
        assertArrayEquals(concat(vps, sps, pps), csd(formats.get(1), "csd-0"));
        assertEquals(1280, player.getVideoWidth());
        player.stop();
        assertTrue(errors.isEmpty());
    }

    @Test
    public void theEndsOfTheLinkReachTheListeners() throws IOException {
        // Four ways a link ends: a clean close, a reset, a refusal, and nothing listening on the
        // port.
        relay.serve("closed", END_CLOSE, h264(3));
        relay.serve("reset", END_RESET, h264(3));
        relay.serve("stolen", REFUSED, Collections.emptyList());
        List<String> ends = new CopyOnWriteArrayList<>();
        MediaPlayer closed = player(relay.port(), "closed");
        closed.registerCompletionListener(mp -> ends.add("completed"));
        closed.start();
        // Only a clean close reaches the completion listener.
        await(() -> ends.size() == 1);
        player(relay.port(), "reset").start();
        await(() -> errors.size() == 1);
        player(relay.port(), "stolen").start();
        await(() -> errors.size() == 2);
        int unused;
        // Binds a free port and closes it at once, so the player then finds nothing listening
        // there.
        try (ServerSocket s = new ServerSocket(0)) {
            unused = s.getLocalPort();
        }
        player(unused, "closed").start();
        await(() -> errors.size() == 3);
        // Reset, refusal and the failed connection each report MEDIA_ERROR_IO, and none of them
        // completes.
        assertEquals(Collections.nCopies(3, MediaPlayer.MEDIA_ERROR_IO), errors);
        assertEquals(Collections.singletonList("completed"), ends);
    }

    @Test(timeout = 30000)
    public void waitingForTheFirstKeyFrameLeavesTheCpuFree() throws InterruptedException {
        // No frames and an open link, so the video thread waits for a key frame that never comes.
        relay.serve("idle", END_KEEP_OPEN, Collections.emptyList());
        MediaPlayer player = player(relay.port(), "idle");
        player.start();
        ThreadMXBean mx = ManagementFactory.getThreadMXBean();
        // getThreadCpuTime counts the CPU nanoseconds of that one thread, so a busy loop shows up
        // while blocking does not.
        long id = player.getCurrentDataThread().mVideoThread.getId();
        long before = mx.getThreadCpuTime(id);
        Thread.sleep(500);
        long used = mx.getThreadCpuTime(id) - before;
        player.stop();
        // Less than 100 ms of CPU over half a second of waiting; used / 1000000 turns nanoseconds
        // into milliseconds for the message.
        assertTrue("video thread used " + used / 1000000 + " ms of CPU", used < 100000000L);
    }

    @Test(timeout = 30000)
    public void talkBackSendsAudioAndItsCloseLeavesTheVideoPlaying() {
        relay.serve("talk", END_KEEP_OPEN, h264(200));
        MediaPlayer player = player(relay.port(), "talk");
        // startAudio opens the link with talk-back as well as playback.
        player.startAudio();
        await(() -> decoded.get() > 0);
        MediaPlayer.DataProduceThread link = player.getCurrentDataThread();
        // 0 is the success return; the relay keeps what the link sends under its token.
        assertEquals(0, link.sendAudioFrame(new byte[]{1, 2, 3, 4}, (short) 1));
        await(() -> relay.received("talk").size() == 1);
        assertEquals(0x61, relay.received("talk").get(0).type);
        // The sent frame is an audio frame, 0x61, made of a 32-byte header plus the 4 payload
        // bytes.
        assertEquals(32 + 4, relay.received("talk").get(0).data.length);
        // After talk-back closes, more than 10 further decoded frames show that the video is still
        // running.
        link.closeAudio();
        int n = decoded.get();
        await(() -> decoded.get() > n + 10);
        player.stop();
        assertTrue(errors.isEmpty());
    }

    @Test
    public void recordingMakesAnMp4OfTheVideoFrames() throws IOException {
        List<Frame> frames = new ArrayList<>();
        long bytes = 0;
        // Each video frame of h264(20) is followed by a 196-byte audio frame; bytes sums only the
        // video payloads, the data after the 40-byte header.
        for (Frame f : h264(20)) {
            frames.addAll(Arrays.asList(f, new Frame(0x61, new byte[36 + 160])));
            bytes += f.data.length - 40;
        }
        // The type 0 frame holds the stream back half a second, giving the test time to see the
        // raw file full and call StopRecord. The P frame numbered 20 after it is that next frame.
        frames.addAll(Arrays.asList(new Frame(0, null), video(false, 20, WIDTH, HEIGHT, 0, 800, pFrame(20))));
        relay.serve("rec", END_KEEP_OPEN, frames);
        File h264 = new File(tmp.getRoot(), "rec.h264");
        File mp4 = new File(tmp.getRoot(), "rec.mp4");
        MediaPlayer player = player(relay.port(), "rec");
        // Recording is asked for before start, so it covers the stream from its first frame.
        player.StartRecord(1, h264.getPath());
        player.start();
        long videoBytes = bytes;
        await(() -> h264.length() >= videoBytes);
        // An equal length means no header or audio bytes went into the raw file.
        assertEquals("only video goes into the recording", videoBytes, h264.length());
        player.StopRecord(2, mp4.getPath()); // converted on the next frame
        await(player::getSaveMp4);
        player.stop();
        // The raw file is removed once it has been converted.
        assertFalse(h264.exists());

        IsoFile iso = new IsoFile(mp4.getPath());
        VisualSampleEntry avc1 = Path.getPath(iso, "moov/trak/mdia/minf/stbl/stsd/avc1");
        assertEquals(WIDTH, avc1.getWidth());
        assertEquals(HEIGHT, avc1.getHeight());
        AvcConfigurationBox avcC = Path.getPath(avc1, "avcC");
        // The avcC box keeps the SPS without its 4-byte start code.
        assertArrayEquals(Arrays.copyOfRange(sps(), 4, sps().length), avcC.getSequenceParameterSets().get(0));
        assertEquals(20, ((SampleSizeBox) Path.getPath(iso, "moov/trak/mdia/minf/stbl/stsz")).getSampleCount());
        // Sync samples are numbered from 1, so the key frames 0 and 10 are samples 1 and 11.
        assertArrayEquals(new long[]{1, 11}, ((SyncSampleBox) Path.getPath(iso, "moov/trak/mdia/minf/stbl/stss")).getSampleNumber());
        iso.close();
    }
}
