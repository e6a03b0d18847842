/*
 * Declares the asynchronous server calls the app relies on: login, profile and image uploads,
 * sign-in records, messages, notices, parent lists, class news and comments, child daily reports,
 * video and time operations. No method returns a value; each result arrives later through the OkGo
 * AbsCallback passed in, so callers must handle success and failure inside that callback rather
 * than after the call returns. Most methods share one shape, a tag string plus a JSONObject
 * request body, and every parameter is marked non-null.
 */
package com.example.feng.mylovelookbaby.respository.interfaces;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public interface RemoteRepository {
    /**
     * Login is one of the few calls taking plain credential strings instead of a JSON body,
     * alongside the tag and callback.
     */
    void login(@NonNull String tag, @NonNull String userName, @NonNull String password, @NonNull AbsCallback callback);
    /**
     * Takes a local file path rather than a JSON body, and no tag is passed.
     */
    void uploadUserHeadImage(@NonNull String heaImagePath, @NonNull AbsCallback callback);
    void updateUserInfo(@NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    /**
     * Sends screenshot data as JSON, unlike uploadScreenshot below, which sends a Bitmap.
     */
    void updateScreenshot(@NonNull String tag, @NonNull JSONObject data, @NonNull AbsCallback callback);
    void signInRest(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void signInWork(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void getSignInNeedInfo(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void getSignInMonthRecord(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void getSignInDayRecord(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    /**
     * Uploads several files in one call, passed as a list; like the head image upload, it has no
     * tag.
     */
    void uploadSchoolIconImage(@NonNull ArrayList<File> datas, @NonNull AbsCallback callback);
    /**
     * Sends an in-memory Bitmap together with a type string, so the caller does not need to write
     * the image to a file first.
     */
    void uploadScreenshot(@NonNull String type, @NonNull Bitmap bitmap, @NonNull AbsCallback callback);
    void deleteMessage(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void readMessage(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void sendMessage(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void replyMessage(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void getMessageList(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void sendNotice(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void deleteNotice(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void getNoticeList(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void getParentList(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void getChildDaily(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void getClassChildDaily(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void addWatchVideo(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void replyClassNews(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void deleteComment(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void commentClassNews(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void pointClassNews(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void getClassNews(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void getClassId(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    /**
     * Looks up a class by a plain id string instead of a JSON body.
     */
    void getClassInfo(@NonNull String tag, @NonNull String classId, @NonNull AbsCallback callback);
    void getPlayUrl(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void deleteTime(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void addTime(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void addClassChildDaily(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void commentVideo(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void pointVideo(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    void getVideoComment(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    /**
     * Fetches a single video by its id string, unlike the JSON-driven video queries around it.
     */
    void getVideoInfo(@NonNull String tag, @NonNull String videoID, @NonNull AbsCallback callback);
    void getVideoGround(@NonNull String tag, @NonNull JSONObject jsonObject, @NonNull AbsCallback callback);
    /**
     * The only call that takes nothing but the callback, so it carries neither a tag nor request
     * data.
     */
    void getVideoGroundType(@NonNull AbsCallback callback);
}
