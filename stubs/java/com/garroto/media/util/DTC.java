/*
 * Stand-in for libDTC, the vendor's media relay link, which can't be had here (it loads no
 * native library). A handle is a TCP link to the relay at addr:port: the link first sends the
 * token and the data string, the relay answers one byte (0: token accepted), then frames go both
 * ways as [int length][byte type][byte key][short frame no][frame bytes]. A reader thread queues
 * the frames that RecvFrame hands out. Return codes are those AbstractDTC reads: Create 0 when
 * the relay can't be reached; GetConnectStatus 1 waiting for the answer, 0 accepted, -1 refused;
 * RecvFrame 0 frame, 1 timeout, 2 buffer too small (needed size in len[0]), 3 closed by the
 * relay, -1 link broken.
 */
package com.garroto.media.util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DTC {
    private static final AtomicInteger sNext = new AtomicInteger(1);
    private static final Map<Integer, Link> sLinks = new ConcurrentHashMap<>();

    private static class Frame {
        int code;
        int type;
        int key;
        short no;
        byte[] data;
    }

    private static class Link {
        Socket socket = new Socket();
        DataOutputStream out;
        LinkedBlockingQueue<Frame> frames = new LinkedBlockingQueue<>();
        Frame held;
        volatile int status = 1;
        volatile boolean closed;

        void read() {
            Frame end = new Frame();
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                status = in.readByte() == 0 ? 0 : -1;
                while (true) {
                    Frame f = new Frame();
                    f.data = new byte[in.readInt()];
                    f.type = in.readByte() & 0xff;
                    f.key = in.readByte();
                    f.no = in.readShort();
                    in.readFully(f.data);
                    frames.add(f);
                }
            } catch (EOFException e) {
                end.code = 3;
            } catch (IOException e) {
                end.code = closed ? 3 : -1;
            }
            if (status == 1) {
                status = -1;
            }
            frames.add(end);
        }
    }

    public static int Startup() {
        return 0;
    }

    public static int Cleanup() {
        return 0;
    }

    public static int Create(String addr, short port, String token, String data) {
        final Link l = new Link();
        try {
            l.socket.connect(new InetSocketAddress(addr, port & 0xffff), 3000);
            l.out = new DataOutputStream(l.socket.getOutputStream());
            l.out.writeUTF(token);
            l.out.writeUTF(data == null ? "" : data);
            l.out.flush();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    l.read();
                }
            }, "DTC-link").start();
        } catch (IOException e) {
            return 0;
        }
        int h = sNext.getAndIncrement();
        sLinks.put(h, l);
        return h;
    }

    public static int GetConnectStatus(int h) {
        Link l = sLinks.get(h);
        return l == null ? -1 : l.status;
    }

    public static int RecvFrame(int h, byte[] buf, int[] len, int[] type, int[] key, short[] frameNo) {
        Link l = sLinks.get(h);
        if (l == null || l.status != 0) {
            return -1;
        }
        Frame f = l.held;
        l.held = null;
        if (f == null) {
            try {
                f = l.frames.poll(20, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (f == null) {
            return 1;
        }
        if (f.code != 0) {
            l.held = f;
            return f.code;
        }
        if (f.data.length > len[0] || f.data.length > buf.length) {
            l.held = f;
            len[0] = f.data.length;
            return 2;
        }
        System.arraycopy(f.data, 0, buf, 0, f.data.length);
        len[0] = f.data.length;
        type[0] = f.type;
        key[0] = f.key;
        frameNo[0] = f.no;
        return 0;
    }

    /** The key flag travels as the frame header keeps it, in byte 8. */
    public static int SendFrame(int h, byte[] buf, int len, int type, short frameNo) {
        Link l = sLinks.get(h);
        if (l == null || l.status != 0) {
            return -1;
        }
        try {
            synchronized (l) {
                l.out.writeInt(len);
                l.out.writeByte(type);
                l.out.writeByte(len > 8 ? buf[8] : 0);
                l.out.writeShort(frameNo);
                l.out.write(buf, 0, len);
                l.out.flush();
            }
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Ends this side's sending; frames from the relay still arrive. */
    public static int CloseGracefully(int h) {
        Link l = sLinks.get(h);
        try {
            if (l != null && l.status == 0) {
                l.socket.shutdownOutput();
            }
        } catch (IOException e) {
            return -1;
        }
        return 0;
    }

    public static int Close(int h) {
        Link l = sLinks.remove(h);
        if (l != null) {
            l.closed = true;
            try {
                l.socket.close();
            } catch (IOException e) {
                return -1;
            }
        }
        return 0;
    }
}
