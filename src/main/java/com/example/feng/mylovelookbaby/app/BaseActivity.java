/*
 * Gives every screen one creation order and the shared view duties its presenters call back into.
 * onCreate inflates the layout a subclass names, binds the views, registers with AppManager and
 * creates the loading dialog before injection and data loading. onDestroy undoes this by closing
 * the dialog and unregistering. The progress, toast and navigation methods call through to one
 * another, and a toast always closes any open loading dialog first.
 */
package com.example.feng.mylovelookbaby.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.uilibrary.dialog.PromptDialog;
import com.example.uilibrary.manager.AppManager;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.ToastUtil;

/**
 * Base of every screen: sets the layout, binds the views, injects, then loads the data.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Created in onCreate before setupInjector, so presenters may show it as soon as initData
     * runs.
     */
    public PromptDialog progressDialog;
    protected User user;
    /**
     * Read from the runtime class, so a subclass gets its own name, for example "LoginActivity"
     * rather than "BaseActivity".
     */
    private String tagName = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setRootViewId());
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        progressDialog = new PromptDialog(this);
        // Injection must come before initData, which uses the injected presenters.
        setupInjector();
        initData();
    }

    /**
     * 布局资源ID
     */
    protected abstract int setRootViewId();

    /**
     * 初始化注入
     */
    protected abstract void setupInjector();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    protected void onDestroy() {
        // Closes the loading dialog before the screen goes away, so it is not left attached to a
        // destroyed activity.
        detachVeiw();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public View getRoot() {
        // The first child of the content frame, which is the view inflated from the layout that
        // setRootViewId names.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    public Context attachView() {
        return this;
    }

    @Override
    public String getViewTag() {
        return tagName;
    }

    @Override
    public void detachVeiw() {
        stopProgress();
    }

    @Override
    public void hideKeyboard(View v) {
        // Failures, such as a null view, are logged and swallowed, so a caller never has to guard
        // this.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            LogUtil.e("BaseActivity.java", "hideKeyboard(...)" + e);
        }
    }

    public void showProgress() {
        showProgress("加载中");
    }

    @Override
    public void showProgress(String str) {
        try {
            progressDialog.showLoading(str);
        } catch (Exception e) {
            LogUtil.e("BaseActivity.java", "showProgress(...)" + e);
        }
    }

    @Override
    public void updateProgress(String str) {
        showProgress(str);
    }

    @Override
    public void stopProgress() {
        try {
            // The null check covers a call made before onCreate has created the dialog.
            if (progressDialog != null) {
                progressDialog.dismissImmediately();
            }
        } catch (Exception e) {
            LogUtil.e("BaseActivity.java", "stopProgress(...)" + e);
        }
    }

    @Override
    public void showSnackBar(String msg) {
        // Shown as a toast, like BaseFragment does.
        showShortToast(msg);
    }

    @Override
    public void showSnackBar(int resId) {
        showSnackBar(getString(resId));
    }

    @Override
    public void showShortToast(int resId) {
        showShortToast(getString(resId));
    }

    @Override
    public void showShortToast(String msg) {
        // A toast ends any loading state, so a caller that reports an error with a toast needs no
        // separate stopProgress.
        stopProgress();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void loginOutTime() {
        showShortToast(R.string.error_login_out_time);
    }

    public void openActivity(Class activity) {
        openActivity(activity, null);
    }

    public void openActivity(Class activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        openActivity(intent);
    }

    @Override
    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void finishActivity() {
        // Goes through AppManager, which has held this activity since onCreate, rather than
        // calling finish() directly.
        AppManager.getInstance().finishActivity(this);
    }
}
