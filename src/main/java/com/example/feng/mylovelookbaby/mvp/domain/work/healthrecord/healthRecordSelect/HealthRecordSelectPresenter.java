/*
 * Loads today's daily health records for the user's default class and merges them into the class
 * roster. getData requests the records, copies each record's indicator fields onto every child it
 * lists, builds the abnormality labels, and keeps one entry per child id. getMember then fetches
 * the roster and attaches those entries to the matching children before passing the list to the
 * view. Both steps share the user field, which getData refreshes and getMember reads for the class
 * id. Every outcome ends in refreshSuccess, refreshFaild or loginOutTime on the view.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthRecordSelect;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.mvp.model.ChildDailyInfo;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class HealthRecordSelectPresenter implements HealthRecordSelectContract.Presenter {

    private HealthRecordSelectContract.View viewUI;

    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    private User user;
    private String curTime;
    /**
     * Labels from the Abnormal string-array resource, indexed by the numbers stored in a record's
     * comma-separated abnormal field.
     */
    private String[] abnormals;

    public HealthRecordSelectPresenter(HealthRecordSelectContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
        // The labels are read once at construction, so attachView must already return the host
        // screen when the presenter is built.
        abnormals = viewUI.attachView().getResources().getStringArray(R.array.Abnormal);
    }


    /**
     * Caches the user and today's date in FORMAT_YMD, then loads only for a stored user with a
     * non-empty id; otherwise loginOutTime is signalled.
     */
    @Override
    public void initData() {
        user = localRepository.getUser();
        curTime = DateUtil.getCurDateStr(DateUtil.FORMAT_YMD);
        if (user != null && !MyCommonUtil.isEmpty(user.getId()))
            getData();
        else viewUI.loginOutTime();
    }

    @Override
    public void getData() {
        // The user is re-read so that a refresh picks up a changed default class. curTime is
        // assigned only in initData, so initData must have run first to fill searchDate.
        user = localRepository.getUser();
        if (user != null && !MyCommonUtil.isEmpty(user.getId())) {
            // Without a default class id there is nothing to query, so the view gets an error
            // instead of a request being sent.
            if (!MyCommonUtil.isEmpty(user.getDefaultGradeId())) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("requestCode", "GET_BYGRADE_ID");
                    jsonObject.put("gradeId", user.getDefaultGradeId());
                    jsonObject.put("searchDate", curTime);
                } catch (Exception e) {
                    LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
                }
                remoteRepository.getClassChildDaily(viewUI.getViewTag(), jsonObject, new MyCallback<List<ChildDailyInfo>>(viewUI) {
                    @Override
                    public void onSuccess(List<ChildDailyInfo> childDailyInfos, Call call, Response response) {
                        if (viewUI != null) {
                            // Having no records at all still loads the roster, passing null so
                            // that getMember shows it without health data.
                            if (MyCommonUtil.isEmpty(childDailyInfos)) getMember(null);
                            else {
                                List<BabyInfo> temp = new ArrayList<>();
                                BabyInfo tempBaby;
                                ChildDailyInfo childDailyInfo;
                                // Flattens records into children: a record listing N children
                                // yields N entries. Each entry is the BabyInfo object from the
                                // response, changed in place with the record's fields. Records
                                // with an empty child list contribute nothing.
                                for (int i = 0; i < childDailyInfos.size(); i++) {
                                    if (!MyCommonUtil.isEmpty(childDailyInfos.get(i).getChilds())) {
                                        childDailyInfo = childDailyInfos.get(i);
                                        for (int j = 0; j < childDailyInfo.getChilds().size(); j++) {
                                            tempBaby = childDailyInfo.getChilds().get(j);
                                            tempBaby.addExtra(childDailyInfo.getGradeId(), childDailyInfo.getBehavior(), childDailyInfo.getTemperature(),
                                                    childDailyInfo.getSleep(), childDailyInfo.getDiet(), childDailyInfo.getDefecate(), childDailyInfo.getAbnormal(),
                                                    childDailyInfo.getInfo());
                                            // Each non-zero indicator adds one fixed label. For
                                            // example, temperature=1, diet=0, sleep=2, defecate=0
                                            // gives two labels, for temperature and sleep.
                                            List<String> illList = new ArrayList<>();
                                            if (tempBaby.getTemperature() != 0)
                                                illList.add("体温异常");
                                            if (tempBaby.getDiet() != 0)
                                                illList.add("饮食异常");
                                            if (tempBaby.getSleep() != 0)
                                                illList.add("睡眠异常");
                                            if (tempBaby.getDefecate() != 0)
                                                illList.add("排便异常");
                                            if (!MyCommonUtil.isEmpty(tempBaby.getAbnormal())) {
                                                // The abnormal field holds indices into abnormals;
                                                // for example, "0,3" adds abnormals[0] and
                                                // abnormals[3].
                                                String[] tempAbnormal = tempBaby.getAbnormal().split(",");
                                                if (!MyCommonUtil.isEmpty(tempAbnormal)) {
                                                    for (int k = 0; k < tempAbnormal.length; k++) {
                                                        try {
                                                            // A non-numeric or out-of-range entry throws, is
                                                            // logged, and is skipped without losing the other
                                                            // labels.
                                                            int positon = Integer.parseInt(tempAbnormal[k]);
                                                            illList.add(abnormals[positon]);
                                                        } catch (Exception e) {
                                                            LogUtil.e("HealthRecordPresenter.java", "onSuccess(行数：109)-->>[childDailyInfos, call, response]" + e);
                                                        }
                                                    }
                                                }
                                            }
                                            tempBaby.setIll(illList);
                                            temp.add(tempBaby);
                                        }
                                    }
                                }
                                // temp can still be empty when every record had an empty child
                                // list, which falls back to the plain roster.
                                if (MyCommonUtil.isEmpty(temp)) getMember(null);
                                else {
                                    // newest records first, so distinct keeps the latest entry per child
                                    Collections.reverse(temp);
                                    // distinct keeps the first occurrence of each id. For example,
                                    // response order [A(id 3), B(id 5), C(id 3)] reverses to [C,
                                    // B, A] and yields [C, B], so C is the entry kept for child 3.
                                    Observable.fromIterable(temp)
                                            .distinct(new Function<BabyInfo, Integer>() {
                                                @Override
                                                public Integer apply(@NonNull BabyInfo babyInfo) throws Exception {
                                                    return babyInfo.getId();
                                                }
                                            })
                                            .toList()
                                            .compose(RxLifecycle.<List<BabyInfo>>bind((BaseActivity) HealthRecordSelectPresenter.this.viewUI.attachView()).withSingle())
                                            .subscribe(
                                                    new Consumer<List<BabyInfo>>() {
                                                        @Override
                                                        public void accept(@NonNull List<BabyInfo> babyInfos) throws Exception {
                                                            getMember(babyInfos);
                                                        }
                                                    },
                                                    new Consumer<Throwable>() {
                                                        @Override
                                                        public void accept(@NonNull Throwable throwable) throws Exception {
                                                            // Any error in the stream reaches the view as a
                                                            // fixed generic message, not the exception text.
                                                            viewUI.refreshFaild("未知异常");
                                                        }
                                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onMyError(int code, String errorMsg) {
                        // Request errors are shown with their numeric code placed before the
                        // message.
                        if (viewUI != null)
                            viewUI.refreshFaild("错误代码：" + code + "," + errorMsg);
                    }
                });
            } else
                viewUI.refreshFaild("您没有选择班级");
        } else viewUI.loginOutTime();
    }

    @Override
    public void getMember(final List<BabyInfo> tempList) {
        remoteRepository.getClassInfo(user.getDefaultGradeId(), viewUI.getViewTag(), new MyCallback<ClassInfo>(viewUI) {
            @Override
            public void onSuccess(ClassInfo classInfo, Call call, Response response) {
                if (viewUI != null) {
                    // With no daily records the roster is shown unmodified; a null classInfo on
                    // this path gives a null list, as in the other branch.
                    if (MyCommonUtil.isEmpty(tempList))
                        viewUI.refreshSuccess(classInfo != null ? classInfo.getChilds() : null);
                    else {
                        // Roster order is kept, and an empty roster gives refreshSuccess(null).
                        // Each child passes through map unchanged unless a record with the same id
                        // exists.
                        if (classInfo != null && !MyCommonUtil.isEmpty(classInfo.getChilds())) {
                            Observable.fromIterable(classInfo.getChilds())
                                    .map(new Function<BabyInfo, BabyInfo>() {
                                        @Override
                                        public BabyInfo apply(@NonNull BabyInfo babyInfo) throws Exception {
                                            // A linear scan is run for each roster child. tempList
                                            // from getData is already unique by id, so at most one
                                            // record matches, and its fields and labels are copied
                                            // onto the roster child.
                                            for (BabyInfo temp : tempList) {
                                                if (temp.getId() == babyInfo.getId()) {
                                                    babyInfo.addExtra(temp.getGradeId(), temp.getBehavior(), temp.getTemperature(),
                                                            temp.getSleep(), temp.getDiet(), temp.getDefecate(), temp.getAbnormal(), temp.getInfo());
                                                    babyInfo.setIll(temp.getIll());
                                                    // isHasAdd marks children that have a record.
                                                    // Unmatched children stay as the roster delivered
                                                    // them, and records whose child is not in the roster
                                                    // are dropped.
                                                    babyInfo.isHasAdd=true;
                                                }
                                            }
                                            return babyInfo;
                                        }
                                    })
                                    .toList()
                                    .compose(RxLifecycle.<List<BabyInfo>>bind((BaseActivity)viewUI.attachView()).withSingle())
                                    .subscribe(
                                            new Consumer<List<BabyInfo>>() {
                                                @Override
                                                public void accept(@NonNull List<BabyInfo> babyInfos) throws Exception {
                                                    viewUI.refreshSuccess(babyInfos);
                                                }
                                            },
                                            new Consumer<Throwable>() {
                                                @Override
                                                public void accept(@NonNull Throwable throwable) throws Exception {
                                                    viewUI.refreshFaild("未知异常");
                                                }
                                            });

                        } else
                            viewUI.refreshSuccess(null);
                    }

                }

            }

            @Override
            public void onMyError(int code, String errorMsg) {
                if (viewUI != null)
                    viewUI.refreshFaild("错误代码：" + code + "," + errorMsg);
            }
        });
    }


}
