/*
 * A loopback TCP server plays the camera. One thread accepts links and gives each its own thread,
 * which reads a token and a second string and answers one status byte. That thread starts a sender
 * thread for a served stream and records frames the link sends. serve must run before the player
 * links, because the token is looked up when the link arrives. Static helpers build H.264 frames
 * bit by bit, wait on the main looper and register Robolectric decoders.
 */
package com.garroto.media;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.Surface;

import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodec.CodecConfig;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera side for the tests: a loopback relay that the DTC stand-in links to, and a small
 * H.264 sample (64x48, SPS/PPS/IDR key frames and skip-only P frames) in the frame layout
 * AbstractDTC reads. A link whose token has a stream gets its frames, then the stream's end;
 * what a link sends is kept, and a link with no stream is closed once it stops sending. A token
 * served as REFUSED is answered so.
 */
public class SampleRelay implements Closeable {
    /**
     * How a served stream ends after its last frame; REFUSED instead rejects the link at once.
     */
    public static final int END_CLOSE = 0, END_RESET = 1, END_KEEP_OPEN = 2, REFUSED = 3;
    /**
     * 64x48 makes 4 by 3 macroblocks of 16 pixels.
     */
    public static final int WIDTH = 64, HEIGHT = 48;

    /** A frame of a type (0x60 video, 0x61 audio; 0 holds the stream back for half a second). */
    public static class Frame {
        public final int type;
        public final byte[] data;

        public Frame(int type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    /**
     * Port 0 lets the system pick a free port, bound to loopback only, with a backlog of 50.
     */
    private final ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    /**
     * serve fills these on the test thread and link threads read them, hence concurrent maps;
     * received holds what each token's link sent.
     */
    private final Map<String, List<Frame>> streams = new ConcurrentHashMap<>();
    private final Map<String, Integer> ends = new ConcurrentHashMap<>();
    private final Map<String, List<Frame>> received = new ConcurrentHashMap<>();

    public SampleRelay() throws IOException {
        // The accept loop ends when close closes the server socket and accept throws.
        new Thread(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    new Thread(() -> link(s)).start();
                }
            } catch (IOException ignored) {
            }
        }).start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void serve(String token, int end, List<Frame> frames) {
        streams.put(token, frames);
        ends.put(token, end);
    }

    public List<Frame> received(String token) {
        // Creates the token's list on first use, so the test can poll before anything arrives;
        // synchronized because link threads add while the test reads.
        return received.computeIfAbsent(token, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void link(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            // The link opens with two length-prefixed UTF strings: the first is the token, the
            // second is read and dropped.
            String token = in.readUTF();
            in.readUTF();
            // An unserved token defaults to 0 and is not refused; it gets no stream, and only the
            // frames it sends are kept.
            boolean refused = ends.getOrDefault(token, 0) == REFUSED;
            // One status byte: 1 for refused, 0 for accepted.
            s.getOutputStream().write(refused ? 1 : 0);
            List<Frame> stream = refused ? null : streams.get(token);
            if (stream != null) {
                // Sending runs on its own thread so that this one can keep reading what the link
                // sends at the same time.
                new Thread(() -> send(s, stream, ends.get(token))).start();
            }
            try {
                while (!refused) {
                    // Each incoming frame is an int length, a type byte, a byte and a short that
                    // are dropped, then length bytes of data. The loop ends on the first read
                    // failure, such as the peer closing.
                    byte[] data = new byte[in.readInt()];
                    int type = in.readByte() & 0xff;
                    in.readByte();
                    in.readShort();
                    in.readFully(data);
                    received(token).add(new Frame(type, data));
                }
            } catch (IOException e) {
                // the link has stopped sending
            }
            // Served links are closed by send according to their end; links without a stream are
            // closed here.
            if (stream == null) {
                s.close();
            }
        } catch (IOException ignored) {
        }
    }

    private static void send(Socket s, List<Frame> frames, int end) {
        try {
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            for (Frame f : frames) {
                // Frames go 5 ms apart; a type 0 frame only waits 500 ms and sends nothing.
                Thread.sleep(f.type == 0 ? 500 : 5);
                if (f.type != 0) {
                    out.writeInt(f.data.length);
                    out.writeByte(f.type);
                    // The wire header carries the key byte from data[8] and the frame number from
                    // the little-endian bytes 10 and 11, which writeShort writes big-endian.
                    out.writeByte(f.data[8]);
                    out.writeShort(f.data[10] & 0xff | f.data[11] << 8);
                    out.write(f.data);
                }
            }
            // END_CLOSE half-closes so the player reads end of stream, and END_RESET with zero
            // linger makes close send a reset. END_KEEP_OPEN leaves the link open.
            if (end == END_CLOSE) {
                s.shutdownOutput();
            } else if (end == END_RESET) {
                s.setSoLinger(true, 0);
                s.close();
            }
        } catch (Exception ignored) {
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        // The main looper is idled every 10 ms so posted callbacks run; fail throws once 10 s have
        // passed.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Robolectric's H.264 and H.265 decoders: they count the frames and keep the formats configured. */
    public static void decoders(List<MediaFormat> formats, AtomicInteger decoded) {
        // 65536-byte buffers; each process call counts one frame and copies the input to the
        // output unchanged.
        CodecConfig config = new CodecConfig(1 << 16, 1 << 16, new CodecConfig.Codec() {
            @Override
            public void process(ByteBuffer in, ByteBuffer out) {
                decoded.incrementAndGet();
                out.put(in);
            }

            @Override
            public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
                formats.add(format);
            }
        });
        // One config serves both types, so H.264 and H.265 share the counter and the format list.
        ShadowMediaCodec.addDecoder("video/avc", config);
        ShadowMediaCodec.addDecoder("video/hevc", config);
    }

    public static byte[] csd(MediaFormat format, String name) {
        ByteBuffer b = format.getByteBuffer(name);
        byte[] a = new byte[b.remaining()];
        // duplicate leaves the buffer's own position where it was.
        b.duplicate().get(a);
        return a;
    }

    /** A video frame: 40-byte little-endian header ([4] PTS ms, [8] key, [10] no, [12] w, [14] h, [28] codec), then the payload. */
    public static Frame video(boolean key, int no, int width, int height, int codec, int ptsMs, byte[] payload) {
        // Absolute puts leave the position at 0 and unset header bytes stay zero. position(40)
        // then places the payload after the header, and array() returns header and payload
        // together.
        ByteBuffer b = ByteBuffer.allocate(40 + payload.length).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(4, ptsMs).put(8, (byte) (key ? 1 : 0)).putShort(10, (short) no);
        b.putShort(12, (short) width).putShort(14, (short) height).put(28, (byte) codec);
        b.position(40);
        return new Frame(0x60, b.put(payload).array());
    }

    /** n frames of 25 fps: a key frame every 10th, P frames between. */
    public static List<Frame> h264(int n) {
        List<Frame> frames = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Example h264(12): frames 0 and 10 are key frames with IDR ids 0 and 1, the rest are
            // P frames numbered 1 to 9 and then 1; the PTS is i*40 ms.
            frames.add(video(i % 10 == 0, i, WIDTH, HEIGHT, 0, i * 40, i % 10 == 0 ? keyFrame(i / 10) : pFrame(i % 10)));
        }
        return frames;
    }

    public static byte[] keyFrame(int idrId) {
        // SPS, PPS and IDR slice in one payload, each with its own start code.
        return concat(sps(), pps(), idr(idrId));
    }

    public static byte[] sps() {
        // The picture size is written in macroblocks minus one: 64/16-1 = 3 and 48/16-1 = 2.
        return new Bits().u(8, 66).u(8, 0xc0).u(8, 30).ue(0).ue(0).ue(2).ue(1).u(1, 0)
                .ue(WIDTH / 16 - 1).ue(HEIGHT / 16 - 1).u(1, 1).u(1, 1).u(1, 0).u(1, 0).nal(0x67);
    }

    public static byte[] pps() {
        return new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0)
                .ue(0).ue(0).ue(0).u(1, 1).u(1, 0).u(1, 0).nal(0x68);
    }

    public static byte[] idr(int idrId) {
        // The IDR id goes into the slice header, so consecutive key frames carry different ids.
        Bits idr = new Bits().ue(0).ue(7).ue(0).u(4, 0).ue(idrId).u(1, 0).u(1, 0).ue(0).ue(1);
        // 64*48/256 = 12 macroblocks, each written with the same fixed pattern.
        for (int mb = 0; mb < WIDTH * HEIGHT / 256; mb++) {
            idr.ue(3).ue(0).ue(0).u(1, 1); // I_16x16, DC prediction, no residual
        }
        return idr.nal(0x65);
    }

    public static byte[] pFrame(int frameNum) {
        // Only the low 4 bits of frameNum are kept, so numbers wrap at 16; the skip run of 12
        // covers the whole picture.
        return new Bits().ue(0).ue(5).ue(0).u(4, frameNum & 15).u(1, 0).u(1, 0).u(1, 0).ue(0).ue(1)
                .ue(WIDTH * HEIGHT / 256).nal(0x41); // all macroblocks skipped
    }

    public static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    /** Writes the bits of a NAL unit (se(0) is written as ue(0)), then frames it with a 4-byte start code. */
    static class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        /**
         * cur collects the bits of the byte being built and n counts them; a full byte is flushed
         * to out and both reset.
         */
        private int cur, n;

        Bits u(int bits, int v) {
            for (int i = bits - 1; i >= 0; i--) {
                // Most significant bit first.
                cur = cur << 1 | (v >> i & 1);
                if (++n == 8) {
                    out.write(cur);
                    cur = n = 0;
                }
            }
            return this;
        }

        Bits ue(int v) {
            // Exp-Golomb: len-1 zeros, then v+1 in len bits. ue(0) is the single bit 1, and ue(3)
            // is 00100.
            int len = 32 - Integer.numberOfLeadingZeros(v + 1);
            return u(len - 1, 0).u(len, v + 1);
        }

        byte[] nal(int header) {
            // A 1 stop bit, then zeros until the byte is full.
            for (u(1, 1); n != 0; ) {
                u(1, 0);
            }
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.write(new byte[]{0, 0, 0, 1, (byte) header}, 0, 5);
            int zeros = 0;
            for (byte b : out.toByteArray()) {
                // After two zero bytes, a byte of 3 or less gets a 3 put before it, so 00 00 01
                // becomes 00 00 03 01 and no start code appears inside the unit.
                if (zeros >= 2 && (b & 0xff) <= 3) {
                    o.write(3); // emulation prevention
                    zeros = 0;
                }
                o.write(b);
                zeros = b == 0 ? zeros + 1 : 0;
            }
            return o.toByteArray();
        }
    }
}
