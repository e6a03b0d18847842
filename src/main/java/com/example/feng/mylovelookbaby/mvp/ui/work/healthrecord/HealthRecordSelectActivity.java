/*
 * Lists the babies delivered by the presenter through refreshSuccess and lets the user start a
 * health record for one or several of them. adapter.isSelectEnble switches between two modes.
 * Normally, tapping a row opens HealthRecordAddActivity for that baby alone. In select mode, taps
 * toggle BabyInfo.isSelected, and submit opens the add screen for every selected baby. Long-press,
 * the select button and cancel move between the modes by swapping the toolbar and the select bar.
 * The selection flags live on the BabyInfo objects held by the adapter, so quitSelect clears them.
 * An RxBus event with code 203, posted when a record is added, closes this screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerHealthRecordSelectComponent;
import com.example.feng.mylovelookbaby.inject.module.HealthRecordSelectModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthRecordSelect.HealthRecordSelectContract;
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.support.adapter.HealthRecordSelectAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HealthRecordSelectActivity extends BaseActivity implements HealthRecordSelectContract.View {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @BindView(R.id.select_btn)
    TextView selectBtn;
    @BindView(R.id.select_bar)
    RelativeLayout selectBar;
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.select_all_btn)
    TextView selectAllBtn;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    @Inject
    HealthRecordSelectContract.Presenter presenter;
    @Inject
    HealthRecordSelectAdapter adapter;
    @Inject
    FRefreshManager fRefreshManager;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_health_record_select;
    }

    @Override
    public void initData() {
        try {
            titleTv.setText("添加健康记录");
            adapter.setOnItemClick(new HealthRecordSelectAdapter.OnItemClick() {
                @Override
                public void onItemClick(BabyInfo data, int position) {
                    // In select mode the tap only flips this row's flag and redraws that one item.
                    if (adapter.isSelectEnble){
                        data.isSelected = !data.isSelected;
                        adapter.notifyItemChanged(position);
                    }else {
                        // HealthRecordAddActivity reads a list under "baby", so a single baby is
                        // wrapped in a one-element ArrayList, which is Serializable.
                        List<BabyInfo> temp = new ArrayList<>();
                        temp.add(data);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("baby",(Serializable) temp);
                        openActivity(HealthRecordAddActivity.class,bundle);
                    }
                }

                @Override
                public void onItemLongClick(BabyInfo data, int position) {
                    // The flag is flipped here and then set again to the same value inside
                    // enterSelect or quitSelect, which also swap the bars.
                    adapter.isSelectEnble = !adapter.isSelectEnble;
                    if (adapter.isSelectEnble)
                        enterSelect();
                    else
                        quitSelect();
                }
            });
            // Both presenter callbacks, refreshSuccess and refreshFaild, call
            // fRefreshManager.refreshComplete.
            frefreshLayout.showProgressView();
            presenter.initData();
            // HealthRecordAddActivity posts code 203 after a successful add, and this screen
            // finishes when that event arrives.
            RxBus.getDefault().toObservableWithCode(203, String.class)
                    .compose(RxLifecycle.<String>bind(this).withObservable())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            finishActivity();
                        }
                    });
        } catch (Exception e) {
            LogUtil.e("HealthRecordSelectActivity.java", "initData(行数：125)-->>[]" + e);
        }
    }

    @Override
    protected void setupInjector() {
        // The module is given the bound frefreshLayout, so this must run after view binding or the
        // module would receive null.
        DaggerHealthRecordSelectComponent
                .builder()
                .healthRecordSelectModule(new HealthRecordSelectModule(this,frefreshLayout))
                .build()
                .inject(this);
    }

    @OnClick({R.id.back_btn, R.id.select_btn, R.id.cancel_btn, R.id.select_all_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.select_btn:
                enterSelect();
                break;
            case R.id.cancel_btn:
                quitSelect();
                break;
            case R.id.select_all_btn:
                selectAll();
                break;
            case R.id.submit_btn:
                getSelected();
                break;
        }
    }

    @Override
    public void refreshSuccess(List<BabyInfo> babyInfoList) {
        try {
            fRefreshManager.refreshComplete();
            // The adapter's contents are replaced with the new list rather than appended to.
            adapter.setNewData(babyInfoList);
        } catch (Exception e) {
            LogUtil.e("HealthRecordSelectActivity.java", "refreshSuccess(行数：162)-->>[babyInfoList]" + e);
        }
    }

    @Override
    public void refreshFaild(String error) {
        try {
            fRefreshManager.refreshComplete();
            // On failure the current list is kept and only the error text is shown.
            showSnackBar(error);
        } catch (Exception e) {
            LogUtil.e("HealthRecordSelectActivity.java", "refreshFaild(行数：172)-->>[error]" + e);
        }
    }

    /**
     * A full redraw lets every row switch to its selection look at once.
     */
    private void enterSelect() {
        toolBar.setVisibility(View.GONE);
        selectBar.setVisibility(View.VISIBLE);
        adapter.isSelectEnble = true;
        adapter.notifyDataSetChanged();
    }

    private void quitSelect() {
        toolBar.setVisibility(View.VISIBLE);
        selectBar.setVisibility(View.GONE);
        adapter.isSelectEnble = false;
        // map changes the adapter's own BabyInfo objects in place and does not copy them. One
        // redraw on success then shows every row cleared, so the next selection starts empty.
        Observable.fromIterable(adapter.getData())
                .map(new Function<BabyInfo, BabyInfo>() {
                    @Override
                    public BabyInfo apply(@NonNull BabyInfo babyInfo) throws Exception {
                        babyInfo.isSelected = false;
                        return babyInfo;
                    }
                })
                .toList()
                .compose(RxLifecycle.<List<BabyInfo>>bind(this).withSingle())
                .subscribe(new SingleObserver<List<BabyInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<BabyInfo> babyInfos) {
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error here only shows a generic toast, and the bars stay as already
                        // set above.
                        showShortToast("未知异常");
                    }
                });
    }

    private void selectAll() {
        //先进入选择模式
        adapter.isSelectEnble = true;
        // Marks every item as selected in place, then redraws once. Unlike enterSelect, this
        // leaves the toolbar and select bar visibility unchanged.
        Observable.fromIterable(adapter.getData())
                .map(new Function<BabyInfo, BabyInfo>() {
                    @Override
                    public BabyInfo apply(@NonNull BabyInfo babyInfo) throws Exception {
                        babyInfo.isSelected = true;
                        return babyInfo;
                    }
                })
                .toList()
                .compose(RxLifecycle.<List<BabyInfo>>bind(this).withSingle())
                .subscribe(new SingleObserver<List<BabyInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<BabyInfo> babyInfos) {
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showShortToast("未知异常");
                    }
                });
    }

    private void getSelected() {
        Observable.fromIterable(adapter.getData())
                .filter(new Predicate<BabyInfo>() {
                    @Override
                    public boolean test(@NonNull BabyInfo babyInfo) throws Exception {
                        return babyInfo.isSelected;
                    }
                })
                .toList()
                .compose(RxLifecycle.<List<BabyInfo>>bind(this).withSingle())
                .subscribe(new SingleObserver<List<BabyInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull List<BabyInfo> babyInfos) {
                        // With nothing selected the screen stays in select mode and shows a
                        // message.
                        if (MyCommonUtil.isEmpty(babyInfos))
                            showSnackBar("您没有选择任何孩子");
                        else {
                            // The list is collected before quitSelect runs, and it holds the same
                            // objects whose flags quitSelect then sets to false.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("baby",(Serializable) babyInfos);
                            openActivity(HealthRecordAddActivity.class,bundle);
                            quitSelect();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showShortToast("未知异常");
                    }
                });
    }
}
