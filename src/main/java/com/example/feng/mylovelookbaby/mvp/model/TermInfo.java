package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

/**
 * A school term, from its first to its last day.
 */
public class TermInfo implements Serializable {

    private int id;//学期id
    /**
     * Both ends are days of the term, so a check includes them: start <= t <= end.
     */
    private long termStartTime;//开始时间
    private long termEndTime;//结束时间

    public int getId() {
        return id;
    }

    public long getTermStartTime() {
        return termStartTime;
    }

    public long getTermEndTime() {
        return termEndTime;
    }
}
