/*
 * Holds a local copy of a class row, stored and read back through ClassDataDao. It is
 * Serializable, so an instance can travel in an Intent or Bundle, and its full constructor takes
 * the values in table column order.
 */
package com.example.feng.mylovelookbaby.db.bean;

import java.io.Serializable;

/**
 * A class of the logged-in teacher, kept in the local database (greenDAO entity).
 */
public class ClassData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The row key; null until ClassDataDao inserts the object and writes the new row id back.
     */
    private Long id;
    /**
     * Kept as text in the CLASS_ID column, separate from the numeric row key id.
     */
    private String classId;
    private String name;
    private String gradeName;
    /**
     * The primitive fields are stored in NOT NULL columns, so an unset one is saved as 0.
     */
    private int number;
    private int type;
    private long createTime;
    private int schoolId;

    /**
     * The argument order must match ClassDataDao.readEntity, which passes cursor columns 0 to 7 by
     * position.
     */
    public ClassData(Long id, String classId, String name, String gradeName, int number, int type,
                     long createTime, int schoolId) {
        this.id = id;
        this.classId = classId;
        this.name = name;
        this.gradeName = gradeName;
        this.number = number;
        this.type = type;
        this.createTime = createTime;
        this.schoolId = schoolId;
    }

    /**
     * The empty form, for callers that fill the fields through setters.
     */
    public ClassData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassId() {
        return this.classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGradeName() {
        return this.gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }
}
