/*
 * Shows the course library as two non-scrolling five-column grids: the built-in system courses and
 * the courses of the user's school. initData checks the login, wires both adapters and layouts,
 * fetches each list once, and subscribes to RxBus code 215 to refetch only the school list.
 * Tapping a school course opens AddOrUpdateCourseActivity with that course in the bundle. The add
 * button opens the same activity with no bundle.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.course;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.CourseInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.CourseListAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.decoration.SpaceDecoration;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 功能：课程列表
 */
public class CourseListActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.system_course_rv)
    RecyclerView systemCourseRv;
    @BindView(R.id.user_course_rv)
    RecyclerView userCourseRv;

    CourseListAdapter systemCourseListAdapter;       //系统数据适配器
    CourseListAdapter userCourseListAdapter;         //用户数据适配器

    /**
     * Read in initData. getUserCourseList sends its school id, which is why each call to that
     * method sits behind the login check.
     */
    User user;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void initData() {
        titleTv.setText("课程库");
        new PreferencesUtil(this);
        user = PreferencesUtil.getUser();

        // When not logged in, none of the setup below runs: the adapters stay null and no request
        // or subscription is made.
        if(user==null || MyCommonUtil.isEmpty(user.getId())){
            //未登录
            loginOutTime();
        }else{
            systemCourseListAdapter = new CourseListAdapter(this);
            userCourseListAdapter = new CourseListAdapter(this);
            // Only the school grid gets a click handler, so system courses are shown but do
            // nothing when tapped.
            userCourseListAdapter.setOnItemClick(new CourseListAdapter.OnItemClick() {
                @Override
                public void onItemClick(CourseInfo data, int position) {
                    Bundle bundle = new Bundle();
                    // The course travels under the "courseInfo" key, so the opened screen receives
                    // the tapped course.
                    bundle.putSerializable("courseInfo",data);
                    openActivity(AddOrUpdateCourseActivity.class, bundle);
                }
            });

            // Each RecyclerView needs its own LayoutManager, because one already attached to a
            // RecyclerView cannot be set on a second. Scrolling is turned off on both grids.
            MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 5);
            layoutManager.setScrollEnabled(false);
            MyGridLayoutManager lm = new MyGridLayoutManager(this, 5);
            lm.setScrollEnabled(false);

            systemCourseRv.setLayoutManager(layoutManager);
            userCourseRv.setLayoutManager(lm);
            systemCourseRv.setAdapter(systemCourseListAdapter);
            userCourseRv.setAdapter(userCourseListAdapter);

            SpaceDecoration spaceDecoration = new SpaceDecoration(5);
            systemCourseRv.addItemDecoration(spaceDecoration);
            userCourseRv.addItemDecoration(new SpaceDecoration(5));

            getSystemCourseList();
            getUserCourseList();

            // Binding to this activity's lifecycle stops the subscription with the activity, so
            // later events trigger no refetch. Each event on code 215 reloads the school list; the
            // system list loads only once per screen.
            RxBus.getDefault().toObservableWithCode(215,String.class)
                    .compose(RxLifecycle.bind(this).withObservable())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            getUserCourseList();
                        }
                    });
        }

    }

    @Override
    protected void setupInjector() {

    }

    @OnClick({R.id.back_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn:
                openActivity(AddOrUpdateCourseActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 获取默认课程列表
     */
    public void getSystemCourseList(){
        JSONObject jsonObject = new JSONObject();
        try {
            // The system list request carries only its request code and no school id.
            jsonObject.put("requestCode", "FIND_SYSTEM_COURSES");
        }catch (Exception e){
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]" + e);
        }
        OkGo.post()
                .tag(this.getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<List<CourseInfo>>(this) {

                    @Override
                    public void onSuccess(List<CourseInfo> courseInfos, Call call, Response response) {
                        // The system grid shows whatever list this request returns.
                        systemCourseListAdapter.setNewData(courseInfos);
                    }

                    @Override
                    public void onMyError(int code, String errorMsg) {
                        showShortToast("错误代码：" + code + "," + errorMsg);
                    }

                });
    }

    /**
     * 获取用户自定义课程列表
     */
    public void getUserCourseList(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "FIND_BY_SCHOOL_ID");
            // Scopes the result to the logged-in user's school.
            jsonObject.put("schoolId", user.getSchoolId());
        }catch (Exception e){
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]" + e);
        }
        OkGo.post()
                .tag(this.getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<List<CourseInfo>>(this) {

                    @Override
                    public void onSuccess(List<CourseInfo> courseInfos, Call call, Response response) {
                        // Each fresh result is set on the school grid, so a refetch triggered by
                        // code 215 updates what is shown.
                        userCourseListAdapter.setNewData(courseInfos);
                    }

                    @Override
                    public void onMyError(int code, String errorMsg) {
                        showShortToast("错误代码：" + code + "," + errorMsg);
                    }

                });
    }
}
