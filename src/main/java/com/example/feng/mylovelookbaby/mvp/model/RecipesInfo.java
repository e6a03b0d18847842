package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * The recipe of one day: the image of the recipe table, or a meal with its dishes.
 */
public class RecipesInfo implements Serializable {

    private int id;//食谱id
    private long date;//日期
    private int type;//1 早餐 2 午餐
    private String address;//食谱图片
    private List<MenuInfo> relation;//菜品列表

    public int getId() {
        return id;
    }

    public long getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public List<MenuInfo> getRelation() {
        return relation;
    }

    /**
     * One dish of the meal and how many portions.
     */
    public static class MenuInfo implements Serializable {

        private DishesInfo menu;//菜品
        /**
         * The portion count comes from the server. It is separate from DishesInfo.selectNumber,
         * which is chosen on the device, so one must not be used in place of the other.
         */
        private int menuCount;//份数

        public DishesInfo getMenu() {
            return menu;
        }

        public int getMenuCount() {
            return menuCount;
        }
    }
}
