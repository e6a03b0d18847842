/*
 * Shows the school's teachers in a paged, swipe-to-delete list and routes each row to editing,
 * class assignment or deletion. initData builds the adapter with its three row callbacks, wires
 * pull-to-refresh and load-more to getData, subscribes to RxBus codes 211 and 212 for reloads, and
 * starts the first load. getData reads the user loaded in initData, and getData and deleteData
 * both use the adapter built there, so neither works before initData has run. getData also shares
 * curPage and maxPage with its callback.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.teacher;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.TeacherInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.TeacherListAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.http.ResultModle;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class TeacherListActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_btn)
    ImageView addBtn;

    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    TeacherListAdapter adapter;
    PreferencesUtil preferenceUtil;
    User user;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_teacher_list;
    }

    @Override
    protected void setupInjector() {

    }

    @Override
    protected void initData() {
        preferenceUtil = new PreferencesUtil(this);
        user = preferenceUtil.getUser();
        // An empty stored user id calls loginOutTime, yet the rest of the setup still runs
        // afterwards.
        if (MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
        }
        adapter = new TeacherListAdapter(this);
        adapter.setOnItemClick(new TeacherListAdapter.OnItemClick() {
            @Override
            public void onItemClick(TeacherInfo data, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("teacher", data);
                openActivity(AddTeacherActivity.class, bundle);
            }

            @Override
            public void onAllocateClick(TeacherInfo data, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("teacher", data);
                openActivity(ClassListActivity.class, bundle);
            }

            @Override
            public void onDeleteClick(final TeacherInfo data, final int position, final SwipeMenuLayout swipMenu) {
                new ShowDialogUtil(TeacherListActivity.this).showDialog("您确定要删除？", new OnDialogSelectListener.OnDissmissListener() {
                    @Override
                    public void onDismissListener() {
                        swipMenu.quickClose();
                    }
                }, new OnDialogSelectListener.OnSubmitListener() {
                    @Override
                    public void onSubmitListener() {
                        deleteData(data, position);
                    }
                });
            }
        });

        // Pull-down reloads page one. Load-more shows the loading footer and then asks for the
        // next page.
        new FRefreshManager(this, adapter, frefreshLayout)
                .setOnRefreshListener(new OnBaseListener.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getData(true);
                    }
                })
                .setOnLoadMoreListener(new OnBaseListener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        adapter.showLoadMoreLoding();
                        getData(false);
                    }
                })
                .build();

        // Both subscriptions reload from page one and are bound to this activity's lifecycle. Code
        // 211 is posted by ClassListActivity after a teacher's classes are saved.
        RxBus.getDefault().toObservableWithCode(211, String.class)
                .compose(RxLifecycleCompact.bind(this).<String>withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                        getData(true);
                    }
                });

        RxBus.getDefault().toObservableWithCode(212, String.class)
                .compose(RxLifecycleCompact.bind(this).<String>withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                        getData(true);
                    }
                });
        // The first load runs the plain refresh path without showing a progress view first.
        getData(true);

    }

    @OnClick({R.id.back_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            // Adding opens the same editor as a row tap, but without a teacher extra.
            case R.id.add_btn:
                openActivity(AddTeacherActivity.class);
                break;
        }
    }

    private int curPage = 1;
    private int maxPage = 10;

    /**
     * Requests one page of 20 teachers of type 0 for the user's school, ordered by id descending,
     * then replaces the rows or appends the next page.
     */
    public void getData(final boolean isRefresh) {

        // For example, with curPage 2 and maxPage 5, load-more requests page 3 and success sets
        // curPage to 3. Once curPage reaches maxPage, the adapter shows its no-more footer and no
        // request is sent.
        if (isRefresh || curPage < maxPage) {
            JSONObject json = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            try {
                json.put("orderBy", "id");
                json.put("order", "desc");
                json.put("pageSize", "20");
                // A refresh always asks for page 1. Load-more asks for the page after the last one
                // appended.
                json.put("pageNo", isRefresh ? 1 : curPage + 1);
                jsonObject.put("requestCode", "GET_TEACHERS_LIST");
                jsonObject.put("page", json.toString());
                jsonObject.put("schoolId", user.getSchoolId());
                jsonObject.put("type", 0);

            } catch (Exception e) {
                LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
            }
            PostRequest request = OkGo.post().tag(getViewTag()).upJson(jsonObject);
            request.execute(new MyCallback<List<TeacherInfo>>(this) {


                // setHasTransientState is a View method from API 16, which matches the JELLY_BEAN
                // requirement on this callback.
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onSuccess(List<TeacherInfo> teacherInfos, Call call, Response response) {
                    // An empty result shows a toast and ends the refresh or load-more; the list
                    // keeps its old rows.
                    if (teacherInfos.size() > 0) {

                        Log.e("111", "onSuccess: >>>TeacherListActivity>>>name=" + teacherInfos.get(0).getTeacherName() + ">>>phone=" + teacherInfos.get(0).getPhone());

                        // Refresh resets curPage to 1 and replaces the rows. Load-more increments
                        // curPage only after its page arrives, so a failed load-more asks for the
                        // same page next time.
                        if (isRefresh) {
                            curPage = 1;
                            frefreshLayout.setHasTransientState(true);
                            adapter.setNewData(teacherInfos);
                            frefreshLayout.refreshComplete();

                        } else {
                            curPage++;
                            frefreshLayout.setHasTransientState(true);
                            adapter.addData(teacherInfos);
                            adapter.showLoadMoreEnd();
                        }

                    } else {
                        Toast.makeText(TeacherListActivity.this, "没有教师", Toast.LENGTH_SHORT).show();
                        if (isRefresh) frefreshLayout.refreshComplete(); else adapter.showLoadMoreEnd();
                    }

                }

                @Override
                public void onPageResult(ResultModle.PageResult pageResult) {
                    super.onPageResult(pageResult);
                    // maxPage starts at 10 and is replaced by the server's total page count
                    // whenever one is reported, which ends load-more at the last page.
                    maxPage = pageResult.getTotalPage();
                }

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
                        LogUtil.e("DishesListActivity.java", "onMyError(行数：173)-->>[code, errorMsg]" + e);
                    }
                }
            });
        } else {
            adapter.showLoadMoreNone();
        }
    }


    /**
     * Shows a progress indicator, sends DELETE_TEACHERS with the teacher id, and on success
     * removes the row at the position captured when delete was tapped.
     */
    public void deleteData(final TeacherInfo data, final int position) {
        showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "DELETE_TEACHERS");
            jsonObject.put("teacherId", data.getId());
        } catch (Exception e) {
            LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
        }
        PostRequest request = OkGo.post().tag(getViewTag()).upJson(jsonObject);
        request.execute(new MyCallback<String>(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                showShortToast("删除成功");
                // The row is removed locally rather than by reloading the list, so curPage and
                // maxPage keep their values.
                adapter.remove(position);
            }
        });
    }


}
