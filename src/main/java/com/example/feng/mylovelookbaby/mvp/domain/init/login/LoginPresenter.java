/*
 * Drives the login screen. initData reads the stored user from the local repository to prefill the
 * account, and the password too when the remember-password flag is set. login sends the typed
 * credentials to the remote repository. On success it writes them onto the returned user, saves
 * that user and marks the app as logged in before telling the view, so the next initData prefills
 * exactly what was typed.
 */
package com.example.feng.mylovelookbaby.mvp.domain.init.login;

import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * desc   : 登陆界面实现类
 */

public class LoginPresenter implements LoginContract.Presenter {

    private LocalRepository localRepository;

    private RemoteRepository remoteRepository;

    private LoginContract.View viewUI;

    private User user;

    public LoginPresenter(LoginContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        try {
            // Any exception here, including a null stored user failing at getPhone, is logged and
            // swallowed, so the screen opens without prefilled fields.
            user = localRepository.getUser();
            // The first call fills only the account. The second overwrites both fields when the
            // password is remembered.
            viewUI.showInfo(MyCommonUtil.getTextString(user.getPhone()), "");
            if (localRepository.getIsRememberPassword()) {
                viewUI.showInfo(MyCommonUtil.getTextString(user.getPhone()), MyCommonUtil.getTextString(user.getPassword()));
            }
            // This runs only after both showInfo calls succeed, because an exception above jumps
            // straight to the catch.
            localRepository.clearClassData();
        } catch (Exception e) {
            LogUtil.e("LoginPresenter.java", "initData(行数：35)-->>[]" + e);
        }
    }

    @Override
    public void login(final String account, final String password) {
        viewUI.showProgress("登录中");
        remoteRepository.login(account, password, viewUI.getViewTag(), new MyCallback<User>(viewUI) {
            @Override
            public void onSuccess(User userTemp, Call call, Response response) {
                try {
                    if (viewUI != null) {
                        // The typed phone and password replace whatever the server returned, so
                        // the saved copy matches the credentials that worked.
                        userTemp.setPhone(account);
                        userTemp.setPassword(password);
                        localRepository.saveUser(userTemp);
                        PreferencesUtil.setLoginStatus(true);
                        viewUI.loginSuccess();
                    }
                } catch (Exception e) {
                    LogUtil.e("LoginPresenter.java", "onSuccess(行数：67)-->>[user, call, response]" + e);
                }
            }
        });
    }
}
