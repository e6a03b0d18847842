/*
 * Stores and reads the signed-in user's data on the device. The User object and the
 * remember-password flag go through PreferencesUtil, while ClassData records go through the DAO
 * from the DbManager singleton's session. Callers share one instance from getInstance. Each
 * database method catches every exception, logs it and reports failure by returning false or an
 * empty list, so callers never see the exception.
 */
package com.example.feng.mylovelookbaby.respository;

import android.content.Context;

import com.example.feng.mylovelookbaby.db.DbManager;
import com.example.feng.mylovelookbaby.db.bean.ClassData;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc
 * 本地数据获取基类
 */
public class LocalRepositoryImpl implements LocalRepository {
    Context context;

    PreferencesUtil preferencesUtil;

    public LocalRepositoryImpl(Context context){
        this.context = context;
        if (preferencesUtil == null){
            preferencesUtil = new PreferencesUtil(context);
        }
    }

    /*
     *
     * 创建变量
     *
     */
    private static volatile LocalRepositoryImpl instance = null;

    /*
    *
    * 单例模式
    *
    */
    public static LocalRepositoryImpl getInstance(Context context) {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads, so only one is created. Only the first caller's context is kept, and contexts
        // passed on later calls are ignored.
        if (instance == null) {
            synchronized (LocalRepositoryImpl.class) {
                if (instance == null) {
                    instance = new LocalRepositoryImpl(context);
                }
            }
        }
        return instance;
    }

    /*
     **************************************
     *              基础
     **************************************
     */

    @Override
    public User getUser() {
        // Reads through the static PreferencesUtil.getUser. A null result is replaced by a fresh
        // User, so callers never get null back.
        User user = PreferencesUtil.getUser();
        if (user == null){
            return new User();
        }
        return user;
    }
    
    @Override
    public boolean saveUser(User user) {
        return preferencesUtil.saveUser(user);
    }

    @Override
    public boolean getIsRememberPassword() {
        return preferencesUtil.getIsRememberPassword();
    }
    
    @Override
    public boolean saveIsRememberPassword(boolean isRememberPassword) {
        return preferencesUtil.saveIsRememberPassword(isRememberPassword);
    }

    @Override
    public boolean saveClassData(ClassData classData) {
        try {
            // True means the DAO call returned without throwing, and any exception becomes false
            // after logging.
            DbManager.getInstance().getSession().getClassDataDao().save(classData);
            return true;
        }catch (Exception e){
            LogUtil.e("LocalRepositoryImpl.java","saveClassData(行数：68)-->>[classData]" + e);
            return false;
        }
    }

    @Override
    public List<ClassData> getClassDataList() {
        List<ClassData> temp = new ArrayList<>();
        try {
             // If loadAll throws, temp is still the empty list created above and the finally block
             // returns it, so the result is never null.
             temp = DbManager.getInstance().getSession().getClassDataDao().loadAll();
        }catch (Exception e){
            LogUtil.e("LocalRepositoryImpl.java","clearClassData(行数：79)-->>[]" + e);
        }finally {
            return temp;
        }
    }

    @Override
    public boolean clearClassData() {
        try {
            // Removes every stored ClassData row in one call, returning true only when no
            // exception was raised.
            DbManager.getInstance().getSession().getClassDataDao().deleteAll();
            return true;
        }catch (Exception e){
            LogUtil.e("LocalRepositoryImpl.java","clearClassData(行数：79)-->>[]" + e);
            return false;
        }
    }
}
