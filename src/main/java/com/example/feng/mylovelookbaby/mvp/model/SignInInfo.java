/*
 * Serializable record of one teacher's sign-in for one day, with an on-duty time, an off-duty time
 * and a status for each. The three time fields are boxed Long values, so any of them may be null.
 * Unboxing a null one into a long throws NullPointerException, while the int status fields default
 * to 0.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

public class SignInInfo implements Serializable {

    private int id;//ID
    private int teacherId;//教师ID
    private int schoolId;//学校ID
    /**
     * Boxed, so null is possible here, unlike the int fields.
     */
    private Long workTime;//上班时间
    private Long offWorkTime;//下班时间
    /**
     * Held as a Long, so a yyyyMMdd value is a plain eight-digit number with no separators.
     */
    private Long date;//时间（yyyyMMdd）
    private int  workStatus;//上班状态
    private int offWorkStatus;//下班状态
    /**
     * Stored as text, not a number. Its wording comes from whatever fills it.
     */
    private String dayOfWeek;//星期几

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public Long getWorkTime() {
        return workTime;
    }

    public void setWorkTime(Long workTime) {
        this.workTime = workTime;
    }

    public Long getOffWorkTime() {
        return offWorkTime;
    }

    public void setOffWorkTime(Long offWorkTime) {
        this.offWorkTime = offWorkTime;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public int getOffWorkStatus() {
        return offWorkStatus;
    }

    public void setOffWorkStatus(int offWorkStatus) {
        this.offWorkStatus = offWorkStatus;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }
}
