package com.garroto.media.bean;

/**
 * A resource (device) on the platform, named by its PUID.
 */
public class ResInfo {
    public String mPuid;

    /**
     * The no-argument form leaves mPuid null until it is assigned.
     */
    public ResInfo() {
    }

    public ResInfo(String puid) {
        mPuid = puid;
    }
}
