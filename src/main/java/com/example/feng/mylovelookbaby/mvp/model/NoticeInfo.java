package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

/**
 * A notice sent to a class.
 */
public class NoticeInfo implements Serializable {

    /**
     * Has no setters, so a notice's fields cannot be changed through this class once it is built.
     */
    private int id;//通知id
    private String title;//标题
    private String content;//内容
    private long createTime;//发布时间

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
