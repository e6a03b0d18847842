package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

/**
 * A teacher of the school as listed by the server, with the classes the teacher is assigned to.
 */
public class TeacherInfo implements Serializable {

    private int id;//教师id
    private String teacherName;//教师名称
    private String teacherIcon;//教师头像
    private String phone;//手机号
    private String password;//密码
    private long dateTime;//出生日期（毫秒）
    private int sex;//性别 0女 1男
    /**
     * Counts from 1, so an unset value of 0 lies below the first valid level.
     */
    private int education;//学历，从1开始
    /**
     * The class ids joined with ","; an empty string when the teacher has no class.
     */
    private String gradeIds;//班级id
    private String gradeName;//班级名称

    public boolean isSelected = false;//是否选中

    public int getId() {
        return id;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherIcon() {
        return teacherIcon;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public long getDateTime() {
        return dateTime;
    }

    public int getSex() {
        return sex;
    }

    public int getEducation() {
        return education;
    }

    /**
     * Check for an empty string before splitting: "".split(",") gives one empty element, and
     * Integer.parseInt("") throws NumberFormatException.
     */
    public String getGradeIds() {
        return gradeIds;
    }

    public String getGradeName() {
        return gradeName;
    }
}
