/*
 * Fetches the daily health records of the user's default class for one date and turns them into a
 * list of children, each tagged with readable problem labels. initData sets the date to today
 * before loading, and setCurTime changes the date used by later getData calls. In the remote
 * callback, each record's fields are copied onto its children. Labels come from nonzero scores and
 * from abnormal index codes. The list is then reversed and repeated child ids are dropped with
 * RxJava before it reaches the view. The Abnormal label array is loaded once in the constructor
 * and read by every response.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.mvp.model.ChildDailyInfo;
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

/**
 * 类名：HealthRecordPresenter.java
 * 全局：健康记录逻辑层代码
 */

public class HealthRecordPresenter implements HealthRecordContract.Presenter {

    private HealthRecordContract.View viewUI;
    private RemoteRepository remoteRepository;
    private LocalRepository localRepository;
    private User user;

    /**
     * 当前日期
     */
    private String curTime;

    /**
     * Labels for abnormal codes, indexed by the numbers in each child's comma-separated abnormal
     * string.
     */
    private String[] abnormals;
    private String[] temperatures;
    private String[] defecate;
    private String[] diets;
    public HealthRecordPresenter(HealthRecordContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;

        // The view must already return its host from attachView at construction, because the label
        // array is read from that host's resources here.
        abnormals = viewUI.attachView().getResources().getStringArray(R.array.Abnormal);
    }

    @Override
    public void initData() {
        // Today's date is set before the login check, so every initData call discards any date
        // chosen earlier through setCurTime.
        user = localRepository.getUser();
        //得到当前日期
        curTime = DateUtil.getCurDateStr(DateUtil.FORMAT_YMD);

        if (user == null || MyCommonUtil.isEmpty(user.getId())){
            viewUI.loginOutTime();
            return;
        }

        getData();
    }

    @Override
    public void setCurTime(String curTime) {
        // Only stores the date; the caller must call getData to reload records for it.
        this.curTime = curTime;
    }

    @Override
    public void getData() {
        user = localRepository.getUser();
        if (user == null || MyCommonUtil.isEmpty(user.getId())){
            viewUI.loginOutTime();
            return;
        }

        if (MyCommonUtil.isEmpty(user.getDefaultGradeId())){
            viewUI.refreshFaild("您没有选择班级");
            return;
        }

        //构造JSONobject数据结构
        JSONObject jsonObject = new JSONObject();
        // If filling the body fails, the error is logged and the request is still sent with
        // whatever fields were already put.
        try {
            jsonObject.put("requestCode","GET_BYGRADE_ID");
            //当前班级的id
            jsonObject.put("gradeId",user.getDefaultGradeId());
            jsonObject.put("searchDate",curTime);

        }catch (Exception e){
            LogUtil.e("SchoolListPresenter.java","getCourseList(行数：83)-->>[schoolName]" + e);
        }
        //访问接口拿到孩子近期的各项数据
        remoteRepository.getClassChildDaily(viewUI.getViewTag(), jsonObject, new MyCallback<List<ChildDailyInfo>>(viewUI) {
            @Override
            public void onSuccess(List<ChildDailyInfo> childDailyInfos, Call call, Response response) {
                if (viewUI != null){
                    if (MyCommonUtil.isEmpty(childDailyInfos)){
                        // An empty or null response is reported as a null list rather than an
                        // empty one.
                        viewUI.refreshSuccess(null);
                    }else{
                        List<BabyInfo> temp = new ArrayList<>();
                        for (int i = 0; i < childDailyInfos.size(); i++) {
                            // Records without children are skipped, so they add nothing to the
                            // result.
                            if (!MyCommonUtil.isEmpty(childDailyInfos.get(i).getChilds())){
                                ChildDailyInfo childDailyInfo = childDailyInfos.get(i);
                                for (int j = 0; j < childDailyInfo.getChilds().size(); j++) {
                                    BabyInfo tempBaby = childDailyInfo.getChilds().get(j);
                                    // Every child in a record receives that record's grade id and
                                    // daily scores, and the label checks below read these values
                                    // back from the child.
                                    tempBaby.addExtra(childDailyInfo.getGradeId(),childDailyInfo.getBehavior(),childDailyInfo.getTemperature(),
                                            childDailyInfo.getSleep(),childDailyInfo.getDiet(),childDailyInfo.getDefecate(),childDailyInfo.getAbnormal(),
                                            childDailyInfo.getInfo());
                                    List<String> illList = new ArrayList<>();
                                    // Any nonzero score counts as abnormal. For example,
                                    // temperature 0, diet 2, sleep 0 and defecate 1 give 饮食异常
                                    // followed by 排便异常.
                                    if (tempBaby.getTemperature() != 0){
                                        illList.add("体温异常");
                                    }
                                    if (tempBaby.getDiet()!= 0){
                                        illList.add("饮食异常");
                                    }

                                    if (tempBaby.getSleep() != 0){
                                        illList.add("睡眠异常");
                                    }
                                    if (tempBaby.getDefecate() != 0){
                                        illList.add("排便异常");
                                    }

                                    if (!MyCommonUtil.isEmpty(tempBaby.getAbnormal())){
                                        // For "0,2", the labels at positions 0 and 2 of the
                                        // Abnormal array are appended in that order.
                                        String[] tempAbnormal = tempBaby.getAbnormal().split(",");
                                        if (!MyCommonUtil.isEmpty(tempAbnormal)){
                                            for (int k = 0; k < tempAbnormal.length; k++) {
                                                // A piece that is not a number or falls outside the
                                                // array is logged and skipped, and the other pieces
                                                // still apply. For example, "1,x,99" adds only the
                                                // label at position 1.
                                                try {
                                                    int positon = Integer.parseInt(tempAbnormal[k]);
                                                    illList.add(abnormals[positon]);
                                                }catch (Exception e){
                                                    LogUtil.e("HealthRecordPresenter.java","onSuccess(行数：109)-->>[childDailyInfos, call, response]" + e);
                                                }
                                            }
                                        }
                                    }
                                    tempBaby.setIll(illList);
                                    temp.add(tempBaby);
                                }
                            }
                        }

                        // distinct keeps the first occurrence it meets, so reversing first keeps
                        // the child from the latest record. For example, children with ids 5, 7, 5
                        // become 5 (second record), 7 after reversal and distinct.
                        Collections.reverse(temp);
                        // toList gathers the result into a single list bound to the host's
                        // lifecycle through RxLifecycle. This needs attachView to return a
                        // BaseActivity, otherwise the cast throws ClassCastException.
                        Observable.fromIterable(temp).distinct(new Function<BabyInfo, Integer>() {
                            @Override
                            public Integer apply(@NonNull BabyInfo babyInfo) throws Exception {
                                return babyInfo.getId( );
                            }
                        }).toList().compose(RxLifecycle.<List<BabyInfo>>bind(((BaseActivity)viewUI.attachView())).<List<BabyInfo>>withSingle()).subscribe(new Consumer<List<BabyInfo>>() {
                            @Override
                            public void accept(@NonNull List<BabyInfo> babyInfos) throws Exception {
                                viewUI.refreshSuccess(babyInfos);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // Any error inside this chain reaches the view only as a generic
                                // unknown-error message.
                                viewUI.refreshFaild("未知异常");
                            }
                        });
                    }
                }
            }

            @Override
            public void onMyError(int code, String errorMsg) {
                if (viewUI != null) {
                    // The message joins the code and text, for example "错误代码：404,not found".
                    viewUI.refreshFaild("错误代码：" + code + "," + errorMsg);
                }
            }
        });
    }
}
