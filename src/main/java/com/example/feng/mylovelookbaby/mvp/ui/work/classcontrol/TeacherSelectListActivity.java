/*
 * Lists a school's teachers for selection, pre-marks those already assigned to the ClassInfo
 * passed as "data", and returns the chosen teachers over RxBus with code 20. initData builds the
 * adapter and an FRefreshManager whose refresh and load-more callbacks both go through getData. It
 * also subscribes to RxBus codes 211 and 212 to reload from page one, then loads the first page.
 * getData posts a GET_TEACHERS_LIST request through OkGo and keeps curPage and maxPage in step
 * with the server's page info. deleteData removes a teacher on the server and then from the
 * adapter.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol;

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
import com.example.feng.mylovelookbaby.support.adapter.TeacherSelectListAdapter;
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
import com.lzy.okgo.request.PostRequest;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class TeacherSelectListActivity extends BaseActivity {

    private ClassInfo data;
    /**
     * Last page loaded; reset to 1 on each successful refresh and incremented after each
     * successful load-more.
     */
    private int curPage = 1;
    /**
     * Total page count; it starts at 10 until a response's page info replaces it in onPageResult.
     */
    private int maxPage = 10;

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    TeacherSelectListAdapter adapter;
    User user;
    PreferencesUtil preferenceUtil;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_teacher_select;
    }

    @Override
    protected void initData() {
        preferenceUtil = new PreferencesUtil(this);
        user = PreferencesUtil.getUser();
        data = (ClassInfo) getIntent().getSerializableExtra("data");
        // An empty user id triggers loginOutTime, yet setup continues below; user itself must be
        // non-null or this line throws.
        if (MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
        }
        adapter = new TeacherSelectListAdapter(this);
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
        // Both subscriptions are bound to this activity's lifecycle through RxLifecycleCompact,
        // and either event, whatever its string payload, reloads page one.
        RxBus.getDefault().toObservableWithCode(211, String.class)
                .compose(RxLifecycleCompact.bind(this).<String>withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String eventCode) throws Exception {
                        getData(true);
                    }
                });
        RxBus.getDefault().toObservableWithCode(212, String.class)
                .compose(RxLifecycleCompact.bind(this).<String>withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String eventCode) throws Exception {
                        getData(true);
                    }
                });
        getData(true);
    }

    @Override
    protected void setupInjector() {

    }

    @OnClick({R.id.submit_btn, R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                // The adapter's selection, including teachers pre-marked from the class, is posted
                // with code 20 before the screen closes.
                List<TeacherInfo> temp = adapter.getSelectedList();
                RxBus.getDefault().postWithCode(20, temp);
                finishActivity();
                break;
            case R.id.back_btn:
                finishActivity();
                break;
        }
    }


    public void getData(final boolean isRefresh) {
        // Load-more stops without a request once curPage reaches maxPage; with curPage 10 and
        // maxPage 10 it only shows the no-more footer. A refresh always sends a request.
        if (!isRefresh && curPage >= maxPage) {
            adapter.showLoadMoreNone();
        } else {
            JSONObject json = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            try {
                json.put("orderBy", "id");
                json.put("order", "desc");
                json.put("pageSize", "100");
                // A refresh asks for page 1, and load-more asks for the next page, so curPage 3
                // requests pageNo 4. The page object is sent as a JSON string, not as a nested
                // object.
                json.put("pageNo", isRefresh ? 1 : (curPage + 1));
                jsonObject.put("requestCode", "GET_TEACHERS_LIST");
                jsonObject.put("page",json.toString());
                jsonObject.put("schoolId", user.getSchoolId());
            } catch (Exception e) {
                LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
            }
            PostRequest request = OkGo.post()
                    .tag(getViewTag())
                    .upJson(jsonObject);
            request.execute(new MyCallback<List<TeacherInfo>>(this) {
                @Override
                public void onSuccess(List<TeacherInfo> teacherInfos, Call call, Response response) {
                    // Marks a fetched teacher as selected when its id equals the id of a teacher
                    // already in the class. The inner loop breaks at the first match, so with
                    // duplicate ids only the first fetched entry is marked.
                    if (data != null && data.getTeachers() != null && data.getTeachers().size() > 0) {
                        List<TeacherInfo> teachers = data.getTeachers();
                        int size = teachers.size();
                        for (int i = 0; i < size; i++) {
                            TeacherInfo teacherInfo = teachers.get(i);
                            int size1 = teacherInfos.size();
                            for (int j = 0; j < size1; j++) {
                                if (teacherInfos.get(j).getId() == teacherInfo.getId()) {
                                    teacherInfos.get(j).isSelected = true;
                                    break;
                                }
                            }
                        }
                    }
                    // A refresh replaces the list and ends the pull state; load-more appends and
                    // advances curPage. A failed load-more leaves curPage unchanged, so the same
                    // page is requested next time.
                    if (isRefresh) {
                        curPage = 1;
                        adapter.setNewData(teacherInfos);
                        frefreshLayout.refreshComplete();
                    } else {
                        curPage++;
                        adapter.addData(teacherInfos);
                        adapter.showLoadMoreEnd();
                    }
                }

                @Override
                public void onPageResult(ResultModle.PageResult pageResult) {
                    super.onPageResult(pageResult);
                    // maxPage is updated here from the server's total page count after super has
                    // run.
                    maxPage = pageResult.getTotalPage();
                }


                @Override
                public void onMyError(int code, String errorMsg) {
                    // On an error it shows the code and message and ends whichever loading state
                    // the request started; the data and curPage stay as they were.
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
        }
    }

    /**
     * 删除
     */
    public void deleteData(final TeacherInfo data, final int position) {
        // Sends DELETE_TEACHERS with the teacher's id and removes the row at position only on
        // success. position is captured at call time, so it must still point to the same row when
        // the response arrives.
        showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "DELETE_TEACHERS");
            jsonObject.put("teacherId", data.getId());
        } catch (Exception e) {
            LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
        }
        PostRequest request = OkGo.post()
                .tag(getViewTag())
                .upJson(jsonObject);
        request.execute(new MyCallback<String>(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                showShortToast("删除成功");
                adapter.remove(position);
            }
        });
    }
}
