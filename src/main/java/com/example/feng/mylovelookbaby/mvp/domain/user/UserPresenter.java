/*
 * Presenter for the user screen that reads the stored User from LocalRepository and hands it to
 * the view. initData checks that a user with an id exists before showing it, while getData reloads
 * the user and passes it on as a refresh.
 */
package com.example.feng.mylovelookbaby.mvp.domain.user;

import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class UserPresenter implements UserContract.Presenter{
    private UserContract.View viewUI;
    private LocalRepository repository;
    private User user;

    public UserPresenter(UserContract.View viewUI, LocalRepository repository) {
        this.viewUI = viewUI;
        this.repository = repository;
    }

    @Override
    public void initData() {
        try {
            user = repository.getUser();
            // A missing user or an empty id leads to the view's loginOutTime instead of showInfo;
            // exceptions are only logged.
            if(user == null || MyCommonUtil.isEmpty(user.getId())){
                viewUI.loginOutTime();
            }else {
                viewUI.showInfo(user);
            }
        } catch (Exception e) {
            LogUtil.e("UserPresenter.java", "initData(行数：34)-->>[]" + e);
        }
    }


    @Override
    public void getData() {
        // Unlike initData, there is no id check here, so whatever getUser returns, null included,
        // goes to refreshSuccess.
        user = repository.getUser();
        viewUI.refreshSuccess(user);
    }
}
