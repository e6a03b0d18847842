package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

/**
 * A dish of the school's menu, with the count chosen for one meal.
 */
public class DishesInfo implements Serializable {

    private int id;//菜品id
    private String name;//菜品名称
    private String imageAddress;//菜品图片

    /**
     * Chosen on the device; the server does not send it.
     */
    public int selectNumber = 0;//选择的份数

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    /**
     * Changes only the count on the device. A dish built again from server data starts at 0, since
     * the server never sends it.
     */
    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }
}
