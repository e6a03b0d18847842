/*
 * Wraps a User list in one Serializable holder, storing the given reference as is.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;
import java.util.List;

public class SelectUser implements Serializable{

    public List<User> userList;

    public SelectUser(List<User> userList) {
        this.userList = userList;
    }
}
