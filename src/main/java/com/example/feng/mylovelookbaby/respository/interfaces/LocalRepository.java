/*
 * Declares local storage for the signed-in user, the remember-password flag and a list of class
 * data; each save and the clear report their outcome as a boolean.
 */
package com.example.feng.mylovelookbaby.respository.interfaces;

import com.example.feng.mylovelookbaby.db.bean.ClassData;
import com.example.feng.mylovelookbaby.mvp.model.User;

import java.util.List;

public interface LocalRepository {
    boolean saveUser(User user);
    User getUser();

    boolean saveIsRememberPassword(boolean b);
    boolean getIsRememberPassword();

    boolean saveClassData(ClassData classData);
    List<ClassData> getClassDataList();
    boolean clearClassData();
}
