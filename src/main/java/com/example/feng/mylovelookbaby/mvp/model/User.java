package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

/**
 * The logged-in teacher as the server sends it at login, and also a parent row of the address book
 * and the mailbox lists.
 */
public class User implements Serializable {

    /**
     * A numeric string; several screens parse it with Integer.parseInt.
     */
    private String id;//用户id
    private String phone;//手机号
    private String password;//密码
    private String teacherName;//教师名称
    private String teacherIcon;//教师头像
    /**
     * Two forms of the same birth date. Setting one does not update the other, so keep both in
     * step.
     */
    private String birthTime;//出生日期
    private long dateTime;//出生日期（毫秒）
    private String info;//简介
    private int education;//学历
    private int sex;//性别 0女 1男
    private int type;//用户类型
    private int schoolId;//学校id
    private int schoolType;//学校类型
    /**
     * One file name, or two joined with ",".
     */
    private String schoolLogo;//学校图片
    /**
     * The ids of the teacher's classes joined with ",", for example "5,6".
     */
    private String gradeIds;//班级id
    private String gradeName;//班级名称
    /**
     * Chosen on the device, not sent by the server.
     */
    private String defaultGradeId;//默认班级id
    private String userName;//家长名称
    private boolean rememberPassword;//是否记住密码

    public boolean isSelected = false;//是否选中
    public String pinYinHead;//拼音首字母
    public int pinYinHead_NO;//首字母序号
    /**
     * Marks a header row of the address book rather than a person.
     */
    public boolean isPinYinHead = false;//是否为字母头

    public User() {
    }

    /**
     * Builds an address-book header row. Only the letter fields are set, and every person field
     * stays null or 0.
     */
    public User(String pinYinHead, int pinYinHead_NO, boolean isPinYinHead) {
        this.pinYinHead = pinYinHead;
        this.pinYinHead_NO = pinYinHead_NO;
        this.isPinYinHead = isPinYinHead;
    }

    /**
     * Null on a header row built by the three-argument constructor, so call Integer.parseInt on
     * person rows only.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherIcon() {
        return teacherIcon;
    }

    public void setTeacherIcon(String teacherIcon) {
        this.teacherIcon = teacherIcon;
    }

    public String getBirthTime() {
        return birthTime;
    }

    public void setBirthTime(String birthTime) {
        this.birthTime = birthTime;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(int schoolType) {
        this.schoolType = schoolType;
    }

    /**
     * Split on "," to get the one or two file names, for example "a.png,b.png".
     */
    public String getSchoolLogo() {
        return schoolLogo;
    }

    public void setSchoolLogo(String schoolLogo) {
        this.schoolLogo = schoolLogo;
    }

    public String getGradeIds() {
        return gradeIds;
    }

    public void setGradeIds(String gradeIds) {
        this.gradeIds = gradeIds;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    /**
     * Null until chosen on the device, because the server does not send it.
     */
    public String getDefaultGradeId() {
        return defaultGradeId;
    }

    public void setDefaultGradeId(String defaultGradeId) {
        this.defaultGradeId = defaultGradeId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * There is no matching getter, so this class never reads the value back.
     */
    public void setRememberPassword(boolean rememberPassword) {
        this.rememberPassword = rememberPassword;
    }
}
