/*
 * Serializable record for one child. It holds profile fields, a separate group of daily-status
 * fields and two public UI flags. addExtra sets gradeId and the daily status in one call, and its
 * nine-argument form also stamps addTime. Every other method is a plain getter or setter that
 * stores or returns values with no validation or conversion.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;
import java.util.List;

public class BabyInfo implements Serializable {

    private int id;//宝贝id
    private int parentsId;//宝贝家长id
    private int statue;//保留字段
    private String babyName;//宝贝名称
    /**
     * Stored as an int code, and the class defines no mapping for it.
     */
    private int babySex;//宝贝性别
    private String userIcon;//宝贝头像
    private long date;//保留字段
    /**
     * Kept as a String, unlike the long timestamps date and createTime, so no date parsing happens
     * in this class.
     */
    private String birthDate;//宝贝出生日期
    private String height;//保留字段
    private String weight;//保留字段
    private String growthBackground;//保留字段
    private int type;//保留字段
    private int isOpen;//保留字段
    private long createTime;//宝贝创建时间
    /**
     * A String form next to the numeric createTime. Nothing here keeps the two consistent.
     */
    private String createDate;

    /**
     * The fields from here down to info are written together by addExtra. Their int values are
     * codes whose meaning is not defined in this class.
     */
    private int gradeId;//年级
    private int behavior;//行为
    /**
     * As an int, this field cannot hold a fractional reading.
     */
    private int temperature;//体温
    private int sleep;//睡眠状态
    private int diet;//饮食状态
    private int defecate;//大便状态
    private String abnormal;//异常状况
    private String info;//其他
    /**
     * Written only by the nine-argument addExtra or by setAddTime.
     */
    private String addTime;//发布动态是传递的时间

    /**
     * These flags are public and mutable, unlike the other fields. They are not transient, so Java
     * serialization carries them along with the data.
     */
    public boolean isSelected = false;//是否选中
    public boolean isHasAdd = false;//是否已添加

    /**
     * Sets gradeId and the seven status fields but leaves addTime alone, so a value set by an
     * earlier nine-argument call is kept.
     */
    public void addExtra(int gradeId, int behavior, int temperature, int sleep, int diet, int defecate, String abnormal, String info) {
        this.gradeId = gradeId;
        this.behavior = behavior;
        this.temperature = temperature;
        this.sleep = sleep;
        this.diet = diet;
        this.defecate = defecate;
        this.abnormal = abnormal;
        this.info = info;
    }

    /**
     * Does the same as the eight-argument form and also overwrites addTime, even when the new
     * value is null.
     */
    public void addExtra(int gradeId, int behavior, int temperature, int sleep, int diet, int defecate, String abnormal, String info, String addTime) {
        this.gradeId = gradeId;
        this.behavior = behavior;
        this.temperature = temperature;
        this.sleep = sleep;
        this.diet = diet;
        this.defecate = defecate;
        this.abnormal = abnormal;
        this.info = info;
        this.addTime = addTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentsId() {
        return parentsId;
    }

    public void setParentsId(int parentsId) {
        this.parentsId = parentsId;
    }

    /**
     * Returns the raw stored value. Nothing in this class interprets it.
     */
    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public int getBabySex() {
        return babySex;
    }

    public void setBabySex(int babySex) {
        this.babySex = babySex;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getGrowthBackground() {
        return growthBackground;
    }

    public void setGrowthBackground(String growthBackground) {
        this.growthBackground = growthBackground;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Declared among the accessors but serialized like any other field. No constructor or addExtra
     * call sets it.
     */
    private List<String> ill;

    /**
     * Returns the stored reference, so a caller that changes the list changes this object's list
     * too.
     */
    public List<String> getIll() {
        return ill;
    }

    /**
     * Stores the given reference itself, not a copy.
     */
    public void setIll(List<String> ill) {
        this.ill = ill;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
