/*
 * Pairs an int position with a VideoManagerSwitch so that both can be passed as one Serializable
 * value.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

public class PlayTimeSetData implements Serializable {

    /**
     * Not range-checked, so any int, including a negative one, is stored as given.
     */
    private int position;
    private VideoManagerSwitch videoManagerSwitch;

    /**
     * Keeps the given switch reference rather than a copy.
     */
    public PlayTimeSetData(int position, VideoManagerSwitch videoManagerSwitch) {
        this.position = position;
        this.videoManagerSwitch = videoManagerSwitch;
    }
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public VideoManagerSwitch getVideoManagerSwitch() {
        return videoManagerSwitch;
    }

    public void setVideoManagerSwitch(VideoManagerSwitch videoManagerSwitch) {
        this.videoManagerSwitch = videoManagerSwitch;
    }
}
