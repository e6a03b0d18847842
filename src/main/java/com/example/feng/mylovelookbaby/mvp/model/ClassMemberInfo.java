package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

/**
 * One row of the class member list, built on the device: a header row (teachers or children) or a
 * member row.
 */
public class ClassMemberInfo implements Serializable {

    private int id;//成员id
    private String name;//成员名称
    private int sex;//性别
    /**
     * A full URL, not a file name.
     */
    private String userIcon;//头像
    /**
     * The row's view type: 131 teacher header, 121 child header, 132 member.
     */
    private int type;//类型

    /**
     * A header row. Name and userIcon stay null, so read them only for member rows.
     */
    public ClassMemberInfo(int type) {
        this.type = type;
    }

    public ClassMemberInfo(int id, String name, int sex, String userIcon, int type) {
        this.id = id;
        this.name = name;
        this.sex = sex;
        this.userIcon = userIcon;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public int getType() {
        return type;
    }
}
