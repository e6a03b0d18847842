package com.garroto.media.bean;

/**
 * The relay address with two tokens: the first names the upload to the platform, the second
 * opens the relay link that carries its data.
 */
public class TokenPair {
    /**
     * No constructor sets these fields. They start as null and 0 and are assigned directly.
     */
    public String mIP;
    public int mPort;
    public String mToken1;
    public String mToken2;
}
