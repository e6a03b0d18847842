package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * One weekday of a class timetable: which course is in each lesson, plus the timetable image.
 */
public class CourseTableInfo implements Serializable {

    private int id;//课表id
    /**
     * Holds 1 to 5 only, one value per school weekday. 0 means the field was not sent.
     */
    private int dayOfWeek;//星期几 1-5
    private String imageAddress;//课表图片
    private List<CourseRelation> relations;//课程列表

    public int getId() {
        return id;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public List<CourseRelation> getRelations() {
        return relations;
    }

    /**
     * The course held in one lesson of the day.
     */
    public static class CourseRelation implements Serializable {

        /**
         * Counts from 1, not 0, so subtract 1 to use it as an index. For example, sort 3 is index
         * 2.
         */
        private int sort;//第几节，从1开始
        /**
         * May hold a course whose id is null, which marks an empty lesson cell.
         */
        private CourseInfo course;//课程

        public int getSort() {
            return sort;
        }

        public CourseInfo getCourse() {
            return course;
        }
    }
}
