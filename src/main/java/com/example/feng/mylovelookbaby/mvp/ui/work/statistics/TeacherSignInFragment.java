/*
 * Shows a month of sign-in records for one teacher, picked from a row of tabs with one tab per
 * teacher of the user's school. initData checks the stored user, wires the tab listener and the
 * expandable list's adapter, writes the current year-month into timeTv, then calls getTeacherList.
 * That reply fills teacherInfoList and builds the tabs. Selecting a tab, or picking a month in the
 * dialog, calls getData with the selected index; getData posts that teacher's id and the month
 * text from timeTv and hands the reply to the adapter. teacherInfoList, curPosition and timeTv are
 * the state these calls share.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.statistics;

import android.support.design.widget.TabLayout;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.mvp.model.SignInMonthInfo;
import com.example.feng.mylovelookbaby.mvp.model.TeacherInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.SignExpandableListAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 统计-教师考勤：教师为标签，某月的考勤按类别列出
 */
public class TeacherSignInFragment extends BaseFragment {

    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.time_btn)
    LinearLayout timeBtn;
    @BindView(R.id.expand_list)
    ExpandableListView expandList;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;

    /**
     * Tab i shows teacherInfoList.get(i), so tab positions double as indexes into this list; each
     * non-empty teacher reply replaces it.
     */
    List<TeacherInfo> teacherInfoList;
    /**
     * Only seeds the picker's wheels; the month actually sent to the server is read back from
     * timeTv's text.
     */
    long curSelectTime = System.currentTimeMillis();
    /**
     * Index of the selected tab, kept so a month change can reload the same teacher.
     */
    int curPosition = 0;
    SignExpandableListAdapter signExpandableListAdapter;
    User user;

    @Override
    protected int initView() {
        return R.layout.fragment_babyhearthfragment;
    }

    @Override
    protected void initData() {
        new PreferencesUtil(getActivity());
        user = PreferencesUtil.getUser();
        tvContentTitle.setText("教师考勤");
        // Returning here skips the listener, the adapter and the request, so getTeacherList never
        // reads user.getSchoolId() without a user.
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
            return;
        }
        // 第一个标签加入时即被选中，由此加载第一位教师
        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are added in list order, so this position is the teacher's index in
                // teacherInfoList.
                curPosition = tab.getPosition();
                getData(curPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        signExpandableListAdapter = new SignExpandableListAdapter(getActivity());
        expandList.setAdapter(signExpandableListAdapter);
        // getData sends this text as the month, so it must be set before the teacher reply selects
        // the first tab and triggers the first load.
        timeTv.setText(DateUtil.getCurDateStr(DateUtil.FORMAT_YM));
        getTeacherList();
    }

    @Override
    protected void setupInjector() {

    }

    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    @OnClick(R.id.time_btn)
    public void onViewClicked() {
        // Year-month picker that opens on curSelectTime and cannot go past the current moment, so
        // no future month can be chosen.
        TimePickerDialog dialogStart = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Stored so the next opening of the dialog starts on the month just
                        // chosen.
                        curSelectTime = millseconds;
                        timeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YM, millseconds));
                        // Reloads the teacher already selected for the new month; the tab
                        // selection itself does not change.
                        getData(curPosition);
                    }
                })
                .setCancelStringId(getText(R.string.cancel) + "")
                .setSureStringId(getText(R.string.submit) + "")
                .setTitleStringId("选择时间")
                .setYearText(getText(R.string.year) + "")
                .setMonthText(getText(R.string.month) + "")
                .setCyclic(false)
                .setCurrentMillseconds(curSelectTime)
                .setMaxMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.colorAccent))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.red))
                .setWheelItemTextSize(12)
                .build();
        dialogStart.show(getChildFragmentManager(), "年月");
    }

    /**
     * 获取本校教师，每位教师一个标签
     */
    public void getTeacherList() {
        JSONObject json = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            json.put("orderBy", "id");
            json.put("order", "asc");
            json.put("pageSize", "100000");
            json.put("pageNo", "1");
            jsonObject.put("requestCode", "GET_TEACHERS_LIST");
            jsonObject.put("page", json.toString());
            // user was checked as non-null in initData before this call.
            jsonObject.put("schoolId", user.getSchoolId());
        } catch (Exception e) {
            // A JSON failure is only logged; the request below still goes out with whatever fields
            // were put.
            LogUtil.e("TeacherSignInFragment.java", "getTeacherList(...)" + e);
        }
        OkGo.post()
                .tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<List<TeacherInfo>>(this) {
                    @Override
                    public void onSuccess(List<TeacherInfo> teacherInfos, Call call, Response response) {
                        // An empty or missing list leaves the existing tabs and teacherInfoList
                        // untouched, and no attendance is loaded.
                        if (!MyCommonUtil.isEmpty(teacherInfos)) {
                            // Assigned before any tab is added, because adding the first tab
                            // selects it and the listener's getData(0) indexes this list.
                            teacherInfoList = teacherInfos;
                            // Each successful reply replaces the previous tabs rather than
                            // appending to them.
                            tabTitle.removeAllTabs();
                            for (int i = 0; i < teacherInfos.size(); i++) {
                                tabTitle.addTab(tabTitle.newTab().setText(teacherInfos.get(i).getTeacherName()));
                            }
                            // Fewer than 5 tabs share the width; for example, 4 teachers give
                            // fixed tabs and 5 or more give a scrollable row.
                            tabTitle.setTabMode(tabTitle.getTabCount() < 5 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
                        }
                    }
                });
    }

    /**
     * 获取所选教师当月考勤
     */
    public void getData(int position) {
        JSONObject json = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            json.put("orderBy", "id");
            json.put("order", "asc");
            json.put("pageSize", "31");
            json.put("pageNo", 1);
            jsonObject.put("requestCode", "GET_STATISTICS_INFO");
            jsonObject.put("page", json.toString());
            // position must be a valid index into teacherInfoList, which holds because it comes
            // from a tab built from that list.
            jsonObject.put("teacherId", teacherInfoList.get(position).getId());
            // The month goes as timeTv's displayed text in DateUtil.FORMAT_YM, not as
            // curSelectTime.
            jsonObject.put("date", MyCommonUtil.getTextString(timeTv));
        } catch (Exception e) {
            LogUtil.e("TeacherSignInFragment.java", "getData(...)" + e);
        }
        OkGo.post()
                .tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<SignInMonthInfo>(this) {
                    @Override
                    public void onSuccess(SignInMonthInfo signInMonthInfo, Call call, Response response) {
                        // The adapter receives the whole month object, replacing what it showed
                        // for the previous teacher or month.
                        signExpandableListAdapter.setSignInMonthInfo(signInMonthInfo);
                        signExpandableListAdapter.notifyDataSetChanged();
                    }
                });
    }
}
