package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

/**
 * A notice sent to a class.
 */
public class NoticeInfo implements Serializable {

    private int id;//通知id

    public int getId() {
        return id;
    }
}
