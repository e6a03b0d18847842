/*
 * Plain holder of an int resource id, a titile and optional content, all public fields.
 */
package com.example.feng.mylovelookbaby.mvp.model;

public class TempPersonal {

    public int resId;
    public String titile;
    public String content;

    /**
     * Leaves content null.
     */
    public TempPersonal(int resId, String titile) {
        this.resId = resId;
        this.titile = titile;
    }

    public TempPersonal(int resId, String titile, String content) {
        this.resId = resId;
        this.titile = titile;
        this.content = content;
    }
}
