/*
 * Uploads one local file over a DTC link in write mode. onPreExecute opens the file, obtains a
 * token pair, registers the upload through Api and creates the link; run then calls onWrite
 * repeatedly, each call sending one chunk behind a 12-byte header. At end of file the link is
 * closed gracefully and switched to reading, so the relay's close, or a failure after that point,
 * reports completion. DTC info and error events, received by this object's own listeners, are
 * reposted as upload events on the constructing thread's looper.
 */
package com.garroto.media.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garroto.media.Api;
import com.garroto.media.Channel;
import com.garroto.media.bean.StreamInfo;
import com.garroto.media.bean.TokenPair;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class UploadFile extends AbstractDTC implements AbstractDTC.OnErrorListener,
		AbstractDTC.OnInfoListener {
	private final static String TAG = "UploadFile";

	/**
	 * Header size: 4-byte seconds, 4-byte low bits of milliseconds, two flag bytes and a 2-byte
	 * number.
	 */
	public final static int STORAGE_DATA_LENGTH = 12;
	public final static int UPLOAD_VIDEO = 0;
	public final static int UPLOAD_PICTURE = 1;
	public final static int UPLOAD_AUDIO = 2;

	private final static int UPLOAD_START = 1;
	private final static int UPLOAD_PROGRESS = 2;
	private final static int UPLOAD_ERROR = 3;
	private final static int UPLOAD_COMPLETED = 4;

	private Channel mChannel;
	private String mFileName;
	private File mFile;
	private InputStream mInputStream;

	public static class UploadFileContext {
		public class Request {
			public String mID;
			public String mName;
			public long mTime;
			public int mReserveDay;
			public String[] mReason;
		}

		public class Response {
			public String mID;
			public int mLength;
		}

		public Request mRequest = new Request();
		public Response mResponse = new Response();
	}

	private UploadFileContext mContext;

	/**
	 * Holds header plus data, so each chunk carries at most 102,388 file bytes.
	 */
	private ByteBuffer mBuffer = ByteBuffer.allocate(100 * 1024);
	private short mFrameNO = 1;

	private EventHandler mEventHandler = null;
	private int mReadBytes = 0;
	private int mTotalBytes = 0;

	public static interface OnUploadFileListener {
		public void onUploadFileStart(UploadFile uploadFile, File file);

		public void onUploadFileProgress(UploadFile uploadFile, File file, UploadFileContext context,
				int progress, int total);

		public void onUploadFileCompleted(UploadFile uploadFile, File file, UploadFileContext context);

		public void onUploadFileError(UploadFile uploadFile, File file, UploadFileContext context, int err);
	}

	private OnUploadFileListener mUploadFileListener;

	public void setUploadFileListener(OnUploadFileListener listener) {
		mUploadFileListener = listener;
	}

	private class EventHandler extends Handler {
		public EventHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPLOAD_START:
				if (mUploadFileListener != null) {
					mUploadFileListener.onUploadFileStart(UploadFile.this, mFile);
				}
				break;
			case UPLOAD_PROGRESS:
				if (mUploadFileListener != null) {
					mUploadFileListener.onUploadFileProgress(UploadFile.this, mFile, mContext,
							msg.arg1, msg.arg2);
				}
				break;
			case UPLOAD_ERROR:
				// The listener always receives -1 here; the DTC result is not forwarded.
				if (mUploadFileListener != null) {
					mUploadFileListener.onUploadFileError(UploadFile.this, mFile, mContext,
							-1);
				}
                break;
			case UPLOAD_COMPLETED:
				if (mUploadFileListener != null) {
					mUploadFileListener.onUploadFileCompleted(UploadFile.this, mFile,
							mContext);
				}
				break;

			default:
				return;
			}
		}
	}

	public void onError(AbstractDTC dtc, int what, int extra) {
		mEventHandler.sendEmptyMessage(UPLOAD_ERROR);
	}

	public void onInfo(AbstractDTC dtc, int what, int extra) {
		// BUFFERING_START and any other info codes are ignored.
		if (what == AbstractDTC.DTC_INFO_WRITTING_START) {
			mEventHandler.sendEmptyMessage(UPLOAD_START);
		} else if (what == AbstractDTC.DTC_INFO_BUFFERING_END) {
			mEventHandler.sendEmptyMessage(UPLOAD_COMPLETED);
		}
	}

	public UploadFile(Channel channel, String filename, UploadFileContext context) {
		mFileName = filename;
		mContext = context;
		mChannel = channel;
		// Starts with the write side only; the read side is enabled once the file is fully sent.
		setDTCFlag(AbstractDTC.DTC_FLAG_WRITE);

		Looper looper = Looper.myLooper();
		if (looper != null) {
			mEventHandler = new UploadFile.EventHandler(looper);
		} else {
			looper = Looper.getMainLooper();
			if (looper != null) {
				mEventHandler = new UploadFile.EventHandler(looper);
			} else {
				mEventHandler = null;
			}
		}

		setOnErrorListener(this);
		setOnInfoListener(this);
	}

	@Override
	protected int onPreExecute() throws IOException {
		int err;

		mFile = new File(mFileName);
		mInputStream = new FileInputStream(mFile);
		// The total used for progress is taken from available() when the file is opened.
		mTotalBytes = mInputStream.available();

		TokenPair tp = new TokenPair();
		// Any non-zero result from the token, registration or create step is returned, which makes
		// run report an error and stop.
		err = Api.requestTokenPair(mChannel, tp);
		if (err == 0) {
			StreamInfo si = new StreamInfo();
			si.mIP = tp.mIP;
			si.mPort = tp.mPort;
			si.mToken = tp.mToken1;

            mContext.mRequest.mName = mFile.getName();
            mContext.mRequest.mTime = System.currentTimeMillis() / 1000;

			err = Api.requestUploadFile(mChannel, si, mContext);
			if (err == 0) {
				// The link uses the second token; the first was passed with the registration
				// request.
				AbstractDTC.DTCParam param = new AbstractDTC.DTCParam(si.mIP,si.mPort, tp.mToken2, "");
				err = create(param);
			}
		}

		return err;
	}

	@Override
	protected void onWrite() throws IOException, InterruptedException {
		super.onWrite();

		mBuffer.clear();
		// File bytes go after the header slot; the header is written once the read length is
		// known.
		mBuffer.position(STORAGE_DATA_LENGTH);
		int len = mInputStream.read(mBuffer.array(), mBuffer.position(),
				mBuffer.remaining());

		if (len > 0) {
			// Example: a 250,000-byte file sends chunks of 102,388, 102,388 and 45,224 bytes, each
			// framed as len + 12 bytes.
			mBuffer.limit(len + STORAGE_DATA_LENGTH);

			mBuffer.position(0);
			mBuffer.putInt((int) (System.currentTimeMillis() / 1000));// 当前时间
			mBuffer.putInt((int) System.currentTimeMillis());// 当前时间，毫秒

			mBuffer.put((byte) 1);// keyframe
			mBuffer.put((byte) 0);

			mBuffer.putShort((short) 0);// no

			mBuffer.position(0);
		}

		int err = 0;
		do {
			if (len > 0) {
				// Frame type 3 and the running number; the number advances on every attempt,
				// timed-out retries included.
				err = sendFrame(mBuffer.array(), mBuffer.remaining(), 3, mFrameNO++);

				if (err == 0) {
					// Progress counts file bytes only, not header bytes.
					mReadBytes += len;

					Message msg = mEventHandler.obtainMessage(UPLOAD_PROGRESS);
					msg.arg1 = mReadBytes;
					msg.arg2 = mTotalBytes;
					mEventHandler.sendMessage(msg);
				}
			} else {
				// 文件已读完，关闭写端
				err = sendEmptyPacket();

				if (err == 0) {
					// From now on the link is read, so the relay's close (status 3) completes the upload.
					setDTCFlag(AbstractDTC.DTC_FLAG_READ);

					setWriteFinish(true);
				}
			}

			// 1 为超时，稍后重试
			if (err == 1) {
				Thread.sleep(10);
			}
		} while (err == 1);
	}

	@Override
	protected void onPostExecute() throws IOException {
		super.onPostExecute();

		// Runs from run's finally block on the worker thread, after the native handle is closed.
		mInputStream.close();
	}

}
