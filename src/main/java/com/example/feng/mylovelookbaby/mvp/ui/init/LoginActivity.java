/*
 * A login screen that checks the account and password fields and hands them to the injected
 * presenter. On start it triggers an app update check and wires watchers that show each clear
 * button only while its field has text. It then calls presenter.initData and subscribes to RxBus
 * code 201, so a User posted there fills both fields and logs in at once. The view contract's
 * showInfo fills saved values into the fields. Its success callback, loginSuccess, opens
 * MainActivity and closes this screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.init;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerLoginComponent;
import com.example.feng.mylovelookbaby.inject.module.LoginModule;
import com.example.feng.mylovelookbaby.mvp.domain.init.login.LoginContract;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.update.MyCPCheckUpdateCallback;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginContract.View {


    @BindView(R.id.account_edit)
    EditText accountEdit;
    @BindView(R.id.clean_account_btn)
    ImageView cleanAccountBtn;
    @BindView(R.id.password_edit)
    EditText passwordEdit;
    @BindView(R.id.clean_password_btn)
    ImageView cleanPasswordBtn;
    @BindView(R.id.password_control_btn)
    ImageView passwordControlBtn;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @Inject
    LoginContract.Presenter loginPresenter;


    @Override
    protected int setRootViewId() {
        return R.layout.activity_login;
    }

    public static final long DELAY_TIME = 1000;

    @Override
    protected void initData() {

        BDAutoUpdateSDK.cpUpdateCheck(LoginActivity.this, new MyCPCheckUpdateCallback(LoginActivity.this));

        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Visibility follows the length on every edit, including changes made through
                // setText, so clearing a field or filling it through showInfo updates the button
                // too.
                cleanAccountBtn.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);

            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                cleanPasswordBtn.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);

            }
        });

        loginPresenter.initData();
        // 注册成功后自动填入账号密码并登录
        RxBus.getDefault().toObservableWithCode(201, User.class)
                .compose(RxLifecycle.bind(this).<User>withObservable())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(@NonNull User user) throws Exception {
                        try {
                            accountEdit.setText(MyCommonUtil.getTextString(user.getPhone()));
                            passwordEdit.setText(MyCommonUtil.getTextString(user.getPassword()));
                            // Login uses the posted user's values directly rather than reading the
                            // fields back. Catching here keeps a bad event from ending the
                            // subscription.
                            loginPresenter.login(MyCommonUtil.getTextString(user.getPhone()), MyCommonUtil.getTextString(user.getPassword()));

                        } catch (Exception e) {
                            LogUtil.e("LoginActivity.java", "accept(行数：112)-->>[user]" + e);
                        }
                    }
                });
    }

    @Override
    protected void setupInjector() {
        // Injection fills loginPresenter, which initData and the login paths both use.
        DaggerLoginComponent.builder()
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.clean_account_btn, R.id.clean_password_btn, R.id.password_control_btn, R.id.login_btn})
    public void onViewClicked(View view) {
        hideKeyboard(view);
        switch (view.getId()) {
            case R.id.clean_account_btn:
                accountEdit.setText("");
                break;
            case R.id.clean_password_btn:
                passwordEdit.setText("");
                break;
            case R.id.password_control_btn:
                // Any input type other than the shown value, including whatever the layout starts
                // with, switches to shown. Only the exact shown value switches back to hidden.
                if (passwordEdit.getInputType() != 0x90) {
                    passwordEdit.setInputType(0x90);//显示密码
                    passwordControlBtn.setImageResource(R.mipmap.ic_password_visiable);
                } else {
                    passwordEdit.setInputType(129);//隐藏密码
                    passwordControlBtn.setImageResource(R.mipmap.ic_password_gone);
                }
                // After the input type changes, the cursor is moved to the end of a non-empty
                // password.
                String pwd = MyCommonUtil.getTextString(passwordEdit);
                if (!MyCommonUtil.isEmpty(pwd)) {
                    passwordEdit.setSelection(pwd.length());
                }

                break;
            case R.id.login_btn:
                // The account is checked before the password, so with both empty only the account
                // message appears. No login call is made until both fields have text.
                if (MyCommonUtil.isEmpty(MyCommonUtil.getTextString(accountEdit))) {
                    showSnackBar(getString(R.string.error_account_empty));
                    return;
                }
                if (MyCommonUtil.isEmpty(MyCommonUtil.getTextString(passwordEdit))) {
                    showSnackBar(getString(R.string.error_password_empty));
                    return;
                }
                loginPresenter.login(MyCommonUtil.getTextString(accountEdit), MyCommonUtil.getTextString(passwordEdit));
                break;
        }
    }

    @Override
    public void showInfo(String userName, String password) {
        // Both arguments must be non-null, because their lengths place each cursor at the end of
        // its text.
        accountEdit.setText(userName);
        accountEdit.setSelection(userName.length());
        passwordEdit.setText(password);
        passwordEdit.setSelection(password.length());
    }

    @Override
    public void loginSuccess() {
        // MainActivity is opened and the success message shown before this screen finishes, so
        // going back from MainActivity does not return here.
        openActivity(MainActivity.class);
        progressDialog.showSuccess("登录成功");

        finishActivity();
    }
}
