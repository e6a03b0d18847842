/*
 * Creates a new school album from just a name. initData loads the stored user and closes the
 * screen when there is no user or no id. addAlbumName builds an add-or-update request with the
 * name and the user's school id and tags it with the view's tag. On success it posts code 15 on
 * RxBus, then one second later shows a success message and finishes the activity. initData must
 * run before addAlbumName, which reads the user's school id.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.album;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumActivity;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.NetUtil;
import com.lzy.okgo.OkGo;
import com.example.feng.mylovelookbaby.support.http.MyCallback;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AddAlbumPresenter implements AddAlbumContract.Presenter {
    private AddAlbumActivity activity;
    private PreferencesUtil preferencesUtil;
    /**
     * Set in initData; addAlbumName reads its school id.
     */
    private User user;
    public AddAlbumPresenter(AddAlbumActivity activity) {
        this.activity = activity;
        this.preferencesUtil = new PreferencesUtil(Fapp.application);
    }
    @Override
    public void initData() {
        try {
            user = preferencesUtil.getUser();
            if(user == null || MyCommonUtil.isEmpty(user.getId())) {
                activity.showShortToast(R.string.error_login_out_time);
                activity.finishActivity();
            }
        } catch (Exception e) {
            LogUtil.e("AddAlbumPresenter.java", "initData(行数：51)-->>[]" + e);
        }
    }

    @Override
    public void addAlbumName(String name) {
        if(NetUtil.isConnected(activity)){
            JSONObject jsonObject = new JSONObject();
            JSONObject json = new JSONObject();
            try {
                // Unlike the photo save in AddAlbumPhotoPresenter, no album id is sent. The inner
                // object is nested as a string under the envelope's object field.
                json.put("info", name);
                json.put("schoolId", user.getSchoolId());
                jsonObject.put("requestCode", "ADD_OR_UPDATE_SCHOOL_ALBUM");
                jsonObject.put("object", json.toString());
            } catch (Exception e) {
                LogUtil.e("AddAlbumPresenter.java", "addAlbumName(行数：75)-->>[albumName]" + e);
            }
            activity.showProgress("添加中");
            OkGo.<String>post()
                    .tag(activity.getViewTag())
                    .upJson(jsonObject)
                   .execute(new MyCallback<String>(activity) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(activity != null) {
                                try {
                                    RxBus.getDefault().postWithCode(15, "更新了");
                                    // The one-second delay keeps the screen up briefly before the
                                    // success message and finish. Bound to the activity's
                                    // lifecycle, the timer is dropped if the activity is destroyed
                                    // first.
                                    Flowable.timer(1, TimeUnit.SECONDS)
                                            .compose(RxLifecycle.bind(activity).withFlowable())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Long>() {
                                                @Override
                                                public void accept(@NonNull Long aLong) throws Exception {
                                                    if(activity != null) {
                                                        // The success text is shown on the activity's own
                                                        // progressDialog field, which is reached directly,
                                                        // just before the activity finishes.
                                                        activity.progressDialog.showSuccess("添加成功");
                                                        activity.finishActivity();
                                                    }
                                                }
                                            });
                                } catch (Exception e) {
                                    LogUtil.e("AddBabyPresenter.java", "onSuccess(行数：135)-->>[babyInfo, call, response]" + e);
                                }

                            }
                        }

                        // Only calls the superclass, so error handling is whatever MyCallback
                        // provides.
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                        }
                    });
        } else {
            activity.showSnackBar(activity.getString(R.string.error_net));
        }
    }
}
