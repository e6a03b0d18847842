/*
 * Adds, edits or deletes a course, which has a name and a colour chosen from a grid of colour
 * swatches. Whether the "courseInfo" intent extra is present picks the mode: null means add,
 * otherwise edit with the fields pre-filled. The chosen colour lives in
 * colorListAdapter.selectPosition, which the pre-fill loop sets and the request builders read.
 * Add, update and delete each post a JSON body carrying a requestCode through OkGo. On success
 * each one posts code 215 on RxBus and finishes the activity.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.course;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.CourseInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.ColorListAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.decoration.SpaceDecoration;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AddOrUpdateCourseActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in initData rather than injected; setupInjector is empty.
     */
    ColorListAdapter colorListAdapter;
    @BindView(R.id.select_color_view)
    View selectColorView;
    @BindView(R.id.course_tv)
    EditText courseTv;
    /**
     * Loaded from preferences; its school id goes into add and update requests.
     */
    User user;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    CourseInfo courseInfo;
    @BindView(R.id.delete_btn)
    TextView deleteBtn;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_add_update_course;
    }

    @Override
    protected void initData() {
        try {
            courseInfo = (CourseInfo) getIntent().getSerializableExtra("courseInfo");

            colorListAdapter = new ColorListAdapter(AddOrUpdateCourseActivity.this);
            // A click only recolours the preview view; the requests take their colour from
            // selectPosition, not from this preview.
            colorListAdapter.setOnItemClickListener(new ColorListAdapter.OnItemClickListener() {
                @Override
                public void onClick(String data, int position) {
                    selectColorView.setBackgroundColor(Color.parseColor(data));
                }
            });
            if (courseInfo == null) {
                titleTv.setText("添加课程");
                selectColorView.setBackgroundColor(Color.parseColor(colorListAdapter.getColors()[0]));
            } else {
                titleTv.setText("修改课程");
               courseTv.setText(MyCommonUtil.getTextString(courseInfo.getName()));
                // getContent holds a colour string that Color.parseColor must accept; an
                // unparsable value throws IllegalArgumentException, which the catch below logs,
                // skipping the rest of the setup.
                selectColorView.setBackgroundColor(Color.parseColor(courseInfo.getContent()));


                // The match ignores case, so "#ff0000" matches "#FF0000". If several colours
                // match, the last one wins, and if none match, selectPosition keeps its prior
                // value.
                for (int i = 0; i < colorListAdapter.getColors().length; i++) {
                    if (courseInfo.getContent().equalsIgnoreCase(colorListAdapter.getColors()[i])) {
                        colorListAdapter.selectPosition = i;
                    }
                }
            }


            user = new PreferencesUtil(this).getUser();
            // With no stored user or an empty id, loginOutTime is called and the colour grid is
            // never attached.
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                loginOutTime();
            } else {
                // The colour grid has 5 columns with a spacing of 3 between swatches.
                recyclerView.setLayoutManager(new MyGridLayoutManager(AddOrUpdateCourseActivity.this, 5));
                recyclerView.addItemDecoration(new SpaceDecoration(3));
                recyclerView.setAdapter(colorListAdapter);
            }


        } catch (Exception e) {
            LogUtil.e("AddOrUpdateCourseActivity.java", "initData(行数：58)-->>[]" + e);

        }
    }

    @Override
    protected void setupInjector() {

    }

    @OnClick({R.id.back_btn, R.id.delete_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                // An empty name blocks submission; otherwise the presence of courseInfo decides
                // between add and update.
                if (MyCommonUtil.isEmpty(courseTv)) {
                    showShortToast("请填写课程名");
                } else {
                    if (courseInfo == null) {
                        addCourse();
                    } else {
                        updateCourse();

                    }
                }
                break;
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.delete_btn:
                deleteCourse();
                break;
        }
    }

    private void addCourse() {
        // The outer object holds requestCode, and under "object" it holds the inner JSON
        // serialized to a string, e.g.
        // {"requestCode":"ADD_COURSE","object":"{\"name\":\"Art\",...}"}.
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();

        try {
            json.put("name", MyCommonUtil.getTextString(courseTv));
            // The colour sent is the swatch string at selectPosition, and type is always 2.
            json.put("content", colorListAdapter.getColors()[colorListAdapter.selectPosition]);
            json.put("schoolId", user.getSchoolId());
            json.put("type", 2);


            jsonObject.put("requestCode", "ADD_COURSE");
            jsonObject.put("object", json.toString());


        } catch (Exception e) {
            // A failure while building the body is only logged; the request below is still sent
            // with whatever keys were put before the failure.
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]" + e);

        }


        // Requests are tagged with the view tag so OkGo can find or cancel them by that tag.
        OkGo.<String>post().tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        showShortToast("添加成功");
                        // Subscribers listening for code 215 hear about the change before this
                        // screen closes.
                        RxBus.getDefault().postWithCode(215, "添加成功");
                        finishActivity();


                    }

                    @Override
                    public void onMyError(int code, String errorMsg) {
                        // On error the code and message are shown, and the activity stays open so
                        // the user can retry.
                        showShortToast("错误代码：" + code + "," + errorMsg);

                    }
                });
    }

    private void updateCourse() {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();

        try {
            // Same body as addCourse plus the course id, so the existing record can be identified.
            json.put("id",courseInfo.getId());
            json.put("name", MyCommonUtil.getTextString(courseTv));
            json.put("content", colorListAdapter.getColors()[colorListAdapter.selectPosition]);
            json.put("schoolId", user.getSchoolId());
            json.put("type", 2);


            jsonObject.put("requestCode", "UPDATE_COURSE");
            jsonObject.put("object", json.toString());


        } catch (Exception e) {
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]" + e);

        }


        OkGo.<String>post().tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        showShortToast("修改成功");
                        RxBus.getDefault().postWithCode(215, "修改成功");
                        finishActivity();


                    }

                    @Override
                    public void onMyError(int code, String errorMsg) {
                        showShortToast("错误代码：" + code + "," + errorMsg);

                    }
                });
    }

    /**
     * Used only in edit mode; in add mode courseInfo is null and nothing is sent.
     */
    private void deleteCourse() {
        if (courseInfo == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "DELETE_COURSE");
            // Unlike add and update, the id is sent directly under "courseIds" with no nested
            // "object" string.
            jsonObject.put("courseIds", courseInfo.getId());
        } catch (Exception e) {
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]" + e);

        }


        OkGo.<String>post().tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        showShortToast("删除成功");
                        // Delete reuses code 215, so listeners get the same notification as for
                        // add and update.
                        RxBus.getDefault().postWithCode(215, "删除成功");
                        finishActivity();


                    }

                    @Override
                    public void onMyError(int code, String errorMsg) {
                        showShortToast("错误代码：" + code + "," + errorMsg);

                    }
                });
    }
}
