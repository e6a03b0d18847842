/*
 * Lets an administrator choose which classes a teacher belongs to. The teacher arrives as a
 * serialized extra under "teacher", all of the school's classes are fetched, and classes whose id
 * appears in the teacher's comma-separated grade ids start out checked. initData must run first,
 * because it sets the user, teacher, split ids and adapter that getData and addClass read.
 * Submitting posts the checked ids, broadcasts code 211 on RxBus (which TeacherListActivity
 * listens for so it can reload), and then closes this screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.teacher;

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
import com.lzy.okgo.request.PostRequest;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ClassListActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    ClassSelectAdapter adapter;

    PreferencesUtil preferenceUtil;
    User user;
    //传递过来的老师信息
    TeacherInfo teacherInfo;
    /**
     * The teacher's current grade ids, split on commas in initData. getData compares each entry as
     * a string against String.valueOf of each fetched class id.
     */
    private String[] gradeIdsStr;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_class_list;
    }

    @Override
    protected void setupInjector() {

    }

    @Override
    protected void initData() {
        preferenceUtil = new PreferencesUtil(this);
        user = preferenceUtil.getUser();
        // An empty stored user id calls loginOutTime, but the setup below this check still runs
        // within the same method.
        if (MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
        }
        teacherInfo = (TeacherInfo) getIntent().getSerializableExtra("teacher");
        // Without a teacher there is nothing to assign, so the screen shows a generic error and
        // closes before the adapter or list is built.
        if (teacherInfo == null) {
            showShortToast(R.string.error_other);
            finishActivity();
        } else {
            gradeIdsStr = teacherInfo.getGradeIds().split(",");
            adapter = new ClassSelectAdapter();

            // Pull-to-refresh reloads from scratch. Load-more first shows the adapter's loading
            // footer and then requests with isRefresh false.
            new FRefreshManager(this, adapter, frefreshLayout)
                    .dividerDecoration(getResources().getColor(R.color.divider_black), 1, 50, 0)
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

            // Code 213 (a class added or changed) triggers a full reload; the binding drops the
            // subscription with this activity's lifecycle so no reload reaches a finished screen.
            RxBus.getDefault().toObservableWithCode(213, String.class)
                    .compose(RxLifecycleCompact.bind(this).<String>withObservable())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
                            getData(true);
                        }
                    });

            // The first load shows the layout's progress view and goes through the same refresh
            // path as a pull-down, so refreshComplete or the error handler ends it.
            frefreshLayout.showProgressView();
            getData(true);
        }

    }

    /**
     * Submit refuses an empty selection with a toast. Otherwise the checked classes from the
     * adapter go to addClass.
     */
    @OnClick({R.id.back_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                List<ClassInfo> temp = adapter.getSelectedList();
                if (MyCommonUtil.isEmpty(temp)) {
                    showShortToast("您没有选择任何班级");
                } else {
                    addClass(temp);
                }
                break;
            case R.id.back_btn:
                finishActivity();
                break;
        }
    }


    private int curPage = 1;
    private int maxPage = 10;

    /**
     * Builds a GET_GRADES_LIST request with the page settings serialized as a nested JSON string,
     * and sends it tagged with this view. The callback marks selections and then replaces or
     * appends the adapter's rows.
     */
    public void getData(final boolean isRefresh) {
        // A refresh always sends a request. Load-more sends one only while curPage is below
        // maxPage, which onPageResult sets from the server's total page count; otherwise the
        // adapter shows its no-more footer.
        if (isRefresh || curPage < maxPage) {
            JSONObject json = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            try {
                json.put("orderBy", "id");
                json.put("order", "desc");
                // Page size is 1000 and the page number is fixed at 1 for both refresh and
                // load-more.
                json.put("pageSize", "1000");
                json.put("pageNo", "1");
                jsonObject.put("requestCode", "GET_GRADES_LIST");
                jsonObject.put("page", json.toString());
                jsonObject.put("schoolId", MyCommonUtil.getTextString(user.getSchoolId() + ""));
                jsonObject.put("gradeName", "");

            } catch (Exception e) {
                LogUtil.e("BabyListPresenter.java", "getCourseList(行数：64)-->>[]" + e);
            }
            PostRequest request = OkGo.post().tag(getViewTag()).upJson(jsonObject);
            request.execute(new MyCallback<List<ClassInfo>>(this) {

                @Override
                public void onSuccess(List<ClassInfo> classInfos, Call call, Response response) {
                    try {
                        int length = gradeIdsStr.length;
                        int classInfosSize = classInfos.size();
                        ClassInfo classInfo;
                        //选中
                        if (length > 0) {
                            // For each stored grade id, scans the fetched classes and flags the
                            // first one with a matching id; the break ends that inner scan. For
                            // example, ids "3" and "7" against classes 7, 5, 3 flag the first and
                            // third rows.
                            for (int i = 0; i < length; i++) {
                                for (int i1 = 0; i1 < classInfosSize; i1++) {
                                    classInfo = classInfos.get(i1);
                                    if (gradeIdsStr[i].equals(String.valueOf(classInfo.getId()))) {
                                        classInfo.isSelected = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // A refresh resets the page counter and replaces the rows. Load-more
                        // advances the counter, appends the rows and ends the loading footer.
                        if (isRefresh) {
                            curPage = 1;
                            adapter.setNewData(classInfos);
                            frefreshLayout.refreshComplete();
                        } else {
                            curPage++;
                            adapter.addData(classInfos);
                            adapter.showLoadMoreEnd();
                        }
                    } catch (Exception e) {
                        LogUtil.e("ClassListActivity.java", "onSuccess(行数：162)-->>[classInfos, call, response]" + e);
                    }
                }

                @Override
                public void onPageResult(ResultModle.PageResult pageResult) {
                    super.onPageResult(pageResult);
                    // Keeps the server's total page count so the guard at the top of getData can
                    // stop further load-more requests.
                    maxPage = pageResult.getTotalPage();
                }

                // Toasts the error code and message, then ends whichever indicator this call
                // started (refresh spinner or load-more footer) so the list does not stay busy.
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
            adapter.showLoadMoreNone();
        }
    }

    /**
     * Joins the selected class ids with commas: ids 4 and 9 give "4,9,", and the trailing comma is
     * then removed so "4,9" is sent with UPDATE_TEACHER_GRADE for this teacher.
     */
    public void addClass(List<ClassInfo> classInfoList) {
        StringBuilder temp = new StringBuilder();
        for (ClassInfo classInfo : classInfoList) {
            temp.append(classInfo.getId() + ",");
        }
        // The length check keeps deleteCharAt from running on an empty builder, where index -1
        // would throw.
        if (temp.length() > 0) {
            temp.deleteCharAt(temp.length() - 1);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "UPDATE_TEACHER_GRADE");
            jsonObject.put("teacherId", teacherInfo.getId() + "");
            jsonObject.put("gradeIds", temp);
        } catch (Exception e) {
            LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
        }
        PostRequest request = OkGo.post().tag(getViewTag()).upJson(jsonObject);
        request.execute(new MyCallback<String>(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                showShortToast("添加成功");
                // TeacherListActivity subscribes to code 211, so posting it makes the teacher list
                // reload.
                RxBus.getDefault().postWithCode(211, "添加成功");
                finishActivity();
            }
        });
    }
}
