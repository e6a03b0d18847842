/*
 * Abstract fragment base that inflates a subclass layout, binds its views with ButterKnife, and
 * then runs subclass injection and data loading once per created view. When the fragment sits in a
 * ViewPager, that load waits until the fragment is visible. onCreate caches the host activity as
 * context and asks the subclass whether it is paged. onCreateView resets isFirstLoad, sets
 * isPrepared and tries lazyLoad; setUserVisibleHint and onHiddenChanged update isVisible and retry
 * through onVisible. The BaseView progress, keyboard and toast helpers forward to the host
 * BaseActivity or the system, and log any exception instead of throwing it.
 */
package com.example.feng.mylovelookbaby.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.manager.AppManager;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.ToastUtil;

public abstract class BaseFragment extends Fragment implements BaseView {
    public Context context;
    public ViewGroup root;
    //是否与ViewPager一起使用
    private boolean isWithViewPager = false;
    //判断是否初始化成功
    protected boolean isPrepared;
    //判断Fragment是否可见状态
    protected boolean isVisible;
    //判断是否是第一次加载
    protected boolean isFirstLoad = true;
    private String tagName = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is captured once; onCreateView inflates with it and attachView returns
        // it.
        context = getActivity();
        isWithViewPager = initIsWithViewPager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset on every view creation so that a view rebuilt after onDestroyView loads its data
        // again, even though this fragment instance already cleared the flag.
        isFirstLoad = true;
        root = (ViewGroup) LayoutInflater.from(context).inflate(initView(), container, false);
        ButterKnife.bind(this, root);
        isPrepared = true;
        // An unpaged fragment loads here at once; a paged one loads here only if
        // setUserVisibleHint already marked it visible.
        lazyLoad();
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView; lazyLoad then returns at the isPrepared check,
        // and the later onCreateView call performs the load.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 当Fragment被包含跟ViewPager一起使用时,
     * onCreateView()方法不是每次都调用的,
     * 所以适合用来在第一可见时去进行数据的加载,
     * 这个时候会在Fragment生命周期的setUserVisibleHint()方法中回调
     */
    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected void lazyLoad() {
        // Example for a paged fragment: the hint true arrives first, so isPrepared is false and
        // this returns. onCreateView then sets isPrepared, isVisible is already true, and the load
        // runs once, after which isFirstLoad false blocks every further call.
        if (!isPrepared || !isFirstLoad) {
            return;
        }
        if (isWithViewPager && !isVisible) {
            return;
        }
        // Injection runs before initData so that members the subclass injects exist when its data
        // loading uses them.
        setupInjector();
        initData();
        // Cleared only after both calls return, so if initData throws, the next visibility change
        // tries the load again.
        isFirstLoad = false;
    }


    /**
     * 初始化View的接口
     *
     * @return 布局资源ID
     */
    protected abstract int initView();

    /**
     * 初始化注入的接口
     */
    protected abstract void setupInjector();

    /**
     * 初始化数据的接口
     */
    protected abstract void initData();

    /**
     * 是否与ViewPager一起使用
     *
     * @return 与ViewPager一起使用时返回true
     */
    protected abstract boolean initIsWithViewPager();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Progress shown in the host activity is stopped while getActivity still returns that
        // host.
        detachVeiw();
        super.onDetach();
    }

    @Override
    public Context attachView() {
        return context;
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
        try {
            // Any exception, such as a missing host or a view without a window, is logged and
            // ignored.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            LogUtil.e("BaseFragment.java", "hideKeyboard(行数：147)-->>[v]" + e);
        }
    }

    /**
     * Hides the keyboard first; if the host is missing or is not a BaseActivity, the exception is
     * caught and logged.
     */
    public void showProgress() {
        try {
            hideKeyboard(root);
            ((BaseActivity) getActivity()).showProgress();
        } catch (Exception e) {
            LogUtil.e("BaseFragment.java", "showProgress(行数：168)-->>[]" + e);
        }
    }

    @Override
    public void showProgress(String string) {
        try {
            hideKeyboard(root);
            ((BaseActivity) getActivity()).showProgress(string);
        } catch (Exception e) {
            LogUtil.e("BaseActivity.java", "showProgress(行数：146)-->>[string]" + e);
        }

    }

    @Override
    public void updateProgress(String string) {
        try {
            hideKeyboard(root);
            ((BaseActivity) getActivity()).updateProgress(string);
        } catch (Exception e) {
            LogUtil.e("BaseActivity.java", "showProgress(行数：146)-->>[string]" + e);
        }

    }

    @Override
    public void stopProgress() {
        try {
            ((BaseActivity) getActivity()).stopProgress();
        } catch (Exception e) {
            LogUtil.e("BaseFragment.java", "stopProgress(行数：178)-->>[]" + e);
        }
    }


    public void openActivity(Class activity) {
        openActivity(activity, null);
    }

    public void openActivity(Class activity, Bundle bundle) {
        // The bundle is optional; when it is null, the intent carries no extras.
        Intent intent = new Intent(getActivity().getApplicationContext(), activity);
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
    public void showSnackBar(String msg) {
        // Snackbar requests are shown as short toasts.
        showShortToast(msg);
    }

    @Override
    public void showSnackBar(int resId) {
        showSnackBar(getString(resId));
    }

    @Override
    public void showShortToast(int pResId) {
        showShortToast(getString(pResId));
    }

    @Override
    public void showShortToast(String pMsg) {
        // Before the toast appears, any progress display and the soft keyboard are cleared.
        stopProgress();
        hideKeyboard(root);
        ToastUtil.showToast(getActivity(), pMsg);
    }


    /**
     * 登录时间过期
     */
    @Override
    public void loginOutTime() {
        showShortToast(R.string.error_login_out_time);
    }

    @Override
    public void finishActivity() {
        // Finishes the host activity through the shared AppManager instance.
        AppManager.getInstance().finishActivity(getActivity());
    }
}
