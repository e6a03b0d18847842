/*
 * Loads the three native libraries when the class is first used, and starts or stops the DTC,
 * audio decoder and video decoder natives together; cleanup runs in the reverse of startup's
 * order.
 */
package com.garroto.media.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garroto.media.util.codec.AudioDecoder;
import com.garroto.media.util.codec.VideoDecoder;

public class Library {
	static {
		// Runs once when the class is initialised, before the constructor or any static call.
		System.loadLibrary("DTC");
		System.loadLibrary("AGSVideo");
		System.loadLibrary("AGSMedia");
	}

    private EventHandler mEventHandler;

    /**
     * The handler is bound to the current or main looper, but its handleMessage acts on no
     * message.
     */
    public Library() {
        mEventHandler = null;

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

    public void startup() {
    	DTC.Startup();
    	AudioDecoder.Startup();
    	VideoDecoder.Startup();
    }

    public void cleanup() {
        VideoDecoder.Cleanup();
    	AudioDecoder.Cleanup();
    	DTC.Cleanup();
    }

    private class EventHandler extends Handler {
        private Library mLibrary;

        public EventHandler(Library lib, Looper looper) {
            super(looper);
            mLibrary = lib;
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    }

}
