/*
 * Serializable result of a month's sign-in query, with the records split into categories. Five of
 * the lists hold full SignInInfo records. absentInfo and restRecords hold only strings, so those
 * two categories carry no times or statuses.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;
import java.util.List;

public class SignInMonthInfo implements Serializable {

    /**
     * No field is initialized, so any list is null until it is set.
     */
    private List<SignInInfo> workRecords;//打卡记录
    private List<SignInInfo> missCardInfo;//漏打卡数据
    private List<SignInInfo> lateRecords;//迟到
    private List<SignInInfo> leaveEarlyRecords;//早退
    private List<SignInInfo> outsideRecords;//外勤打卡记录
    /**
     * Plain strings rather than records. Their format is not defined here.
     */
    private List<String> absentInfo;//缺勤
    private List<String> restRecords;//休息

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object.
     */
    public List<SignInInfo> getOutsideRecords() {
        return outsideRecords;
    }

    public void setOutsideRecords(List<SignInInfo> outsideRecords) {
        this.outsideRecords = outsideRecords;
    }

    public List<SignInInfo> getLeaveEarlyRecords() {
        return leaveEarlyRecords;
    }

    public void setLeaveEarlyRecords(List<SignInInfo> leaveEarlyRecords) {
        this.leaveEarlyRecords = leaveEarlyRecords;
    }

    public List<SignInInfo> getLateRecords() {
        return lateRecords;
    }

    public void setLateRecords(List<SignInInfo> lateRecords) {
        this.lateRecords = lateRecords;
    }

    public List<SignInInfo> getMissCardInfo() {
        return missCardInfo;
    }

    public void setMissCardInfo(List<SignInInfo> missCardInfo) {
        this.missCardInfo = missCardInfo;
    }

    public List<SignInInfo> getWorkRecords() {
        return workRecords;
    }

    public void setWorkRecords(List<SignInInfo> workRecords) {
        this.workRecords = workRecords;
    }

    public List<String> getAbsentInfo() {
        return absentInfo;
    }

    public void setAbsentInfo(List<String> absentInfo) {
        this.absentInfo = absentInfo;
    }

    public List<String> getRestRecords() {
        return restRecords;
    }

    public void setRestRecords(List<String> restRecords) {
        this.restRecords = restRecords;
    }
}
