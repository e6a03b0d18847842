/*
 * Loads the user's default class from the remote repository and flattens it into one list for the
 * view: an entry built from 131, then the teachers, an entry built from 121, then the children.
 * Both initData and getData reread the user from the local repository and send the view to
 * loginOutTime when no user id is stored. getData also stops early with an error message when no
 * default class is set. The callback reports either refreshSuccess with the class and the list, or
 * refreshFaild with the error code and message.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.classmember;

import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.ClassMemberInfo;
import com.example.feng.mylovelookbaby.mvp.model.TeacherInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类名：ClassMemberPresenter.java
 * 全局：班级成员逻辑代码
 */

public class ClassMemberPresenter implements ClassMemberContract.Presenter {

    private ClassMemberContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;

    /**
     * Cached copy of the stored user, replaced on every initData and getData call.
     */
    private User user;
    public ClassMemberPresenter(ClassMemberContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        user = localRepository.getUser();

        if (user == null || MyCommonUtil.isEmpty(user.getId())){
            viewUI.loginOutTime();
            return;
        }

        getData();
    }

    @Override
    public void getData() {
        // The user is read again here, so a login or class change made after initData is picked up
        // on each refresh.
        user = localRepository.getUser();
        if (user == null || MyCommonUtil.isEmpty(user.getId())){
            viewUI.loginOutTime();
            return;
        }

        if (MyCommonUtil.isEmpty(user.getDefaultGradeId())){
            viewUI.refreshFaild("您没有选择班级");
            return;
        }
        remoteRepository.getClassInfo(user.getDefaultGradeId(), viewUI.getViewTag(), new MyCallback<ClassInfo>(viewUI) {
            @Override
            public void onSuccess(ClassInfo classInfo, Call call, Response response) {
                if (viewUI != null) {
                    List<ClassMemberInfo> tempList = new ArrayList<>();
                    // Entries built from a lone number (131 here, 121 below) sit in front of the
                    // teacher group and the child group, while each member entry uses 132.
                    tempList.add(new ClassMemberInfo(131));
                    if (!MyCommonUtil.isEmpty(classInfo.getTeachers())) {
                        for (TeacherInfo teacherInfo : classInfo.getTeachers()) {
                            // The icon path is the fixed teacher icon base path with the teacher's
                            // icon file name appended, and 0 is passed as the third argument.
                            tempList.add(new ClassMemberInfo(teacherInfo.getId(), teacherInfo.getTeacherName(), 0, "http://203.0.113.1:9012/macs_kindy/teacher/" + teacherInfo.getTeacherIcon(), 132));
                        }
                    }
                    tempList.add(new ClassMemberInfo(121));
                    if (!MyCommonUtil.isEmpty(classInfo.getChilds())) {
                        for (BabyInfo babyInfo : classInfo.getChilds()) {
                            tempList.add(new ClassMemberInfo(babyInfo.getId(), babyInfo.getBabyName(), 0, "http://203.0.113.1:9012/macs_kindy/child/" + babyInfo.getUserIcon(), 132));
                        }
                    }
                    // When the class has no teachers and no children, the list still holds the two
                    // single-number entries.
                    viewUI.refreshSuccess(classInfo, tempList);
                }
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                if (viewUI != null) {
                    // For example, code 500 with message "timeout" is shown as "错误代码：500,timeout".
                    viewUI.refreshFaild("错误代码：" + code + "," + errorMsg);
                }
            }
        });
    }

    @Override
    public void deleteClick(ClassMemberInfo classMemberInfo, int position) {

    }
}
