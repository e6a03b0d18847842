package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

/**
 * A category of the video square; each category gets its own tab.
 */
public class VideoTypeInfo implements Serializable {

    private int id;//类型id
    private String name;//类型名称

    public int getId() {
        return id;
    }

    /**
     * Shown as the title of this category's tab.
     */
    public String getName() {
        return name;
    }
}
