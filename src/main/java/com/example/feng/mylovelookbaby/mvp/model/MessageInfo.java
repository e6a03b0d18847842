/*
 * Holds one mail of the mailbox as loaded from the server, read through getters. Only the read
 * state has a setter, so it is the one field the device changes after loading.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

/**
 * A mail of the mailbox, received or sent.
 */
public class MessageInfo implements Serializable {

    private int id;//邮件id
    private String name;//标题
    private int sendUserId;//发件人id
    private String sendUserName;//发件人名称
    private int state;//状态 1已读
    private String content;//内容
    /**
     * Several recipients share one string: each pair keeps the id before ";" and the name after
     * it, and pairs are joined with ",", so "3;A,7;B" names two recipients.
     */
    private String receiver;//收件人 "id;name,id;name"
    private long createTime;//发送时间

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSendUserId() {
        return sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public String getContent() {
        return content;
    }

    public String getReceiver() {
        return receiver;
    }

    public long getCreateTime() {
        return createTime;
    }
}
