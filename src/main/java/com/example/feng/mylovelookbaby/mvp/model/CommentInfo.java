package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

/**
 * A comment on a video of the video square, shown as a danmaku line. Not the comment of a class
 * news post, which is ClassNewsInfo.CommentInfo.
 */
public class CommentInfo implements Serializable {

    /**
     * The only field of a square video comment: the text shown as one danmaku line.
     */
    private String content;//评论内容

    public CommentInfo() {
    }

    /**
     * A comment just sent from this device, shown before the list is loaded again.
     */
    public CommentInfo(String content) {
        // Builds a comment from its text alone, which is enough to show it as a danmaku line at
        // once.
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
