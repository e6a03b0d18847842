/*
 * Shows the health records of one day, starting with today, as the view side of an MVP pair whose
 * presenter, adapter and refresh manager are injected in setupInjector. Loading starts in initData
 * through presenter.initData, and results come back through refreshSuccess or refreshFaild, which
 * both stop the refresh indicator. The history button opens a date picker; the picked day becomes
 * the title, and that title text is what the presenter is given before getData. An RxBus event
 * with code 203 switches the screen back to today, and tapping a record opens a detail screen for
 * that single record.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerHealthRecordComponent;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.HealthRecordContract;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HealthRecordActivity extends BaseActivity implements HealthRecordContract.View{
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.history_btn)
    ImageView historyBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @Inject
    HealthRecordContract.Presenter presenter;
    @Inject
    HealthRecordAdapter adapter;
    @Inject
    FRefreshManager fRefreshManager;
    /**
     * Holds the last picked date in milliseconds, starting at now; the picker opens on it, so
     * reopening shows the previous choice. A code-203 reset to today does not change it.
     */
    long curSelectTime = System.currentTimeMillis();

    @Override
    protected int setRootViewId() {
        return R.layout.activity_health_record;
    }

    @Override
    public void initData() {
        try {
            titleTv.setText("健康记录(当天)");
            // The progress view is shown before loading starts; refreshSuccess and refreshFaild
            // both call refreshComplete to end it.
            frefreshLayout.showProgressView();
            presenter.initData();
            adapter.setOnItemClick(new HealthRecordAdapter.OnItemClick() {
                @Override
                public void onItemClick(BabyInfo data, int position) {
                    // The detail screen receives a list under "baby", so the tapped record is
                    // wrapped in a one-element ArrayList, which is serializable.
                    List<BabyInfo> temp = new ArrayList<>();
                    temp.add(data);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("baby",(Serializable) temp);
                    openActivity(HealthRecordShowActivity.class,bundle);
                }
            });

            // Any code-203 event, whatever its string, resets the title and reloads today; the
            // subscription is tied to this activity's lifecycle.
            RxBus.getDefault().toObservableWithCode(203, String.class).compose(RxLifecycle.<String>bind(this)
                    .<String>withObservable())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            frefreshLayout.showProgressView();
                            // initData queries today again
                            titleTv.setText("健康记录(当天)");
                            presenter.initData();
                        }
                    });
        } catch (Exception e) {
            LogUtil.e("HealthRecordActivity.java", "initData(行数：101)-->>[]" + e);
        }
    }

    @Override
    protected void setupInjector() {
        // The module receives this activity as the view and the refresh layout exactly as the
        // field holds it at this call.
        DaggerHealthRecordComponent.builder().healthRecordModule(new HealthRecordModule(this, frefreshLayout)).build().inject(this);
    }

    @OnClick({R.id.back_btn, R.id.add_btn, R.id.history_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn:
                openActivity(HealthRecordSelectActivity.class);
                break;
            case R.id.history_btn:
                // The picker allows year, month and day only, with the current moment as the
                // maximum, so future days cannot be chosen.
                TimePickerDialog dialogStart = new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The presenter is given the formatted title text rather than the
                        // milliseconds, so the string DateUtil.getDay produces is the date the
                        // presenter works with.
                        curSelectTime = millseconds;
                        titleTv.setText(DateUtil.getDay(millseconds));
                        presenter.setCurTime(MyCommonUtil.getTextString(titleTv));
                        presenter.getData();
                    }
                }).setCancelStringId(getText(R.string.cancel) + "")
                        .setSureStringId(getText(R.string.submit) + "")
                        .setTitleStringId("选择记录时间")
                        .setYearText(getText(R.string.year) + "")
                        .setMonthText(getText(R.string.month) + "")
                        .setDayText(getText(R.string.day) + "")
                        .setCyclic(false)
                        .setCurrentMillseconds(curSelectTime)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.colorAccent))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.red))
                        .setWheelItemTextSize(12)
                        .build();
                // The fragment is shown under the tag "年月日".
                dialogStart.show(getSupportFragmentManager(), "年月日");
                break;
        }
    }

    @Override
    public void refreshSuccess(List<BabyInfo> babyInfoList) {
        try {
            // The indicator is stopped before the adapter's data is replaced with the new list.
            fRefreshManager.refreshComplete();
            adapter.setNewData(babyInfoList);
        } catch (Exception e) {
            LogUtil.e("HealthRecordActivity.java", "refreshSuccess(行数：88)-->>[babyInfoList]" + e);
        }
    }

    @Override
    public void refreshFaild(String error) {
        try {
            fRefreshManager.refreshComplete();
            // On failure the old list stays in place and only a snackbar shows the error.
            showSnackBar(error);
        } catch (Exception e) {
            LogUtil.e("HealthRecordActivity.java", "refreshFaild(行数：98)-->>[error]" + e);
        }
    }
}
