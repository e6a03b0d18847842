/*
 * Shows a month of per-child health records for one class at a time, with one tab per class and a
 * year-month picker. Setup reads the stored user, leaves through loginOutTime when there is no
 * user id, wires tab selection to getData, attaches the adapter, labels the current month and then
 * calls getClassList. That request builds the tabs and loads position 0; getData sends the class
 * id and the month label's text, and dealData folds each response entry into a map of child lists
 * for the adapter. The tab index and picked time are kept in fields so that changing either one
 * reloads the data with the other unchanged.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.statistics;

import android.support.design.widget.TabLayout;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.mvp.model.ChildDailyInfo;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordExpandableListAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.okgo.OkGo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 统计-幼儿健康记录
 *
 */

public class BabyHealthRecordFragment extends BaseFragment {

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
     * Filled by getClassList in the same order the tabs are added, so a tab position indexes its
     * class here; getData fails to find a class if it runs before this is set.
     */
    List<ClassInfo> classInfoList;

    /**
     * Only used to open the picker on the last chosen month; the server receives the label text
     * instead, so the two must be updated together.
     */
    long curSelectTime = System.currentTimeMillis();

    /**
     * Index of the selected tab, kept so a new month can be reloaded for the same class.
     */
    int curPosition = 0;

    HealthRecordExpandableListAdapter healthRecordExpandableListAdapter;

    User user;

    @Override
    protected int initView() {
        return R.layout.fragment_babyhearthfragment;
    }

    @Override
    protected void initData() {
        new PreferencesUtil(getActivity());
        // Checked before any view wiring; on the early return no listener, adapter or request is
        // set up.
        user = PreferencesUtil.getUser();
        tvContentTitle.setText("幼儿健康");
        //判断当前是否登录
        if (user == null || MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
            return;
        }

        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                curPosition = tab.getPosition();
                // Reloads with the month currently shown in timeTv, because getData reads the
                // label rather than curSelectTime.
                getData(curPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        healthRecordExpandableListAdapter = new HealthRecordExpandableListAdapter(getActivity());
        expandList.setAdapter(healthRecordExpandableListAdapter);

        // Starts on the current month; because getData sends this label's text as searchDate, the
        // FORMAT_YM text is also the request's date format.
        timeTv.setText(DateUtil.getCurDateStr(DateUtil.FORMAT_YM));

        // Runs last because its success callback adds tabs that fire the listener above and loads
        // data into the adapter set up just before.
        getClassList();
    }

    @Override
    protected void setupInjector() {

    }

    @OnClick(R.id.time_btn)
    public void onViewClicked() {
        // Picker limited to year and month, opened on the last pick and capped at the current
        // time, so a future month can't be chosen.
        TimePickerDialog dialogStart = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The label is set before the reload because getData takes its search date
                        // from timeTv's text.
                        curSelectTime = millseconds;
                        timeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YM, millseconds));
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

    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    /**
     * Fetches every class of the user's school in one page, newest id first, and rebuilds the tabs
     * from it.
     */
    public void getClassList() {

        JSONObject json = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            json.put("orderBy", "id");
            json.put("order", "desc");
            // A page size of 100000 with page 1 asks for the whole list at once, since the tabs
            // have no paging.
            json.put("pageSize", "100000");
            json.put("pageNo", "1");

            jsonObject.put("requestCode", "GET_GRADES_LIST");
            jsonObject.put("page", json.toString());
            // Reads user, so this must run only after the login check in initData has passed.
            jsonObject.put("schoolId", MyCommonUtil.getTextString(user.getSchoolId() + ""));
            jsonObject.put("gradeName", "");

        } catch (Exception e) {
            // On a JSON error the request is still sent with whatever fields were set.
            LogUtil.e("BabyListPresenter.java", "getCourseList(行数：64)-->>[]" + e);
        }

        OkGo.post()
                .tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<List<ClassInfo>>(this) {
                    @Override
                    public void onSuccess(List<ClassInfo> classInfos, Call call, Response response) {
                        //存在
                        if (MyCommonUtil.isEmpty(classInfos) == false) {
                            // Assigned before the tabs are rebuilt so any selection callback fired
                            // while adding tabs can already index it.
                            classInfoList = classInfos;
                            tabTitle.removeAllTabs();
                            for (int i = 0; i < classInfos.size(); i++) {
                                tabTitle.addTab(tabTitle.newTab().setText(classInfos.get(i).getName()));
                            }

                            // For example 3 classes give fixed, equal-width tabs, while 5 or more
                            // make the strip scrollable.
                            if (tabTitle.getTabCount() < 5) {
                                tabTitle.setTabMode(TabLayout.MODE_FIXED);
                            } else {
                                tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
                            }

                            //加载数据
                            getData(0);
                        }
                    }

                    @Override
                    public void onMyError(int code, String errorMsg) {
                        showShortToast("错误代码：" + code + "," + errorMsg);
                    }
                });
    }

    /**
     * Posts the class at position and the month label's text, and then replaces the adapter's
     * whole map with the converted response.
     */
    public void getData(int position) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "GET_STATIC_BY_GRADE_ID");
            jsonObject.put("gradeId", classInfoList.get(position).getId());
            jsonObject.put("searchDate", MyCommonUtil.getTextString(timeTv));
        } catch (Exception e) {
            LogUtil.e("SignInMonthPresenter.java", "getCourseList(行数：53)-->>[date]" + e);
        }

        OkGo.post()
                .tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<Map<String, List<ChildDailyInfo>>>(this) {
                    @Override
                    public void onSuccess(Map<String, List<ChildDailyInfo>> childDailyMap, Call call, Response response) {

                        // A null body clears only the progress indicator; the list keeps its
                        // previous data.
                        if (childDailyMap == null) {
                            stopProgress();
                            return;
                        }

                        // Filled in the loop below; each response key maps to the deduplicated
                        // children of that key's daily records.
                        Map<String, List<BabyInfo>> babyInfoMap = new HashMap<String, List<BabyInfo>>();
                        Iterator<Map.Entry<String, List<ChildDailyInfo>>> iter = childDailyMap.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry<String, List<ChildDailyInfo>> entry = iter.next();
                            String key = entry.getKey();
                            List<ChildDailyInfo> value = entry.getValue();

                            dealData(babyInfoMap, key, value);
                        }

                        // The map is already complete here because the dealData calls above run
                        // without a scheduler and finish before they return.
                        healthRecordExpandableListAdapter.setHealthRecordMap(babyInfoMap);
                        healthRecordExpandableListAdapter.notifyDataSetChanged();

                        stopProgress();

                    }

                    // The previous list content stays on screen.
                    @Override
                    public void onMyError(int code, String errorMsg) {
                        showShortToast("错误代码：" + code + "," + errorMsg);
                    }
                });

    }

    /**
     * 处理并添加本月数据
     *
     * @param data  按键存放结果的集合
     * @param key   数据的键
     * @param value 该键下的每日记录
     */
    private void dealData(final Map<String, List<BabyInfo>> data, final String key, List<ChildDailyInfo> value) {

        Observable.fromIterable(value)
                .concatMap(new Function<ChildDailyInfo, ObservableSource<BabyInfo>>() {
                    @Override
                    public ObservableSource<BabyInfo> apply(@NonNull final ChildDailyInfo childDailyInfo) throws Exception {
                        // concatMap keeps order, records first and then children within each
                        // record, so distinct below keeps the first child seen for a given key.
                        return Observable.fromIterable(childDailyInfo.getChilds())
                                .concatMap(new Function<BabyInfo, ObservableSource<? extends BabyInfo>>() {
                                    @Override
                                    public ObservableSource<? extends BabyInfo> apply(@NonNull BabyInfo babyInfo) throws Exception {

                                        babyInfo.addExtra(childDailyInfo.getGradeId(),
                                                childDailyInfo.getBehavior(),
                                                childDailyInfo.getTemperature(),
                                                childDailyInfo.getSleep(),
                                                childDailyInfo.getDiet(),
                                                childDailyInfo.getDefecate(),
                                                childDailyInfo.getAbnormal(),
                                                childDailyInfo.getInfo(),
                                                DateUtil.getStrTime(DateUtil.FORMAT_YMD, childDailyInfo.getCreateTime())
                                                );

                                        // Emits the same BabyInfo object, now altered in place by
                                        // addExtra, not a copy.
                                        return Observable.just(babyInfo);
                                    }
                                });
                    }
                })
                .distinct(new Function<BabyInfo, String>() {
                    @Override
                    public String apply(@NonNull BabyInfo babyInfo) throws Exception {
                        // one entry per child and day
                        return babyInfo.getAddTime() + "," + babyInfo.getId();
                    }
                })
                .toList()
                .compose(RxLifecycle.<List<BabyInfo>>bind((BaseActivity) context).<List<BabyInfo>>withSingle())
                .subscribe(new SingleObserver<List<BabyInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<BabyInfo> infos) {
                        // Writes into the map that getData passes to the adapter, under the
                        // response's own key.
                        data.put(key, infos);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });

    }
}
