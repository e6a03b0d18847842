/*
 * Runs the launch screen: fades in a splash image, asks for runtime permissions on API 23 and
 * above, then routes to the main or login screen. With a saved login it logs in again with the
 * stored phone and password, saves the returned user and picks a default class id. It then fetches
 * and stores each class's details, opening the main screen only after every class has been saved.
 * A refused permission closes the app screen, and a failed login or class fetch opens the login
 * screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.init;

import android.Manifest;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.db.bean.ClassData;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.permission.OnPermissionCallback;
import com.example.feng.mylovelookbaby.support.permission.PermissionManager;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.image)
    ImageView image;

    private PreferencesUtil preferencesUtil;
    /**
     * Starts at 5, the number of permissions requested below; each allow lowers it, and routing
     * starts only when it reaches 0.
     */
    private int permissionNumber = 5;
    private String TAG="111";


    @Override
    protected int setRootViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        preferencesUtil = new PreferencesUtil(this);
        // The image stays hidden until the animation actually starts; setFillAfter keeps its final
        // faded-in frame on screen.
        image.setVisibility(View.GONE);
        animation = AnimationUtils.loadAnimation(this, R.anim.splash_fade_in_center);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                image.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        image.startAnimation(animation);

        // Runtime permission prompts exist only from API 23; older devices skip straight to
        // routing.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionManager.instance().with(this)
                    .request(new OnPermissionCallback() {
                                 @Override
                                 public void onRequestAllow(String permissionName) {
                                     permissionNumber--;
                                     // Only the fifth allow starts routing, so a single refusal
                                     // leaves routing to the refuse branch.
                                     if (permissionNumber == 0)
                                         joinActivity();
                                 }

                                 @Override
                                 public void onRequestRefuse(String permissionName) {
                                     showSnackBar("您已拒绝授予必要的读取本地文件等权限");
                                     // A zero-second timer posts finishActivity to the main
                                     // thread, and RxLifecycle drops it if the activity is already
                                     // gone.
                                     Flowable.timer(0, TimeUnit.SECONDS)
                                             .compose(RxLifecycle.bind(SplashActivity.this).<Long>withFlowable())
                                             .observeOn(AndroidSchedulers.mainThread())
                                             .subscribeOn(AndroidSchedulers.mainThread())
                                             .subscribe(new Consumer<Long>() {
                                                 @Override
                                                 public void accept(@NonNull Long aLong) throws Exception {
                                                     finishActivity();
                                                 }
                                             });
                                 }

                                 @Override
                                 public void onRequestNoAsk(String permissionName) {
                                     // A permission refused with "don't ask again" closes the
                                     // screen the same way as a plain refusal.
                                     showSnackBar("您已拒绝授予必要的读取本地文件等的权限");
                                     Flowable.timer(0, TimeUnit.SECONDS)
                                             .compose(RxLifecycle.bind(SplashActivity.this).<Long>withFlowable())
                                             .observeOn(AndroidSchedulers.mainThread())
                                             .subscribe(new Consumer<Long>() {
                                                 @Override
                                                 public void accept(@NonNull Long aLong) throws Exception {
                                                     finishActivity();
                                                 }
                                             });

                                 }
                             }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            joinActivity();
        }
    }

    private Animation animation;

    @Override
    protected void setupInjector() {

    }

    /**
     * Cancels the splash animation, then either auto-logs in with the stored credentials or opens
     * the login screen and closes the splash.
     */
    private void joinActivity() {
        Flowable.timer(0, TimeUnit.SECONDS)
                .compose(RxLifecycle.bind(this).<Long>withFlowable())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        if (animation != null){
                            Log.e(TAG, "accept:>>>>>>>>>animation ");
                            animation.cancel();
                        }
                        // The stored login flag decides the route; a stored user's phone and
                        // password are replayed as a fresh login.
                        if (PreferencesUtil.getLoginStatus()) {
                            Log.e(TAG, "accept:>>>>>>>>>PreferencesUtil ");
                            User user = PreferencesUtil.getUser();
                            login(user.getPhone(), user.getPassword());
                        } else {
                            Log.e(TAG, "accept:>>>>>>>>>openActivity ");
                            openActivity(LoginActivity.class);
                            finishActivity();
                        }
                    }
                });
    }

    public void login(String account, String password) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", account);
        httpParams.put("password", password);
        RemoteRepositoryImpl remoteRepository = RemoteRepositoryImpl.getInstance();
        Log.e(TAG, "accept:>>>>>>>>>发送登陆请求 ");
        // Success saves the user and picks a default class; failure goes to jumpToLogin.
        remoteRepository.login(account, password, "", new MyCallback<User>() {
            @Override
            public void onSuccess(User userTemp, Call call, Response response) {
                Log.e(TAG, "accept:>>>>>>>>>发送登陆请求成功 ");
                LocalRepositoryImpl localRepository = LocalRepositoryImpl.getInstance(SplashActivity.this);
                try {
                    // The returned user gets the credentials used here so the saved copy can be
                    // replayed on the next launch.
                    userTemp.setPhone(account);//设置phone
                    userTemp.setPassword(password);//设置密码
                    localRepository.saveUser(userTemp);//第一次存储
                    // The flag is set before class loading, so a later class fetch failure still
                    // leaves auto-login on for the next launch.
                    PreferencesUtil.setLoginStatus(true);
                    if (MyCommonUtil.isEmpty(userTemp.getGradeIds())) { //班级id为空时
                        userTemp.setDefaultGradeId("");//设置首选班级，默认班级
                        localRepository.saveUser(userTemp);//再次存储
                        jumpToMain();
                    } else {
                        String[] classIds = userTemp.getGradeIds().split(",");//班级id
                        // Catches id strings with no usable entries: ",".split(",") returns an
                        // empty array because Java drops trailing empty strings.
                        if (MyCommonUtil.isEmpty(classIds)) {
                            userTemp.setDefaultGradeId("");//设置首选班级，默认班级
                            localRepository.saveUser(userTemp);//再次存储
                            jumpToMain();
                        } else {
                            User user = localRepository.getUser();
                            // Fills the default only when none is stored; otherwise the earlier
                            // choice is kept if the loop below finds it.
                            if (MyCommonUtil.isEmpty(user.getDefaultGradeId())) {
                                userTemp.setDefaultGradeId(classIds[0]);//设置首选班级，默认班级
                                localRepository.saveUser(userTemp);               //再次存储
                            }

                            boolean isHaveRecord = false;
                            user = localRepository.getUser();
                            // Set before any fetch is started so each success can count down from
                            // the full total.
                            classCount = classIds.length;
                            for (int i = 0; i < classIds.length; i++) {
                                // A stored default "7" with ids "3,7" matches; with ids "3,5" it
                                // does not and is reset to "3" after the loop.
                                if (user.getDefaultGradeId().equalsIgnoreCase(classIds[i])) {
                                    isHaveRecord = true;
                                }
                                getClassInfo(classIds[i]);
                            }
                            //判断上次存储的默认班级id是否在本次更新班级信息中存在，不存在就改为第一个班级
                            if (!isHaveRecord) {
                                user.setDefaultGradeId(classIds[0]);
                                localRepository.saveUser(user);
                            }
                        }
                    }

                } catch (Exception e) {
                    LogUtil.e("LoginPresenter.java", "onSuccess(行数：67)-->>[user, call, response]" + e);

                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Any login failure, including a bad stored password, ends on the login screen
                // with a toast.
                super.onError(call, response, e);
                jumpToLogin();
            }
        });
    }

    //尚未存好的班级数
    private int classCount;

    //获取班级组织信息
    public synchronized void getClassInfo(final String classId) {
        RemoteRepositoryImpl remoteRepository = RemoteRepositoryImpl.getInstance();
        final LocalRepositoryImpl localRepository = LocalRepositoryImpl.getInstance(this);
        remoteRepository.getClassInfo(classId, "", new MyCallback<ClassInfo>() {
            @Override
            public void onSuccess(ClassInfo classInfo, Call call, Response response) {
                // The null first argument leaves that ClassData value unset; the rest come from
                // the class id and the server's class info.
                ClassData classData = new ClassData(null, classId, classInfo.getName(), classInfo.getGradeName(), classInfo.getNumber(), classInfo.getType(), classInfo.getCreateTime(), classInfo.getSchoolId());
                localRepository.saveClassData(classData);
                // 所有班级都存好后才进入主页
                if (--classCount == 0) {
                    jumpToMain();
                }
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                // A failure for any one class sends the user to the login screen.
                jumpToLogin();
            }
        });

    }

    /**
     * finish() removes the splash so Back from the main screen does not return to it.
     */
    void jumpToMain() {
        openActivity(MainActivity.class);
        finish();
    }

    void jumpToLogin() {
        // The toast explains why the user lands on the login screen instead of the main screen.
        showShortToast("自动登录失败");
        openActivity(LoginActivity.class);
        finish();
    }
}
