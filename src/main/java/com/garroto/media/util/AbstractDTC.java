/*
 * Runs one DTC link on its own thread and turns its events into listener calls. A subclass's
 * onPreExecute must call create, which checks the arguments, opens a native handle and moves
 * mStatus to GetConnectStatus. run then polls the connect status until Run; in Run each pass
 * receives a frame into onRead when the read bit is set and calls onWrite when the write bit is
 * set. Info and error codes are posted to an EventHandler on the constructing thread's looper, so
 * listeners run there rather than on the worker. close ends the loop and blocks on mSync until
 * run's finally block has closed the handle and called onPostExecute.
 */
package com.garroto.media.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.regex.Pattern;

abstract public class AbstractDTC extends Thread {
    private static final String TAG = "AbstractDTC";

    /**
     * Bit flags held in mFlag; run tests each bit on every pass in the Run state.
     */
    public final static int DTC_FLAG_WRITE = 0x00000002;// 启用写端
    public final static int DTC_FLAG_READ = 0x00000004;// 启用读端

    /**
     * Message what codes for EventHandler; the public DTC_INFO_* and DTC_ERROR_* values travel in
     * arg1, with the native result in arg2.
     */
    private static final int DTC_INFO = 200;

    public final static int DTC_INFO_BUFFERING_START = 701;// 读端开始

    public final static int DTC_INFO_BUFFERING_END = 702;// 读端完成
    public final static int DTC_INFO_WRITTING_START = 703;// 写端开始
    public final static int DTC_INFO_BUFFERING_isrecord = 707;

    private static final int DTC_ERROR = 100;
    public final static int DTC_ERROR_UNKNOWN = 1;

    /**
     * Connection arguments for create: mAddr must pass checkIP, mPort must be 0 to 65535 and
     * mToken must be non-empty.
     */
    public class DTCParam {
        public String mData;
        public String mToken;
        public int mPort;
        public String mAddr;

        public DTCParam() {
        }

        public DTCParam(String addr, int port, String token, String data) {
            this.mData = data;
            this.mToken = token;
            this.mPort = port;
            this.mAddr = addr;
        }
    }

    public class FrameInfo {
        public int mFramelen;
        public int mFrametype;
        public int mFrameNO;
        public boolean bKeyframe;
    }

    public interface OnErrorListener {
        void onError(AbstractDTC dtc, int what, int extra);
    }

    public interface OnInfoListener {
        void onInfo(AbstractDTC dtc, int what, int extra);
    }

    private OnErrorListener mErrorListener = null;

    public void setOnErrorListener(OnErrorListener errorListener) {
        mErrorListener = errorListener;
    }

    private OnInfoListener mInfoListener = null;

    public void setOnInfoListener(OnInfoListener infoListener) {
        mInfoListener = infoListener;
    }

    private EventHandler mEventHandler = null;
    /**
     * bExit is set by close from another thread to end the loop; bReadOnce and bWriteOnce make the
     * buffering-start and writing-start notices fire once per instance.
     */
    private boolean bExit = false;
    private boolean bReadOnce = true;
    private boolean bWriteOnce = true;

    public static enum DTCStatus {
        UnInit, Create, GetConnectStatus, Run, Close
    };

    /**
     * Moves from UnInit to GetConnectStatus (create), then to Run (connect status 0), then to
     * Close; Create is never assigned in this class.
     */
    protected DTCStatus mStatus = DTCStatus.UnInit;

    private int mDTCHandle = 0;

    protected int mFlag = 0;

    /**
     * When true, a negative receive result ends the link as BUFFERING_END instead of an error.
     */
    private boolean bWriteFinish = false;

    public SyncOperation mSync = new SyncOperation();

    /**
     * Binds the handler to the calling thread's looper if it has one, else to the main looper, so
     * listener callbacks run on that thread.
     */
    public AbstractDTC() {
        super("AbstractDTC");
        Looper looper = Looper.myLooper();
        if (looper != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            looper = Looper.getMainLooper();
            if (looper != null) {
                mEventHandler = new EventHandler(this, looper);
            } else {
                mEventHandler = null;
            }
        }
    }

    /**
     * Called first on the worker thread; a non-zero return becomes a RuntimeException, which run
     * reports as DTC_ERROR_UNKNOWN before closing.
     */
    protected int onPreExecute() throws Exception {
        return 0;
    }

    private boolean checkIP(String str) {
        // Accepts four dot-separated parts, each 0 to 255 with no leading zero, or a single
        // asterisk; host names never match.
        Pattern pattern = Pattern
                .compile("^((\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])\\.){3}(\\d|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5]|[*])$");
        return pattern.matcher(str).matches();
    }

    /**
     * Returns 0 on success, or -1 when already closed or when validation or the native create
     * fails; on failure status becomes Close, so run exits on its next pass.
     */
    protected int create(DTCParam param) {
        int err = 0;
        if (mStatus == DTCStatus.Close) {
            err = -1;
        } else {
            int dtch = 0;
            if (checkIP(param.mAddr) && (param.mPort >= 0 && param.mPort <= 65535)
                    && !TextUtils.isEmpty(param.mToken)) {
                // The cast keeps the low 16 bits, so a port such as 40000 is passed as -25536.
                dtch = DTC.Create(param.mAddr, (short) param.mPort, param.mToken, param.mData);
            }

            if (dtch != 0) {
                mDTCHandle = dtch;
                mStatus = DTCStatus.GetConnectStatus;
            } else {
                mDTCHandle = 0;
                mStatus = DTCStatus.Close;
                err = -1;
            }
        }
        return err;
    }

    /**
     * Called on the worker thread with the frame bytes from index 0 up to the buffer's position;
     * the buffer and info object are reused by the next receive.
     */
    protected void onRead(ByteBuffer buffer, FrameInfo info) {

    }

    public void setDTCisrecord(boolean isrecord) {

    }

    /**
     * Replaces every bit, so setDTCFlag(DTC_FLAG_READ) also turns the write side off; clearDTCFlag
     * removes only the given bits.
     */
    public void setDTCFlag(int flag) {
        mFlag = flag;
    }

    public void clearDTCFlag(int flag) {
        mFlag &= ~flag;
    }

    protected void onWrite() throws IOException, InterruptedException {

    }

    protected void setWriteFinish(boolean finish) {
        bWriteFinish = finish;
    }

    @Override
    public void run() {
        super.run();

        int err = -1;
        try {
            // Starts at 1 MiB; a larger buffer replaces it when the native side reports a frame
            // that does not fit.
            ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
            FrameInfo i = new FrameInfo();

            err = onPreExecute();
            if (err != 0) {
                throw new RuntimeException("onPreExecute have a problem");
            }
            while (!bExit) {
                if (mStatus == DTCStatus.GetConnectStatus) {
                    // Negative means failure, 0 means connected, positive means still connecting,
                    // polled every 10 ms.
                    err = DTC.GetConnectStatus(mDTCHandle);
                    if (err < 0) {
                        mStatus = DTCStatus.Close;
                        mEventHandler.sendMessage(mEventHandler.obtainMessage(DTC_ERROR, DTC_ERROR_UNKNOWN, err));
                    } else if (err == 0) {
                        mStatus = DTCStatus.Run;
                    } else {
                        Thread.sleep(10);
                    }
                } else if (mStatus == DTCStatus.Run) {
                    err = 0;
                    if (err == 0) {
                        if ((mFlag & DTC_FLAG_READ) == DTC_FLAG_READ) {
                            buffer.clear();

                            mFramelen[0] = buffer.remaining();
                            err = DTC.RecvFrame(mDTCHandle, buffer.array(), mFramelen,
                                    mFrametype, mKeyFrame, mFrameNO);
                            // Example: a reported length of 1,500,000 allocates 3,000,000 bytes,
                            // and the frame is received again on the next pass.
                            if (err == 2) {// 缓冲区不足，扩大后重新接收
                                buffer = ByteBuffer.allocate(mFramelen[0] * 2);
                                mFramelen[0] = mFramelen[0] * 2;
                                mFrametype[0] = 0;
                                mKeyFrame[0] = 0;
                                mFrameNO[0] = 0;
                            } else if (err == 0) {
                                i.bKeyframe = true;
                                i.mFramelen = mFramelen[0];
                                i.mFrameNO = mFrameNO[0];
                                i.mFrametype = mFrametype[0];
                                i.bKeyframe = mKeyFrame[0] == 1;

                                if (bReadOnce) {
                                    bReadOnce = false;
                                    Message msg = mEventHandler.obtainMessage(DTC_INFO,
                                            DTC_INFO_BUFFERING_START, 0);
                                    mEventHandler.sendMessage(msg);
                                }

                                buffer.position(i.mFramelen);

                                onRead(buffer, i);
                            } else if (err == 3) {// STATUS_CLOSE
                                Message msg = mEventHandler.obtainMessage(DTC_INFO,
                                        DTC_INFO_BUFFERING_END, err);
                                mEventHandler.sendMessage(msg);
                                mStatus = DTCStatus.Close;
                            }
                        }

                        // Runs in the same pass even after a receive that just closed the link;
                        // the loop leaves on the next pass.
                        if ((mFlag & DTC_FLAG_WRITE) == DTC_FLAG_WRITE) {
                            if (bWriteOnce) {
                                bWriteOnce = false;
                                Message msg = mEventHandler.obtainMessage(DTC_INFO,
                                        DTC_INFO_WRITTING_START, 0);
                                mEventHandler.sendMessage(msg);
                            }
                            onWrite();
                        }

                    }
                    // err here holds only the receive result or 0, since onWrite does not change
                    // it, so with the read bit off neither branch fires.
                    if (err < 0) {
                        mStatus = DTCStatus.Close;

                        Message msg = null;
                        if (bWriteFinish) {
                            msg = mEventHandler.obtainMessage(DTC_INFO, DTC_INFO_BUFFERING_END,
                                    err);
                        } else {
                            msg = mEventHandler.obtainMessage(DTC_ERROR, DTC_ERROR_UNKNOWN,
                                    err);
                        }

                        mEventHandler.sendMessage(msg);
                    } else if (err == 1) {// DTC_ERROR_TIMEOUT
                        Thread.sleep(10);
                    }
                } else if (mStatus == DTCStatus.Close) {
                    break;
                } else if (mStatus == DTCStatus.UnInit) {
                    mStatus = DTCStatus.Close;

                    Message msg = mEventHandler.obtainMessage(DTC_ERROR, DTC_ERROR_UNKNOWN,
                            err);
                    mEventHandler.sendMessage(msg);
                    break;
                }
            }

        } catch (InterruptedException e) {
            Log.d(TAG, Log.getStackTraceString(e));
        } catch (Exception e) {
            Message msg = mEventHandler.obtainMessage(DTC_ERROR, DTC_ERROR_UNKNOWN, err);
            mEventHandler.sendMessage(msg);
            Log.d(TAG, Log.getStackTraceString(e));
        } finally {
            mStatus = DTCStatus.Close;
            if (mDTCHandle != 0) {
                DTC.Close(mDTCHandle);
            }

            try {
                onPostExecute();
            } catch (Exception e) {
                Log.d(TAG, Log.getStackTraceString(e));
            }

            mSync.setFinish();
        }

    }

    protected int sendFrame(final byte[] binFrame, int iFrameLen, final int iFrameType,
            final short u16FrameNO) {
        return DTC.SendFrame(mDTCHandle, binFrame, iFrameLen, iFrameType, u16FrameNO);
    }

    /**
     * Both this and sendEmptyPacket ask the native side to close the link gracefully;
     * sendEmptyPacket returns 0 whatever happens.
     */
    protected void CloseAudioFrame() {
        DTC.CloseGracefully(mDTCHandle);
    }

    public int sendEmptyPacket() {
        DTC.CloseGracefully(mDTCHandle);
        return 0;
    }

    protected void onPostExecute() throws IOException {

    }

    private class EventHandler extends Handler {
        private AbstractDTC mDTCPlayer;

        public EventHandler(AbstractDTC m, Looper looper) {
            super(looper);
            mDTCPlayer = m;
        }

        @Override
        public void handleMessage(Message msg) {
            // Listener fields are read at delivery, so messages still queued after close cleared
            // them are dropped.
            int what = msg.what;
            switch (what) {
            case DTC_INFO:
                if (mInfoListener != null) {
                    mInfoListener.onInfo(mDTCPlayer, msg.arg1, msg.arg2);
                }
                break;
            case DTC_ERROR:
                if (mErrorListener != null) {
                    mErrorListener.onError(mDTCPlayer, msg.arg1, msg.arg2);
                }
                break;
            default:
                return;
            }
        }
    }

    public void open() {
        this.start();
    }

    /**
     * Listeners are cleared first so no callbacks follow; call it from a thread other than the
     * worker, because it waits for run to finish.
     */
    public void close() {
        mInfoListener = null;
        mErrorListener = null;

        bExit = true;
        mStatus = DTCStatus.Close;
        this.interrupt();

        mSync.waitFor();
    }

    /**
     * One-element arrays used as out-parameters of the native receive call.
     */
    private int[] mFramelen = { 0 };
    private int[] mFrametype = { 0 };
    private int[] mKeyFrame = { 0 };
    private short[] mFrameNO = { 0 };

}
