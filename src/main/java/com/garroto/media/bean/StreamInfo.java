package com.garroto.media.bean;

/**
 * Where a media stream is fetched: the relay address, the token it accepts, and the privacy
 * password the platform asks for on protected devices.
 */
public class StreamInfo {
    public String mIP;
    public int mPort;
    public int mUDPPort;
    public String mToken;
    public String mPrivacyPassword;

    public StreamInfo() {
    }

    /**
     * The argument order differs from the field order: token comes before udpPort.
     */
    public StreamInfo(String ip, int port, String token, int udpPort, String privacyPassword) {
        mIP = ip;
        mPort = port;
        mToken = token;
        mUDPPort = udpPort;
        mPrivacyPassword = privacyPassword;
    }
}
