/*
 * Declares two string constants whose values equal their own names.
 */
package com.example.feng.mylovelookbaby.support.utils;

public interface SpConstants {
    String password="password";
    String phone="phone";
}
