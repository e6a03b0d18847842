/*
 * Serializable row of statistics: an id and a name, two type labels each with a count, and two
 * more counts with no label. Every count is a String, so callers must parse the values before
 * doing arithmetic. Nothing here checks that they are numeric.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

public class StatisticNodeInfo implements Serializable {

    private int id;
    private String name;
    private String typeOne;
    /**
     * Because this is a String, a count of "12" sorts before "9" when the two are compared as
     * text.
     */
    private String countOne;
    private String typeTwo;
    private String countTwo;
    /**
     * Unlike countOne and countTwo, this count has no matching type field.
     */
    private String countThree;
    private String countFour;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeOne() {
        return typeOne;
    }

    public void setTypeOne(String typeOne) {
        this.typeOne = typeOne;
    }

    public String getCountOne() {
        return countOne;
    }

    public void setCountOne(String countOne) {
        this.countOne = countOne;
    }

    public String getTypeTwo() {
        return typeTwo;
    }

    public void setTypeTwo(String typeTwo) {
        this.typeTwo = typeTwo;
    }

    public String getCountTwo() {
        return countTwo;
    }

    public void setCountTwo(String countTwo) {
        this.countTwo = countTwo;
    }

    public String getCountThree() {
        return countThree;
    }

    public void setCountThree(String countThree) {
        this.countThree = countThree;
    }

    public String getCountFour() {
        return countFour;
    }

    public void setCountFour(String countFour) {
        this.countFour = countFour;
    }
}
