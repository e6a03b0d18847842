/*
 * Shows the classes of the logged-in user's school as a selectable list and assigns the video
 * passed in the intent extra "videoInfo" to the classes the user checks. Every load goes through
 * the same path: the initial load, pull-to-refresh, load-more and a bus event with code 213 all
 * call getVideoClass first. getVideoClass fetches the classes the video already has and hands them
 * to getData, which fetches the school's classes and marks the matching ones before filling the
 * adapter. The curPage and maxPage fields are shared by these callbacks and decide whether
 * load-more sends a request. Submitting sends the checked ids, posts code 214 on the bus and
 * closes the screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.TeacherInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.support.adapter.ClassSelectAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.http.ResultModle;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class VideoClassListActivity extends BaseActivity {
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    ClassSelectAdapter adapter;
    /**
     * Reset to 1 whenever a refresh result is shown, and raised by one after each load-more
     * result, whether successful or not.
     */
    private int curPage = 1;
    /**
     * Upper bound for load-more. It starts at 10 and is replaced by the server's total page count
     * in onPageResult. For example, if the server reports 1 total page while curPage is 1,
     * load-more shows the "no more" footer without sending a request.
     */
    private int maxPage = 10;
    List<TeacherInfo> teacherInfoList;
    User user;
    PreferencesUtil preferenceUtil;
    VideoInfo videoInfo;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_class_list;
    }

    @Override
    protected void initData() {
        preferenceUtil = new PreferencesUtil(this);
        user = preferenceUtil.getUser();
        if (MyCommonUtil.isEmpty(user.getId())) {
            //跳转到登录界面
            loginOutTime();
        }

        // The rest of the screen depends on this video. Without it, an error toast is shown and
        // the activity finishes, and the return stops the adapter and the requests from being set
        // up.
        videoInfo = (VideoInfo) getIntent().getSerializableExtra("videoInfo");
        if (videoInfo == null) {
            showShortToast(R.string.error_other);
            finishActivity();
            return;
        }
        adapter = new ClassSelectAdapter();
        // Links the adapter to the refresh layout. Pull-to-refresh runs getVideoClass with
        // isRefresh true. Load-more first shows the loading footer and then runs the same path
        // with isRefresh false.
        new FRefreshManager(this, adapter, frefreshLayout).dividerDecoration(getResources().getColor(R.color.divider_black), 1.0F, 50, 0).setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getVideoClass(true);
            }
        }).setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                adapter.showLoadMoreLoding();
                getVideoClass(false);
            }
        }).build();
        // Reloads the assigned classes whenever code 213 (a class added or updated) is posted on
        // the bus. The subscription is bound to this activity's lifecycle so it stops when the
        // activity ends.
        RxBus.getDefault().toObservableWithCode(213, String.class).compose(RxLifecycleCompact.bind(this).withObservable()).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
                getVideoClass(true);
            }
        });

        // Initial load: first the video's assigned classes, then the school's class list through
        // getData.
        getVideoClass(true);
    }

    @Override
    protected void setupInjector() {

    }


    /**
     * Submit reads the checked classes from the adapter and, if none are checked, only shows a
     * toast and sends nothing.
     */
    @OnClick({R.id.submit_btn, R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                List<ClassInfo> classInfoList = adapter.getSelectedList();
                if (MyCommonUtil.isEmpty(classInfoList)) {
                    showShortToast("您没有选择任何班级");
                } else {
                    addClass(classInfoList);
                }
                break;
            case R.id.back_btn:
                finishActivity();
                break;
        }
    }

    /**
     * Requests the school's class list with requestCode GET_GRADES_LIST, ordered by id descending
     * with a page size of 1000. Classes whose ids appear in seletedClassInfoList are marked as
     * selected. When isRefresh is true, the result replaces the adapter data and ends the refresh
     * spinner. Otherwise the result is appended and the load-more footer is ended.
     */
    public void getData(final boolean isRefresh, final List<ClassInfo> seletedClassInfoList) {
        // A refresh always sends the request. Load-more sends it only while curPage is below the
        // page count reported by the server.
        if (isRefresh || curPage < maxPage) {
            JSONObject json = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            try {
                json.put("orderBy", "id");
                json.put("order", "desc");
                json.put("pageSize", "1000");
                json.put("pageNo", "1");
                jsonObject.put("requestCode", "GET_GRADES_LIST");
                jsonObject.put("page", json.toString());
                jsonObject.put("schoolId", MyCommonUtil.getTextString(user.getSchoolId() + ""));
                jsonObject.put("gradeName", "");
            } catch (Exception e) {
                LogUtil.e("BabyListPresenter.java", "getCourseList(行数：64)-->>[]" + e);
            }
            OkGo.post().tag(getViewTag())
                    .upJson(jsonObject)
                    .execute(new MyCallback<List<ClassInfo>>(this) {
                        @Override
                        public void onSuccess(List<ClassInfo> classInfos, Call call, Response response) {
                            try {
                                // With no assigned classes, or no classes returned, there is
                                // nothing to mark, so the list is shown as received and isSelected
                                // is left untouched.
                                if (MyCommonUtil.isEmpty(seletedClassInfoList) || MyCommonUtil.isEmpty(classInfos)) {
                                    if (isRefresh) {
                                        curPage = 1;
                                        adapter.setNewData(classInfos);
                                        frefreshLayout.refreshComplete();
                                    } else {
                                        curPage++;
                                        adapter.addData(classInfos);
                                        adapter.showLoadMoreEnd();
                                    }
                                } else {
                                    //标记已经分配给该视频的班级
                                    Observable.fromIterable(classInfos).map(new Function<ClassInfo, ClassInfo>() {
                                        @Override
                                        public ClassInfo apply(@io.reactivex.annotations.NonNull ClassInfo classInfo) throws Exception {
                                            for (ClassInfo temp : seletedClassInfoList) {
                                                if (temp.getId() == classInfo.getId()) {
                                                    classInfo.isSelected = true;
                                                    return classInfo;
                                                }
                                            }
                                            classInfo.isSelected = false;
                                            return classInfo;
                                        }
                                    }).toList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<List<ClassInfo>>() {
                                                @Override
                                                public void accept(@io.reactivex.annotations.NonNull List<ClassInfo> classInfoList) throws Exception {
                                                    if (isRefresh) {
                                                        curPage = 1;
                                                        adapter.setNewData(classInfoList);
                                                        frefreshLayout.refreshComplete();
                                                    } else {
                                                        curPage++;
                                                        adapter.addData(classInfoList);
                                                        adapter.showLoadMoreEnd();
                                                    }
                                                }
                                            });
                                }
                            } catch (Exception e) {
                                LogUtil.e("ClassListActivity.java", "onSuccess(行数：162)-->>[classInfos, call, response]" + e);
                            }
                        }

                        // Receives the paging data reported with the response and stores its total
                        // page count for the gate in getData.
                        @Override
                        public void onPageResult(ResultModle.PageResult pageResult) {
                            super.onPageResult(pageResult);
                            maxPage = pageResult.getTotalPage();
                        }

                        // Shows the error code and message in a toast. It then closes either the
                        // refresh spinner or the load-more footer, so the list does not stay in a
                        // loading state after a failure.
                        @Override
                        public void onMyError(int code, String errorMsg) {
                            try {
                                showShortToast("错误代码：" + code + "," + errorMsg);
                                if (isRefresh) {
                                    frefreshLayout.refreshComplete();
                                } else {
                                    adapter.showLoadMoreEnd();
                                }
                            } catch (Exception e) {
                                LogUtil.e("ClassListActivity.java", "onMyError(行数：191)-->>[code, errorMsg]" + e);
                            }
                        }
                    });
        } else {
            // No request is sent here; the footer only shows that there is nothing more to load.
            adapter.showLoadMoreNone();
        }
    }

    /**
     * Fetches the classes already assigned to the video (GET_GRADE_BY_VIDEO) and then calls
     * getData in both outcomes. On an error it passes null, so the school's class list still loads
     * with nothing pre-selected.
     */
    private void getVideoClass(final boolean isRefresh) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "GET_GRADE_BY_VIDEO");
            jsonObject.put("videoId", videoInfo.getId());
        } catch (Exception e) {
            LogUtil.e("VideoClassListActivity.java", "getVideoClass(行数：211)-->>[isRefresh]" + e);
        }
        OkGo.post().tag(getViewTag()).upJson(jsonObject)
                .execute(new MyCallback<List<ClassInfo>>(this) {
                    @Override
                    public void onSuccess(List<ClassInfo> classInfos, Call call, Response response) {
                        getData(isRefresh, classInfos);
                    }

                    @Override
                    public void onMyError(int code, String errorMsg) {
                        getData(isRefresh, null);
                    }
                });
    }

    /**
     * Assigns the video to the given classes by sending DISTRIBUTION_VIDEO_SWITCH with the video
     * id, its channel name as deviceName, its current status and the joined class ids. On success
     * it shows a toast, posts code 214 on the bus so listeners can react, and closes the screen.
     */
    private void addClass(List<ClassInfo> classInfoList) {
        // Repeats the caller's empty check, so this method also refuses to send an empty
        // assignment on its own.
        if (MyCommonUtil.isEmpty(classInfoList)) {
            showShortToast("未选择任何班级");
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                StringBuilder grades = new StringBuilder();
                // Joins the ids with commas and then removes the trailing comma. For example, ids
                // 3 and 7 build "3,7," and end as "3,7".
                for (ClassInfo classInfo : classInfoList) {
                    grades.append(classInfo.getId() + ",");
                }
                if (grades.length() > 0)
                    grades.deleteCharAt(grades.length() - 1);

                jsonObject.put("requestCode", "DISTRIBUTION_VIDEO_SWITCH");
                jsonObject.put("videoId", videoInfo.getId());
                jsonObject.put("deviceName", videoInfo.getChannelName());
                jsonObject.put("status", videoInfo.getStatus());
                jsonObject.put("gradeIds", grades);
            } catch (Exception e) {
                LogUtil.e("AddBabyPresenter.java", "addBaby(行数：76)-->>[userIcon, babyName, babySex, height, weight, birthDate, type]" + e);
            }
            // The progress indicator is shown only after the request body has been built.
            showProgress();
            OkGo.post().tag(getViewTag())
                    .upJson(jsonObject).execute(new MyCallback<String>(this) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    showShortToast("分配成功");
                    RxBus.getDefault().postWithCode(214, "更新了");
                    finishActivity();
                }
            });
        }
    }
}
