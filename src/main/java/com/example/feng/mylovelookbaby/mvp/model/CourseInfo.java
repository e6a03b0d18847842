package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

/**
 * A course (a system course or one of the school's own), also used as one cell of the timetable.
 */
public class CourseInfo implements Serializable {

    /**
     * Boxed, so an empty timetable cell can hold null.
     */
    private Integer id;//课程id
    private String name;//课程名称
    /**
     * The course colour as "#rrggbb".
     */
    private String content;//课程颜色

    /**
     * Null for an empty timetable cell, so unboxing it into an int throws NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
