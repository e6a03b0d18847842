/*
 * Loads details for each class id in the user's grade ids, saves each result to the local database
 * and shows the list once every request has finished. getData resets three counters and fires one
 * getClassInfo per id. Each callback bumps the completion count, and the callback that completes
 * last decides between a full list, a partial list with a warning, or an error. initData must run
 * first because it sets user and shows the cached list.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work;

import com.example.feng.mylovelookbaby.db.bean.ClassData;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description：班级列表
 */
public class WorkPresenter implements WorkContract.Presenter {
    private WorkContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    private User user;
    /**
     * Collects classes as callbacks succeed; getData empties it before each round.
     */
    private List<ClassData> classDataList;
    private int requestCount = 1;//请求班级数量
    private int curRequestCount = 0;//当前请求完成数量
    private int requestSuccessCount = 0;//请求成功的数量


    public WorkPresenter(WorkContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        try {
            classDataList = new ArrayList<>();

            user = localRepository.getUser();
            // A missing user or empty id is treated as an expired login; the cached classes are
            // shown only for a valid user.
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                viewUI.loginOutTime();
            } else {
                viewUI.refreshSuccess(localRepository.getClassDataList(), null);
            }


        } catch (Exception e) {
            LogUtil.e("ClassNewsPresenter.java", "initData(行数：40)-->>[]" + e);
        }
    }

    @Override
    public void getData() {
        if (MyCommonUtil.isEmpty(user.getGradeIds())) {
            viewUI.refreshFaild("您没有加入班级");
        } else {
            // Grade ids are a comma-separated string, e.g. "12,15" gives two requests and
            // requestCount 2.
            String[] classIds = user.getGradeIds().split(",");
            if (MyCommonUtil.isEmpty(classIds)) {
                viewUI.refreshFaild("您没有加入班级");
            } else {
                requestCount = classIds.length;
                curRequestCount = 0;
                requestSuccessCount = 0;
                if (classDataList == null) {
                    classDataList = new ArrayList<>();
                } else {
                    classDataList.clear();
                }

                // Local class rows are cleared before the requests start, so the database ends up
                // holding only classes saved in this round.
                localRepository.clearClassData();//清除班级数据

                for (int i = 0; i < classIds.length; i++) {
                    getClassInfo(classIds[i]);
                }
            }
        }
    }

    //获取班级，成功后保存到数据库，并显示
    @Override
    public synchronized void getClassInfo(String classId) {
        remoteRepository.getClassInfo(classId, viewUI.getViewTag(), new MyCallback<ClassInfo>(viewUI) {
            @Override
            public void onSuccess(ClassInfo classInfo, Call call, Response response) {
                if (viewUI != null) {
                    // Both counters move on success while onMyError moves only curRequestCount, so
                    // their difference is the number of failures.
                    curRequestCount++;
                    requestSuccessCount++;
                    ClassData classData = new ClassData(null, classId, classInfo.getName(), classInfo.getGradeName(), classInfo.getNumber(),
                            classInfo.getType(), classInfo.getCreateTime(), classInfo.getSchoolId());
                    localRepository.saveClassData(classData);
                    classDataList.add(classData);

                    // Only the last completion reports; e.g. with 3 classes where one failed
                    // earlier, the final success sees 3 done and 2 succeeded and calls
                    // refreshFaild.
                    if (curRequestCount >= requestCount) {
                        if (requestSuccessCount == requestCount) {
                            viewUI.refreshSuccess(classDataList, null);
                        } else {
                            viewUI.refreshFaild("查询信息有异常");
                        }
                    }
                }
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                if (viewUI != null) {
                    curRequestCount++;

                    if (curRequestCount >= requestCount) {
                        // When the last completion is a failure, any earlier success yields the
                        // partial list with a warning; e.g. 2 of 3 loaded gives refreshSuccess
                        // with 2 items.
                        if (requestSuccessCount > 0) {
                            viewUI.refreshSuccess(classDataList, "查询信息有异常");
                        } else {
                            viewUI.refreshFaild("错误代码" + code + "," + errorMsg);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setDefaultClassId(ClassData classData) {
        // The user is reread from local storage so the default class is set on the latest stored
        // user before saving it back.
        user = localRepository.getUser();
        user.setDefaultGradeId(classData.getClassId());
        localRepository.saveUser(user);
    }

    @Override
    public String getDefaultClassId() {
        user = localRepository.getUser();
        return user.getDefaultGradeId();
    }
}
