package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * A class (grade) of the school with its teachers, children and camera channels.
 */
public class ClassInfo implements Serializable {

    private int id;//班级id
    private String name;//班级名称
    private String gradeName;//年级名称
    /**
     * Counted from 1, as an index into the class type arrays.
     */
    private int type;//班级类型
    private int number;//成员数
    private long createTime;//创建时间
    private int schoolId;//学校id
    /**
     * These lists have no default and can be null. Check them before iterating.
     */
    private List<TeacherInfo> teachers;//教师列表
    private List<BabyInfo> childs;//学生列表
    private List<VideoInfo> videos;//视频通道列表

    /**
     * Public and mutable, and false for every new object.
     */
    public boolean isSelected = false;//是否选中

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getType() {
        return type;
    }

    public int getNumber() {
        return number;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public List<TeacherInfo> getTeachers() {
        return teachers;
    }

    public List<BabyInfo> getChilds() {
        return childs;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }

    /**
     * The only list with a setter, so the channel list can be replaced after loading.
     */
    public void setVideos(List<VideoInfo> videos) {
        this.videos = videos;
    }
}
