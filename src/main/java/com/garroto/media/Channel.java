package com.garroto.media;

/**
 * A session with the platform: the address of its relay, where live streams and uploads go.
 */
public class Channel {
    /**
     * The address and port are kept as given, with no check on either.
     */
    public String mIP;
    public int mPort;

    public Channel(String ip, int port) {
        mIP = ip;
        mPort = port;
    }
}
