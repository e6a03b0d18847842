/*
 * Stand-in for the vendor's camera platform (its signalling calls), which can't be had here. It
 * hands out the relay address the Channel holds, with tokens that name the resource's stream or
 * the upload; the relay link itself is the DTC stand-in.
 */
package com.garroto.media;

import android.content.Context;

import com.garroto.media.bean.ResInfo;
import com.garroto.media.bean.StreamInfo;
import com.garroto.media.bean.TokenPair;
import com.garroto.media.util.UploadFile;

import java.util.concurrent.atomic.AtomicInteger;

public class Api {
    private static final AtomicInteger sUploads = new AtomicInteger();

    /** 0 with the relay address and the stream's token filled in. */
    public static int requestLiveStream(Channel channel, ResInfo resInfo, StreamInfo info, boolean isOneLAN, int streamId) {
        info.mIP = channel.mIP;
        info.mPort = channel.mPort;
        info.mUDPPort = channel.mPort;
        info.mToken = resInfo.mPuid + "/" + streamId;
        return 0;
    }

    /** There is no user here to ask for a privacy password: always "none given" (non-zero). */
    public static int getPrivacyPassword(Context context, Channel channel, ResInfo resInfo, String[] password) {
        return 1;
    }

    /** 0 with a fresh upload's two tokens: one to name it, one for the relay link of its data. */
    public static int requestTokenPair(Channel channel, TokenPair tp) {
        tp.mIP = channel.mIP;
        tp.mPort = channel.mPort;
        tp.mToken1 = "upload/" + sUploads.incrementAndGet();
        tp.mToken2 = tp.mToken1 + "/data";
        return 0;
    }

    /** 0; the upload's id is its naming token. */
    public static int requestUploadFile(Channel channel, StreamInfo si, UploadFile.UploadFileContext context) {
        context.mResponse.mID = si.mToken;
        return 0;
    }
}
