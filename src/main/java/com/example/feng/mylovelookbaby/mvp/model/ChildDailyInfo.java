/*
 * Serializable record of one daily-status entry for a grade. It has the same behavior,
 * temperature, sleep, diet, defecate, abnormal and info fields that BabyInfo.addExtra fills. The
 * children it covers are held in two forms, the childIds string and the childs list of BabyInfo.
 * The class only stores both forms and never derives one from the other.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;
import java.util.List;

public class ChildDailyInfo implements Serializable {

    private int id;
    private int gradeId;
    /**
     * A long timestamp, unlike BabyInfo.addTime, which is a String.
     */
    private long createTime;
    private int behavior;//行为
    private int temperature;//体温
    private int sleep;//睡眠状态
    private int diet;//饮食状态
    private int defecate;//大便状态
    private String abnormal;//异常状况
    private String info;//其他
    /**
     * A single String rather than a list. Its separator or format is not defined here.
     */
    private String childIds;//学生id
    /**
     * Each element is serialized along with this object. BabyInfo is Serializable, but the List
     * implementation must be serializable too.
     */
    private List<BabyInfo> childs;//学生列表

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getBehavior() {
        return behavior;
    }

    public void setBehavior(int behavior) {
        this.behavior = behavior;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getSleep() {
        return sleep;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public int getDiet() {
        return diet;
    }

    public void setDiet(int diet) {
        this.diet = diet;
    }

    public int getDefecate() {
        return defecate;
    }

    public void setDefecate(int defecate) {
        this.defecate = defecate;
    }

    public String getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(String abnormal) {
        this.abnormal = abnormal;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<BabyInfo> getChilds() {
        return childs;
    }

    public void setChilds(List<BabyInfo> childs) {
        this.childs = childs;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getChildIds() {
        return childIds;
    }

    public void setChildIds(String childIds) {
        this.childIds = childIds;
    }
}
