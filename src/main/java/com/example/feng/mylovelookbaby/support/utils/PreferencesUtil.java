/*
 * Reads and writes user state in the private SharedPreferences file "User". It holds flags such as
 * first launch, login status, remember-password and two tip toggles, plus the logged-in User's
 * fields. Every method first makes sure the static context is set, falling back to the application
 * context from Fapp, so the static methods work before any instance exists. Setters write one key
 * and return the result of commit, and getters return a fixed default when the key is missing.
 * saveUser and getUser use the same keys, and clearSp wipes the file but keeps phone and password.
 */
package com.example.feng.mylovelookbaby.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.uilibrary.utils.LogUtil;

/**
 * @描述: 用户信息工具类
 */

public class PreferencesUtil {

    public static final String PREFERENCES_NAME = "User";
    /**
     * This is static, so all instances and static methods share it. Each constructor call replaces
     * it for every caller.
     */
    private static Context context;

    public PreferencesUtil(Context context) {
        PreferencesUtil.context = context;
    }


    /**
     * 保存 记录是否是第一次加载应用
     *
     * @param isFirstLoad 是否是第一次加载应用
     * @return 是否保存成功
     */
    public boolean saveIsFirstLoad(boolean isFirstLoad) {
        // The lazy fallback lets a method run even when no instance was constructed with a
        // context.
        if (context == null) {
            context = Fapp.getContext().getApplicationContext();
        }
        boolean flag = false;
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isFirstLoad", isFirstLoad);
        // commit writes synchronously and returns whether the write succeeded, which becomes the
        // method's result.
        flag = editor.commit();
        return flag;
    }

    /**
     * 设置登录状态
     *
     * @param login true登录状态,  false 未登录状态
     * @return 是否保存成功
     */
    public static boolean setLoginStatus(boolean login) {
        if (context == null) {
            context = Fapp.getContext().getApplicationContext();
        }
        boolean flag = false;
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("login", login);
        flag = editor.commit();
        return flag;
    }

    /**
     * 获取登录状态
     *
     * @return true登录状态,  false 未登录状态
     */
    public static boolean getLoginStatus() {
        if (context == null) {
            context = Fapp.getContext().getApplicationContext();
        }
        boolean isFirstLoad = true;
        SharedPreferences preferences = context.getSharedPreferences
                (PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The default is false, so a login flag that was never saved reads as logged out.
        isFirstLoad = preferences.getBoolean("login", false);
        return isFirstLoad;
    }

    /**
     * 获取是否是第一次加载该软件
     *
     * @return true是
     */
    public boolean getIsFirstLoad() {
        if (context == null) {
            context = Fapp.getContext().getApplicationContext();
        }
        boolean isFirstLoad = true;
        SharedPreferences preferences = context.getSharedPreferences
                (PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The default is true, so a fresh install reports a first load until
        // saveIsFirstLoad(false) is stored.
        isFirstLoad = preferences.getBoolean("isFirstLoad", true);
        return isFirstLoad;
    }

    /**
     * 保存登录用户属性
     *
     * @return 是否保存成功
     */
    public boolean saveUser(User user) {
        if (context == null) {
            context = Fapp.getContext().getApplicationContext();
        }
        boolean flag = false;
        SharedPreferences preferences;
        try {
            preferences = context.getSharedPreferences(PREFERENCES_NAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // Null strings and zero numbers are skipped, so saving a partial User overwrites only
            // the fields it carries and keeps earlier values for the rest.
            if (user.getId() != null) {
                editor.putString("id", user.getId());
            }
            if (user.getPhone() != null) {
                editor.putString("phone", user.getPhone());
            }
            if (user.getPassword() != null) {
                editor.putString("password", user.getPassword());
            }
            if (user.getTeacherName() != null) {
                editor.putString("teacherName", user.getTeacherName());
            }
            if (user.getTeacherIcon() != null) {
                editor.putString("teacherIcon", user.getTeacherIcon());
            }
            if (user.getBirthTime() != null) {
                editor.putString("birthTime", user.getBirthTime());
            }
            if (0 != user.getDateTime()) {
                editor.putLong("dateTime", user.getDateTime());
            }
            if (user.getInfo() != null) {
                editor.putString("info", user.getInfo());
            }
            if (user.getEducation() != 0) {
                editor.putInt("education", user.getEducation());
            }
            // sex is written unconditionally, so a value of 0 does replace any stored sex.
            editor.putInt("sex", user.getSex());
            if (user.getType() != 0) {
                editor.putInt("type", user.getType());
            }
            if (user.getSchoolId() != 0) {
                editor.putInt("schoolId", user.getSchoolId());
            }
            // schoolType is stored for 0 and above but skipped when negative. The other int fields
            // are skipped only at exactly 0.
            if (user.getSchoolType() >= 0) {
                editor.putInt("schoolType", user.getSchoolType());

            }
            if (user.getSchoolLogo() != null) {
                editor.putString("schoolLogo", user.getSchoolLogo());
            }
            if (user.getGradeIds() != null) {
                editor.putString("gradeIds", user.getGradeIds());
            }
            if (user.getGradeName() != null) {
                editor.putString("gradeName", user.getGradeName());
            }
            if (user.getDefaultGradeId() != null) {
                editor.putString("defaultGradeId", user.getDefaultGradeId());
            }


            editor.apply();
            // The returned flag comes from commit; apply just above it has already queued the same
            // edit.
            flag = editor.commit();
        } catch (Exception e) {
            // Any exception, for example a null user, is logged, and the method returns false.
            LogUtil.e("PreferencesUtil.java", "saveUser(行数：56)-->>[user]" + e);
        }
        return flag;
    }

    /**
     * 获取登录用户信息
     */
    public static User getUser() {
        if (context == null) {
            context = Fapp.getContext().getApplicationContext();
        }
        User user;// 记录用户属性
        try {
            user = new User();
            SharedPreferences preferences;// 保存用户的文件
            preferences = context.getSharedPreferences(PREFERENCES_NAME,
                    Context.MODE_PRIVATE);
            // Missing keys come back as defaults: "" for strings, -1 for dateTime and schoolId, 1
            // for education, and 0 for schoolType, sex and type. Combined with saveUser's skips,
            // an education of 0 is never stored and reads back as 1.
            user.setTeacherName(preferences.getString("teacherName", ""));
            user.setPhone(preferences.getString("phone", ""));
            user.setPassword(preferences.getString("password", ""));
            user.setTeacherIcon(preferences.getString("teacherIcon", ""));
            user.setBirthTime(preferences.getString("birthTime", ""));
            user.setDateTime(preferences.getLong("dateTime", -1));
            user.setInfo(preferences.getString("info", ""));
            user.setId(preferences.getString("id", ""));
            user.setGradeIds(preferences.getString("gradeIds", ""));
            user.setSchoolLogo(preferences.getString("schoolLogo", ""));
            user.setDefaultGradeId(preferences.getString("defaultGradeId", ""));
            user.setGradeName(preferences.getString("gradeName", ""));
            user.setSchoolId(preferences.getInt("schoolId", -1));
            user.setSchoolType(preferences.getInt("schoolType", 0));
            user.setSex(preferences.getInt("sex", 0));
            user.setEducation(preferences.getInt("education", 1));
            user.setType(preferences.getInt("type", 0));

        } catch (Exception e) {
            // On an exception the method returns null rather than a partly filled User.
            user = null;
            LogUtil.e("PreferencesUtil.java", "getUser(行数：74)-->>[]" + e);
        }
        return user;
    }

    /**
     * 保存用户 是否记住密码
     *
     * @param isRememberPassword 是否记住密码  默认记住·
     * @return 是否保存成功
     */
    public boolean saveIsRememberPassword(boolean isRememberPassword) {
        if (context == null) {
            context = Fapp.getContext().getApplicationContext();
        }
        boolean flag = false;
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        try {
            // Only the put is guarded. The commit below still runs, and its result is returned.
            editor.putBoolean("isRememberPassword", isRememberPassword);
        } catch (Exception e) {
            LogUtil.e("PreferencesUtil.java", "setIsRememberPassword(行数：92)-->>[isFirstLoad]" + e);
        }
        flag = editor.commit();
        return flag;
    }

    /**
     * 获取用户 是否记住密码
     *
     * @return true记住
     */
    public boolean getIsRememberPassword() {
        if (context == null) {
            context = Fapp.getContext().getApplicationContext();
        }
        boolean isRememberPassword = true;
        SharedPreferences preferences = null;
        try {
            preferences = context.getSharedPreferences(PREFERENCES_NAME,
                    Context.MODE_PRIVATE);
            // The default is true, so passwords count as remembered until
            // saveIsRememberPassword(false) is stored.
            isRememberPassword = preferences.getBoolean("isRememberPassword", true);

        } catch (Exception e) {
            LogUtil.e("PreferencesUtil.java", "getIsRememberPassword(行数：108)-->>[]" + e);
        }
        return isRememberPassword;
    }

    /**
     * 设置是否显示 管理员的提示气泡
     *
     * @return 是否保存成功
     */
    public boolean setIsTips(boolean isTip) {
        if (context == null) {
            context = Fapp.getContext().getApplicationContext();
        }
        boolean flag = false;
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        try {
            editor.putBoolean("isTips", isTip);
        } catch (Exception e) {
            LogUtil.e("PreferencesUtil.java", "setIsTips(行数：127)-->>[isTip]" + e);
        }
        flag = editor.commit();
        return flag;
    }


    /**
     * 获取是否显示 管理员的提示气泡
     *
     * @return 默认true
     */
    public boolean getIsTips() {
        if (context == null) {
            context = Fapp.getContext().getApplicationContext();
        }
        boolean isTips = true;
        SharedPreferences preferences = null;
        try {
            preferences = context.getSharedPreferences(PREFERENCES_NAME,
                    Context.MODE_PRIVATE);
            // The default is true, so the tip bubble shows until it is turned off.
            isTips = preferences.getBoolean("isTips", true);

        } catch (Exception e) {
            LogUtil.e("PreferencesUtil.java", "getIsTips(行数：143)-->>[]" + e);
        }
        return isTips;
    }


    /**
     * 设置是否显示 删除按钮 提示·
     *
     * @return 是否保存成功
     */
    public boolean setIsTipDelete(boolean isTip) {
        if (context == null) {
            context = Fapp.getContext().getApplicationContext();
        }
        boolean flag = false;
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        try {
            editor.putBoolean("isTipDelete", isTip);
        } catch (Exception e) {
            LogUtil.e("PreferencesUtil.java", "setIsTipDelete(行数：161)-->>[isTip]" + e);
        }
        flag = editor.commit();
        return flag;
    }


    /**
     * 获取 删除按钮 提示·
     *
     * @return 默认true
     */
    public boolean getIsTipDelete() {
        if (context == null) {
            context = Fapp.getContext().getApplicationContext();
        }
        boolean isTipDelete = true;
        SharedPreferences preferences = null;
        try {
            preferences = context.getSharedPreferences(PREFERENCES_NAME,
                    Context.MODE_PRIVATE);
            // The default is true, so the delete-button tip shows until it is turned off.
            isTipDelete = preferences.getBoolean("isTipDelete", true);

        } catch (Exception e) {
            LogUtil.e("PreferencesUtil.java", "getIsTipDelete(行数：177)-->>[]" + e);
        }
        return isTipDelete;
    }


    /**
     * 清空SP,保留phone和password
     */
    public static void clearSp() {
        if (context == null) {
            context = Fapp.getContext().getApplicationContext();
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Phone and password are read before clearing, and getUser supplies "" when they are
        // missing. Editor.clear() is applied before the puts at commit whatever the call order, so
        // only these two keys survive.
        User user = getUser();
        editor.clear();
        editor.putString("phone", user.getPhone());
        editor.putString("password", user.getPassword());
        editor.commit();

    }
}
