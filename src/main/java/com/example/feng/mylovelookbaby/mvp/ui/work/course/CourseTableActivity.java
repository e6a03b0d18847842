/*
 * Shows a class's weekly timetable as a grid with five day columns and one row per lesson, next to
 * a one-column list of row labels, and lets the user fill, replace or clear cells through server
 * requests. initData checks the stored user and sets up the lists, the bubble menu and the RxBus
 * subscriptions, then getClassList picks a class and getCourseList loads its schedule. Each
 * schedule reply is stored in courseTableInfoList and redrawn by showCourseTable. Every add,
 * update or delete request reloads through getCourseList on success, so the grid follows the
 * server's data rather than local edits. A cell position maps to day position % 5 + 1 and lesson
 * position / 5 + 1, and the field lines holds the row count that all these paths share.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.course;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.imtianx.popmenu.dialog.ActionSheetDialog;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.bumptech.glide.Glide;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.CourseInfo;
import com.example.feng.mylovelookbaby.mvp.model.CourseTableInfo;
import com.example.feng.mylovelookbaby.mvp.model.TermInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.ClassTypeListAdapter;
import com.example.feng.mylovelookbaby.support.adapter.CourseTableAdapter;
import com.example.feng.mylovelookbaby.support.adapter.CourseTableLeftAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.other.ClassTypeListDialog;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.decoration.SpaceDecoration;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.uilibrary.dialog.bubble.BubblePopupWindow;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the grid adapter, the label adapter and the lines counter in step: the grid holds lines *
 * 5 cells and the label list holds lines entries.
 */
public class CourseTableActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.add_class_btn)
    TextView addClassBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.table_rv)
    RecyclerView tableRv;
    @BindView(R.id.table_left_rv)
    RecyclerView tableLeftRv;
    @BindView(R.id.iv_course_table_icon)
    ImageView iv_class_table_icon;
    /**
     * Current number of lesson rows. It starts at 4, which is also the floor the delete-row button
     * enforces. showCourseTable can raise it, and picking a class resets it to 4.
     */
    int lines = 4;
    CourseTableAdapter adapter;
    CourseTableLeftAdapter courseTableLeftAdapter;

    private ActionSheetDialog sheetDialog;
    /**
     * Stays null until getClassList gets a non-empty reply, and until then initDialog returns
     * without showing anything.
     */
    private List<ClassInfo> classInfos;
    ClassInfo selectClassInfo;
    TermInfo selectTermInfo;
    /**
     * Latest FIND_SCHEDULE reply; null before the first load. Each entry has a dayOfWeek and
     * relations whose sort is the lesson row, and the delete and pick paths search it by day.
     */
    List<CourseTableInfo> courseTableInfoList;
    BubblePopupWindow bubblePopupWindow;
    ClassTypeListDialog classTypeListDialog;
    User user;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_course_table;
    }

    @Override
    protected void initData() {
        // The instance is not kept; only the static getUser call that follows is used.
        new PreferencesUtil(this);
        user = PreferencesUtil.getUser();
        // Without a user id, setup stops after loginOutTime. The adapters, listeners and
        // subscriptions below are never created.
        if (user== null||MyCommonUtil.isEmpty(user.getId())){
            loginOutTime();
            return;
        }
        adapter = new CourseTableAdapter();
        courseTableLeftAdapter = new CourseTableLeftAdapter();

        // Five grid columns, one per weekday. The label list has one column, so label i sits
        // beside grid row i while both hold lines entries.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 5);
        layoutManager.setScrollEnabled(false);
        MyGridLayoutManager lm = new MyGridLayoutManager(this, 1);
        lm.setScrollEnabled(false);
        tableRv.setLayoutManager(layoutManager);
        tableLeftRv.setLayoutManager(lm);
        tableRv.setAdapter(adapter);
        tableLeftRv.setAdapter(courseTableLeftAdapter);
        tableRv.addItemDecoration(new SpaceDecoration(20));
        tableLeftRv.addItemDecoration(new SpaceDecoration(20));

        bubblePopupWindow = new BubblePopupWindow(this);
        // The bubble menu has two entries, and each opens a list screen and then closes the popup
        // if it is still showing.
        View bubbleView = LayoutInflater.from(CourseTableActivity.this).inflate(R.layout.popup_home, null);
        bubbleView.findViewById(R.id.course_list_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(CourseListActivity.class);
                if (bubblePopupWindow != null && bubblePopupWindow.isShowing()) {
                    bubblePopupWindow.dismiss();
                }
            }
        });
        bubbleView.findViewById(R.id.term_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(TermListActivity.class);
                if (bubblePopupWindow != null && bubblePopupWindow.isShowing()) {
                    bubblePopupWindow.dismiss();
                }
            }
        });
        bubblePopupWindow.setBubbleView(bubbleView);
        // Placeholder grid before any data arrives: 20 empty cells are 4 rows of 5 days, matching
        // the initial lines = 4 and the 4 labels below.
        for (int i = 0; i < 20; i++) {
            adapter.addData(new CourseInfo());
        }
        for (int i = 0; i < 4; i++) {
            courseTableLeftAdapter.addData("shabi" + i);
        }
        // A cell with no course (null data or null id) goes straight to the course picker. A
        // filled cell first asks the user: the dismiss path picks a replacement and the submit
        // path deletes the course.
        adapter.setOnItemClick(new CourseTableAdapter.OnItemClick() {
            @Override
            public void onItemClick(final CourseInfo data, final int position) {
                if (data == null || data.getId() == null) {
                    getSystemCourseList(data, position);
                } else {
                    new ShowDialogUtil(CourseTableActivity.this).showDeleteOrUpdateDialog("您想要?", new OnDialogSelectListener.OnDissmissListener() {
                        @Override
                        public void onDismissListener() {
                            getSystemCourseList(data, position);
                        }
                    }, new OnDialogSelectListener.OnSubmitListener() {
                        @Override
                        public void onSubmitListener() {
                            deleteCourseTable(data, position);

                        }
                    });
                }
            }
        });
        // Code 21 carries a chosen term, and the schedule is reloaded for it. RxLifecycle.bind
        // ties each subscription to this activity's lifecycle.
        RxBus.getDefault().toObservableWithCode(21, TermInfo.class)
                .compose(RxLifecycle.bind(this).<TermInfo>withObservable())
                .subscribe(new Consumer<TermInfo>() {
                    @Override
                    public void accept(@NonNull TermInfo termInfo) throws Exception {
                        selectTermInfo = termInfo;
                        getCourseList();
                    }
                });
        // Code 22 carries a chosen class: it becomes the selection, its name goes into the title,
        // and its schedule is loaded.
        RxBus.getDefault().toObservableWithCode(22, ClassInfo.class)
                .compose(RxLifecycle.bind(this).<ClassInfo>withObservable())
                .subscribe(new Consumer<ClassInfo>() {
                    @Override
                    public void accept(@NonNull ClassInfo classInfo) throws Exception {
                        selectClassInfo = classInfo;
                        titleTv.setText(classInfo.getName());
                        getCourseList();

                    }
                });
        // Code 217 carries a term. Only when it has the same id as the selected term (compared
        // with ==) is the selection cleared and the grid reset to an empty 4 x 5 table, with no
        // server call.
        RxBus.getDefault().toObservableWithCode(217, TermInfo.class)
                .compose(RxLifecycle.bind(this).<TermInfo>withObservable())
                .subscribe(new Consumer<TermInfo>() {
                    @Override
                    public void accept(@NonNull TermInfo termInfo) throws Exception {
                        if (selectTermInfo != null && selectTermInfo.getId() == termInfo.getId()) {
                            selectTermInfo = null;
                            lines = 4;
                            adapter.clearData();
                            for (int i = 0; i < 20; i++) {
                                adapter.addData(new CourseInfo());
                            }
                            courseTableLeftAdapter.clearData();
                            for (int i = 0; i < 4; i++) {
                                courseTableLeftAdapter.addData("");
                            }
                        }
                    }
                });
        // First network step. Its success selects a class and starts the first schedule load.
        getClassList();
    }

    @Override
    protected void setupInjector() {

    }


    @OnClick({R.id.back_btn, R.id.add_btn, R.id.ll_title, R.id.add_class_btn, R.id.delete_class_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn:
                // Opens the bubble menu anchored on the add button.
                bubblePopupWindow.show(view, 3);
                break;
            case R.id.ll_title:
                initDialog();
                break;
            case R.id.add_class_btn:
                // Adds a row locally only: five empty cells and one label, and lines goes up by
                // one (for example 4 to 5 rows, 20 to 25 cells). Nothing is sent to the server
                // until a course is placed in the row.
                for (int i = 0; i < 5; i++) {
                    adapter.addData(new CourseInfo());
                }
                lines++;
                courseTableLeftAdapter.addData("");
                break;
            case R.id.delete_class_btn:
                // Four rows is the minimum, so at lines == 4 the user gets a toast and nothing is
                // removed.
                if (lines == 4) {
                    showShortToast("至少要有四节课,无法再删除");
                    return;
                }
                deleteLine();
                break;

        }
    }

    /**
     * Builds the class picker from classInfos on the first call and reuses the same dialog
     * afterwards. Nothing happens until the class list has loaded.
     */
    private void initDialog() {
        if (classInfos == null) {
            return;
        }
        if (sheetDialog == null) {
            sheetDialog = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true).setTitle("选择班级");
            int size = classInfos.size();
            for (int i = 0; i < size; i++) {
                final ClassInfo classInfo = classInfos.get(i);
                final String name = classInfo.getName();
                sheetDialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        titleTv.setText(name);
                        selectClassInfo = classInfo;
                        // Resetting lines to 4 before loading lets showCourseTable grow the grid
                        // only as far as the new class's highest lesson sort.
                        lines = 4;
                        getCourseList();
                    }
                });
            }
            sheetDialog.build();
        }
        sheetDialog.show();
    }

    /**
     * Asks the server to remove every course held in the last row, the one whose sort equals
     * lines. The local row count only shrinks once the server confirms. A courseTableInfoList
     * that is not loaded counts as empty.
     */
    private void deleteLine() {
        // For each day entry, the first relation in the last row decides the entry. If that
        // relation has a course, the entry id maps to {lines: courseId}. Example: lines = 6 and
        // day entry 3 holds course 12 at sort 6, so temp becomes {3={6=12}}.
        int size = courseTableInfoList == null ? 0 : courseTableInfoList.size();
        Map<Integer, Map> temp = new HashMap<>();
        for (int i = 0; i < size; i++) {
            CourseTableInfo tableInfo = courseTableInfoList.get(i);
            List<CourseTableInfo.CourseRelation> relations = tableInfo.getRelations();
            for (int j = 0; j < relations.size(); j++) {
                CourseTableInfo.CourseRelation relation = relations.get(j);
                if (relation.getSort() == lines) {
                    if (relation.getCourse() != null) {
                        Map<Integer, Integer> c = new HashMap<>();
                        c.put(lines, relation.getCourse().getId());
                        temp.put(tableInfo.getId(), c);
                    }
                    // Stops at the first relation for that row. A relation without a course adds
                    // nothing for that day.
                    break;
                }
            }
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("requestCode", "DELETE_SCHEDULE");
            // The map is sent as HashMap.toString() text, such as "{3={6=12}}", not as a nested
            // JSON object.
            jsonObject.put("map", temp.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest request = OkGo.post();
        request.tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Removes the last label and lowers lines only after the server confirms. The
                // reload then rebuilds the grid, and showCourseTable raises lines again if the
                // reply still holds a higher sort.
                courseTableLeftAdapter.remove(courseTableLeftAdapter.getData().size() - 1);
                lines--;
                getCourseList();
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                showShortToast("错误代码：" + code + "," + errorMsg);
            }
        });
    }


    /**
     * Requests the first page of up to 100 classes for the user's school, ordered by id
     * descending, with an empty name filter.
     */
    public void getClassList() {
        JSONObject json=new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            json.put("orderBy","id");
            json.put("order","desc");
            json.put("pageSize","100");
            json.put("pageNo","1");
            jsonObject.put("requestCode", "GET_GRADES_LIST");
            jsonObject.put("page", json.toString());
            // The school id is joined with "" so that it is sent as text.
            jsonObject.put("schoolId",MyCommonUtil.getTextString(user.getSchoolId()+""));
            jsonObject.put("gradeName","");
        } catch (Exception e) {
            LogUtil.e("BabyListPresenter.java", "getCourseList(行数：64)-->>[]" + e);
        }
        PostRequest request = OkGo.post();
        request.tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<List<ClassInfo>>(this) {
            @Override
            public void onSuccess(List<ClassInfo> classInfoList, Call call, Response response) {
                // A null or empty reply changes nothing, so the title picker stays inert and no
                // schedule is loaded.
                if (!MyCommonUtil.isEmpty(classInfoList)) {
                    classInfos = classInfoList;
                    // The first class in the reply becomes the default selection.
                    selectClassInfo = classInfoList.get(0);
                    titleTv.setText(selectClassInfo.getName());
                    getCourseList();
                }
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                showShortToast("错误代码：" + code + "," + errorMsg);
            }
        });
    }


    /**
     * Loads the schedule for the selected class. It filters by the selected term when there is
     * one, and otherwise sends today's date in FORMAT_YMD.
     */
    public void getCourseList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "FIND_SCHEDULE");
            if (selectClassInfo != null)
                jsonObject.put("gradeId", selectClassInfo.getId());
            if (selectTermInfo != null)
                jsonObject.put("termId", selectTermInfo.getId());
            else
                jsonObject.put("currentDate", DateUtil.getCurDateStr(DateUtil.FORMAT_YMD));
        } catch (Exception e) {
            LogUtil.e("SignInMonthPresenter.java", "getCourseList(行数：53)-->>[date]" + e);

        }
        PostRequest request = OkGo.post();
        request.tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<List<CourseTableInfo>>(this) {
            @Override
            public void onSuccess(List<CourseTableInfo> courseTableInfos, Call call, Response response) {
                // Closes the progress shown by the add and delete paths, which reload through this
                // method.
                stopProgress();
                // Stored and drawn even when null or empty. showCourseTable treats null as an
                // empty list, so the grid clears to lines empty rows.
                courseTableInfoList = courseTableInfos;
                showCourseTable();
                // The header image comes from the first entry's image address appended to a fixed
                // server path. If loading fails, the app icon is shown.
                if (!MyCommonUtil.isEmpty(courseTableInfos)) {
                    courseTableInfoList = courseTableInfos;
                    Log.e("IMAGE_ADDRESS","http://203.0.113.10:9012/macs_kindy/gradeSchedule/"+courseTableInfos.get(0).getImageAddress());
                    Glide.with(CourseTableActivity.this).load("http://203.0.113.10:9012/macs_kindy/gradeSchedule/"+ courseTableInfos.get(0).getImageAddress()).error(R.mipmap.ic_app).into(iv_class_table_icon);
                }

            }

            @Override
            public void onMyError(int code, String errorMsg) {
                showShortToast("错误代码：" + code + "," + errorMsg);
            }
        });
    }

    /**
     * Rebuilds the grid and the row labels from courseTableInfoList: lines rows, raised to the
     * highest lesson sort held, with each course in the cell of its day and lesson.
     */
    private void showCourseTable() {
        try {
            List<CourseTableInfo> infos = courseTableInfoList == null ? new ArrayList<CourseTableInfo>() : courseTableInfoList;
            for (CourseTableInfo info : infos) {
                for (CourseTableInfo.CourseRelation relation : info.getRelations()) {
                    lines = Math.max(lines, relation.getSort());
                }
            }
            // Both adapters are cleared and refilled with placeholders first, so every index set
            // in the next loop already exists.
            adapter.clearData();
            courseTableLeftAdapter.clearData();
            for (int i = 0; i < lines * 5; i++) {
                adapter.addData(new CourseInfo());
            }
            for (int i = 0; i < lines; i++) {
                courseTableLeftAdapter.addData("");
            }
            for (CourseTableInfo info : infos) {
                for (CourseTableInfo.CourseRelation relation : info.getRelations()) {
                    // The cell index is (sort - 1) * 5 + dayOfWeek - 1. Example: sort 2 on day 3
                    // gives 5 + 2 = 7, which is the second row, third column. A null course leaves
                    // that cell empty, and an index outside the list throws into the catch below,
                    // which skips the notify.
                    adapter.getData().set((relation.getSort() - 1) * 5 + info.getDayOfWeek() - 1, relation.getCourse());
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.e("CourseTableActivity.java", "showCourseTable()" + e);
        }
    }

    /**
     * Creates a new schedule for the tapped cell's day that holds a single lesson-to-course pair.
     * It is used when courseTableInfoList has no entry for that day.
     */
    private void addCourseTable(CourseInfo c, int position) {
        JSONObject json = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            json.put("schoolId", user.getSchoolId());
            json.put("gradeId", selectClassInfo.getId());
            // (position + 1) % 5, with 0 turned into 5, equals position % 5 + 1. Example: position
            // 9 gives 10 % 5 = 0, so day 5, and position 7 gives day 3.
            json.put("dayOfWeek", (position + 1) % 5 == 0 ? 5 : (position + 1) % 5);
            Map<Integer, Integer> temp = new HashMap<>();
            // The lesson row is position / 5 + 1. Example: position 7 is lesson 2.
            temp.put(position / 5 + 1, c.getId());
            jsonObject.put("requestCode", "ADD_SCHEDULE");
            jsonObject.put("object", json.toString());
            jsonObject.put("map", temp.toString());
            if (selectTermInfo != null)
                jsonObject.put("termId", selectTermInfo.getId());
        } catch (Exception e) {
            LogUtil.e("CourseTableActivity.java", "addOrUpdateCourseTable(行数：346)-->>[data, position]" + e);
        }
        // The progress shown here is closed by the stopProgress call in getCourseList's success,
        // which runs after the add succeeds.
        showProgress("添加中");
        PostRequest request = OkGo.post();
        request.tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getCourseList();
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                showShortToast("错误代码：" + code + "," + errorMsg);

            }
        });
    }

    /**
     * Sends the whole lesson map for an existing day schedule: every other sort keeps its course
     * and the tapped lesson gets the new one. Example: relations {1=4, 3=9} and position 11 give
     * lesson 3 on day 2, so the map becomes {1=4, 3=c}.
     */
    private void updateCourseTable(CourseTableInfo data, CourseInfo c, int position) {
        JSONObject json = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        int dayOfWeek;
        // Same day mapping as in addCourseTable: the last column (position + 1 a multiple of 5) is
        // day 5.
        if ((position + 1) % 5 == 0) {
            dayOfWeek = 5;
        } else {
            dayOfWeek = (position + 1) % 5;
        }
        try {
            json.put("id", data.getId());
            json.put("schoolId", user.getSchoolId());
            json.put("gradeId", selectClassInfo.getId());
            json.put("dayOfWeek", dayOfWeek);
            Map<Integer, Integer> temp = new HashMap<>();
            int curPosition = position / 5 + 1;
            for (int i = 0; i < data.getRelations().size(); i++) {
                // Skips the tapped lesson's old relation so that the put after the loop is its
                // only value.
                if (data.getRelations().get(i).getSort() != curPosition) {
                    temp.put(data.getRelations().get(i).getSort(), data.getRelations().get(i).getCourse().getId());
                }
            }
            temp.put(curPosition, c.getId());
            jsonObject.put("requestCode", "UPDATE_SCHEDULE");
            jsonObject.put("object", json.toString());
            jsonObject.put("map", temp.toString());
            if (selectTermInfo != null)
                jsonObject.put("termId", selectTermInfo.getId());
        } catch (Exception e) {
            LogUtil.e("CourseTableActivity.java", "addOrUpdateCourseTable(行数：346)-->>[data, position]" + e);
        }
        PostRequest request = OkGo.post();
        request.tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getCourseList();
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                showShortToast("错误代码：" + code + "," + errorMsg);

            }
        });
    }

    /**
     * Removes one course from the day schedule of the tapped column. The request map has the form
     * {scheduleId: {lesson: courseId}}, as in deleteLine.
     */
    private void deleteCourseTable(CourseInfo data, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            int dayOfWeek;
            if ((position + 1) % 5 == 0) {
                dayOfWeek = 5;
            } else {
                dayOfWeek = (position + 1) % 5;
            }
            CourseTableInfo courseTableInfo = null;

            // Takes the first day entry whose dayOfWeek matches the column.
            for (int i = 0; i < courseTableInfoList.size(); i++) {
                if (dayOfWeek == courseTableInfoList.get(i).getDayOfWeek()) {
                    courseTableInfo = courseTableInfoList.get(i);
                    break;
                }
            }
            Map<Integer, Map> temp = new HashMap<>();
            Map<Integer, Integer> c = new HashMap<>();
            // Example: position 12 holding course 7 on a day entry with id 5 gives {5={3=7}}.
            c.put(position / 5 + 1, data.getId());
            temp.put(courseTableInfo.getId(), c);
            jsonObject.put("requestCode", "DELETE_SCHEDULE");
            jsonObject.put("map", temp.toString());
        } catch (Exception e) {
            LogUtil.e("CourseTableActivity.java", "addOrUpdateCourseTable(行数：346)-->>[data, position]" + e);
        }
        // The progress is closed when the follow-up getCourseList succeeds.
        showProgress("删除中");
        PostRequest request = OkGo.post();
        request.tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                getCourseList();
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                showShortToast("错误代码：" + code + "," + errorMsg);
            }
        });
    }


    /**
     * First step of the course picker. On success the system courses replace the dialog's list,
     * then getUserCourseList appends the school's own courses and opens the dialog.
     */
    public void getSystemCourseList(final CourseInfo data, final int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "FIND_SYSTEM_COURSES");
        } catch (Exception e) {
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]" + e);
        }
        PostRequest request = OkGo.post();
        request.tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<List<CourseInfo>>(this) {
            @Override
            public void onSuccess(List<CourseInfo> courseInfos, Call call, Response response) {
                // The picker dialog is created once and reused on later cell taps.
                if (classTypeListDialog == null) {
                    classTypeListDialog = new ClassTypeListDialog(CourseTableActivity.this);
                }
                // The list is cleared only here, so each time the picker opens it holds exactly
                // this system list followed by the school list.
                classTypeListDialog.getClassTypeAdapter().clearData();
                classTypeListDialog.getClassTypeAdapter().addData(courseInfos);
                getUserCourseList(data, position);
            }
            @Override
            public void onMyError(int code, String errorMsg) {
                showShortToast("错误代码：" + code + "," + errorMsg);

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes an open class picker before normal back handling finishes the screen.
        if (sheetDialog != null && sheetDialog.isShowing()) {
            sheetDialog.dismiss();
        }
        super.onBackPressed();
    }

    /**
     * Second step of the picker: loads the courses of the user's school and appends them after the
     * system courses.
     */
    public void getUserCourseList(final CourseInfo data, final int position) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "FIND_BY_SCHOOL_ID");
            jsonObject.put("schoolId", user.getSchoolId());
        } catch (Exception e) {
            LogUtil.e("AddCourseActivity.java", "getCourseList(行数：56)-->>[]" + e);
        }
        PostRequest request = OkGo.post();
        request.tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<List<CourseInfo>>(this) {
            @Override
            public void onSuccess(List<CourseInfo> courseInfos, Call call, Response response) {
                if (classTypeListDialog == null) {
                    classTypeListDialog = new ClassTypeListDialog(CourseTableActivity.this);
                }
                classTypeListDialog.getClassTypeAdapter().addData(courseInfos);
                // The listener is set again on every open. Picking an item closes the dialog and
                // puts the course in the cell: into its day's schedule, or a new one for that day.
                classTypeListDialog.getClassTypeAdapter().setOnItemClickListener(new ClassTypeListAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(final CourseInfo c, int p) {
                        classTypeListDialog.dismiss();
                        CourseTableInfo day = null;
                        for (int i = 0; courseTableInfoList != null && i < courseTableInfoList.size(); i++) {
                            // position % 5 + 1 gives the same day as the formula in
                            // addCourseTable. The loop has no break, so the last matching entry
                            // wins.
                            if (courseTableInfoList.get(i).getDayOfWeek() == position % 5 + 1) {
                                day = courseTableInfoList.get(i);
                            }
                        }
                        // With no schedule yet for that day a new one is created; otherwise the
                        // existing day schedule is updated with the picked course.
                        if (day == null) {
                            addCourseTable(c, position);
                        } else {
                            updateCourseTable(day, c, position);
                        }
                    }
                });
                // Shown only after both course lists have loaded. A failure in either request
                // shows an error toast instead.
                classTypeListDialog.show();
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                showShortToast("错误代码：" + code + "," + errorMsg);
            }

        });
    }

}
