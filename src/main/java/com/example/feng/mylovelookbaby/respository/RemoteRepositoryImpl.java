/*
 * Sends the app's server requests through OkGo, and no method here returns data itself. Each one
 * builds a POST, starts it with execute, and the caller's AbsCallback gets the response or error
 * later on OkGo's thread handling. Most methods post a JSON body that the caller has already
 * filled, and tag it with the caller's tag so those requests can be found or cancelled as a group
 * through OkGo. A few methods build a small JSON body from a fixed request code themselves. Login
 * and the upload methods send form fields or files to fixed endpoints. All callers share one
 * instance from getInstance.
 */
package com.example.feng.mylovelookbaby.respository;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.uilibrary.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * desc
 * 基类
 */
public class RemoteRepositoryImpl implements RemoteRepository {

    private LocalRepository localRepository;

    public RemoteRepositoryImpl(){

    }

    /*
    *
    * 创建变量
    *
    */
    private static volatile RemoteRepositoryImpl instance = null;

    /*
    *
    * 单例模式
    *
    */
    public static RemoteRepositoryImpl getInstance() {
        // Double-checked locking on the class lock, with the volatile field, creates the shared
        // instance once even when several threads call at the same time.
        if (instance == null) {
            synchronized (RemoteRepositoryImpl.class) {
                if (instance == null) {
                    instance = new RemoteRepositoryImpl();
                }
            }
        }
        return instance;
    }

    /*
    **************************************
    *              通用
    **************************************
    */

    @Override
    public void login(@NonNull String account, @NonNull String password, @NonNull String tag, @NonNull AbsCallback callback) {
        // Sends phone, password and a constant type of 1 as form fields rather than JSON. The tag
        // lets a screen cancel a pending login when it goes away.
        OkGo.<String>post("http://203.0.113.13:9012/macs_kindy/api/teacher/login").tag(tag)
                .params("phone",account)
                .params("password",password)
                .params("type",1)

                .execute(callback);

    }

    @Override
    public void uploadUserHeadImage(@NonNull String image, @NonNull AbsCallback callback) {
        // The path is wrapped in a File, and passing a File makes OkGo send a multipart upload
        // with the image under the field "teacher". No tag is set, so this request cannot be
        // cancelled by tag.
        OkGo.<String>post("http://203.0.113.13:9012/macs_kindy/api/teacher/uploadTeacher")
                .params("teacher",new File(image))
                .execute(callback);
    }

    @Override
    public void uploadSchoolIconImage(@NonNull ArrayList<File> images, @NonNull AbsCallback callback) {
        // Every file in the list goes under the same field name "files" in one multipart request.
        // A list of three images, for example, gives three parts named "files".
        OkGo.<String>post("http://203.0.113.13:9012/macs_kindy/api/school/uploadSchoolImages")
                .addFileParams("files",images)
                .execute(callback);
    }

    @Override
    public void updateUserInfo(@NonNull JSONObject params, @NonNull AbsCallback callback) {
        // The caller's JSON is posted unchanged as the request body, with no tag attached.
        OkGo.<String>post()
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void getClassInfo(@NonNull String classId, @NonNull String tag,  @NonNull AbsCallback callback){
        // Builds the body {"requestCode":"GET_GRADE_BY_ID","gradeId":classId}. If put throws, the
        // error is only logged and the request is still sent with whatever fields were added
        // before the failure.
        JSONObject jsonObject = new JSONObject();
        try{

            jsonObject.put("requestCode", "GET_GRADE_BY_ID");
            jsonObject.put("gradeId", classId);
        }catch (Exception e){
            LogUtil.e("RemoteRepositoryImpl.java","getClassInfo(行数：75)-->>[classId, tag, callback]" + e);
        }

        OkGo.<String>post()
                .tag(tag)
                .upJson(jsonObject)
                .execute(callback);
    }

    @Override
    public void getVideoInfo(@NonNull String schoolId, @NonNull String tag, @NonNull AbsCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try{

            // When schoolId is null, neither field is added and an empty JSON object {} is still
            // posted.
            if (schoolId != null) {

                jsonObject.put("requestCode", "GET_DEVICES_BY_SCHOOL_ID");
                jsonObject.put("schoolId", schoolId);
            }

        }catch (Exception e){
            LogUtil.e("RemoteRepositoryImpl.java","getVideoInfo(行数：84)-->>[classId, tag, callback]" + e);
        }

        OkGo.<String>post()
                .tag(tag)
                .upJson(jsonObject)
                .execute(callback);
    }

    /*
    **************************************
    *              师生交流
    **************************************
    */

    @Override
    public void getParentList(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        // From here on most methods share one pattern: the params object must already hold every
        // field the server needs, including any request code, and the method only attaches the tag
        // and sends it.
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    /**
     * Same tagged JSON pattern. The method name selects nothing in the request itself, so the
     * contents of params decide what the server does.
     */
    @Override
    public void getClassNews(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void getClassId(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void pointClassNews(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void commentClassNews(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void replyClassNews(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback){
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    /**
     * The comment to delete is identified only by what the caller put in params.
     */
    @Override
    public void deleteComment(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    /*
    **************************************
    *           视频云
    **************************************
    */

    @Override
    public void getVideoGroundType(@NonNull AbsCallback callback) {
        // The body holds only the request code and no tag is set, so unlike its neighbours this
        // request cannot be cancelled by tag.
        JSONObject jsonObject = new JSONObject();
        try{

            jsonObject.put("requestCode", "GET_VIDEOTYPES_LIST");
        }catch (Exception e){
            LogUtil.e("JoinClassPresenter.java","joinClass(行数：73)-->>[classInfo, schoolInfo]" + e);
        }

        OkGo.<String>post()
                .upJson(jsonObject)
                .execute(callback);
    }

    @Override
    public void getVideoGround(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        // Tagged pass-through of the caller's JSON. Paging or filter fields, if any, must already
        // be in params.
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void getVideoComment(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void pointVideo(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void commentVideo(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void addWatchVideo(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void getPlayUrl(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        // The play address comes back only through the callback, as the response body OkGo
        // delivers.
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void uploadScreenshot(@NonNull String tag, @NonNull Bitmap bitmap, @NonNull AbsCallback callback) {
        // screen stays null unless createTempFile succeeds, and that null is what the check below
        // uses to decide whether to upload.
        File screen = null;
        try {
            // The temp file goes into the default temporary directory. The millisecond timestamp
            // is put in front of the random suffix createTempFile adds, for example
            // "1700000000000Cache" followed by digits and ".jpg".
            screen = File.createTempFile(String.valueOf(System.currentTimeMillis()) + "Cache", ".jpg");
            // Asks the JVM to delete the file when it exits normally, so the file is not removed
            // right after the upload.
            screen.deleteOnExit();

            BufferedOutputStream bos =
                    new BufferedOutputStream(new FileOutputStream(screen));
            // Quality 100 is the highest JPEG setting, which gives the largest file for the
            // upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            // Flushing and closing before the upload makes sure every compressed byte is on disk
            // when OkGo reads the file.
            bos.close();
        } catch (Exception e) {
            // Any failure is only printed, not passed to the callback.
            e.printStackTrace();
        }

        // If creating the file failed, nothing is sent and the callback is never called. A failure
        // after creation still leaves screen non-null, so the file is uploaded in whatever state
        // it was left.
        if (screen != null){
            // Posts the JPEG as a multipart field "channel" to a fixed endpoint.
            OkGo.<String>post("http://203.0.113.13:9012/macs_kindy/api/video/channelImage")
                    .params("channel",screen)
                    .execute(callback);
        }
    }

    @Override
    public void updateScreenshot(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        // Tagged JSON pass-through, separate from uploadScreenshot: the caller fills params.
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void addTime(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        // Add and delete below differ only by method name. The caller's params decide which time
        // entry is affected.
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void deleteTime(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    /*
    **************************************
    *              家校日程
    **************************************
    */

    @Override
    public void getClassChildDaily(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        // The daily schedule methods in this section all use the tagged JSON pattern. Class, child
        // and date values come only from params.
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void addClassChildDaily(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void getChildDaily(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void getSignInNeedInfo(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        // Fetches sign-in info through the same tagged JSON pattern, with everything the server
        // needs supplied in params.
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void getSignInDayRecord(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void getSignInMonthRecord(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void signInWork(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        // The work and rest sign-ins below are built the same way. Only the contents of params
        // tell them apart.
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void signInRest(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    /*
    **************************************
    *              站内信
    **************************************
    */

    @Override
    public void getMessageList(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        // The message methods in this section each post the caller's JSON with the caller's tag.
        // Cancelling that tag stops any of them still pending.
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void sendMessage(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void readMessage(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void deleteMessage(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void replyMessage(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {

        // A reply carries no link to the original message except the fields the caller put in
        // params.
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    /*
    **************************************
    *              班级公告
    **************************************
    */

    @Override
    public void getNoticeList(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        // The notice methods use the same tagged JSON pattern. The notice being listed, sent or
        // deleted is described only by params.
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void sendNotice(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }

    @Override
    public void deleteNotice(@NonNull String tag, @NonNull JSONObject params, @NonNull AbsCallback callback) {
        // Deletion is requested from the server. The callback's response is the only sign of
        // whether it succeeded.
        OkGo.<String>post()
                .tag(tag)
                .upJson(params)
                .execute(callback);
    }


}
