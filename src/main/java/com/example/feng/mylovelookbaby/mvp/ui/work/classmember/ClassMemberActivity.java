/*
 * Shows a class's members in a pull-to-refresh grid and lets the user close the screen. Dagger
 * fills the adapter, presenter, grid layout manager and refresh manager through
 * DaggerClassMemberComponent, whose module receives this activity as the contract View and the
 * bound refresh layout. initData configures row spans, shows progress and asks the presenter to
 * load. The result arrives through the View callbacks refreshSuccess or refreshFaild.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.classmember;

import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.db.bean.ClassData;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerClassMemberComponent;
import com.example.feng.mylovelookbaby.inject.module.ClassMemberModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.classmember.ClassMemberContract;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.ClassMemberInfo;
import com.example.feng.mylovelookbaby.support.adapter.ClassMemberAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;

import java.util.List;

import javax.inject.Inject;

public class ClassMemberActivity extends BaseActivity implements ClassMemberContract.View {
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @Inject
    ClassMemberAdapter adapter;
    @Inject
    ClassMemberContract.Presenter presenter;
    @Inject
    MyGridLayoutManager myGridLayoutManager;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @Inject
    FRefreshManager fRefreshManager;
    /**
     * Read from the "classData" intent extra in initData, after the load request has already been
     * issued.
     */
    ClassData classData;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_class_member;
    }

    @Override
    protected void initData() {
        // initData uses the injected adapter, presenter and layout manager, so injection must have
        // run first. Any exception here is only logged, leaving the screen at whatever step it
        // reached.
        try {
            titleTv.setText(R.string.class_member);


            // With a span count of n, an item of type 121 or 131 returns n and occupies a whole
            // row, while every other item returns 1, so n of them sit side by side.
            myGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int res;
                    try {
                        // item types 121 and 131 take the whole row, all others one cell
                        switch (adapter.getData().get(position).getType()) {
                            case 121:
                            case 131:
                                res = myGridLayoutManager.getSpanCount();
                                break;
                            default:
                                res = 1;
                                break;
                        }
                    } catch (Exception e) {
                        LogUtil.e("ClassMemberFragment.java", "getSpanSize(行数：79)-->>[position]" + e);
                        res = 1;
                    }
                    return res;
                }
            });


            // The progress view stays up until refreshSuccess or refreshFaild ends the refresh.
            frefreshLayout.showProgressView();
            presenter.initData();
            frefreshLayout.getRecyclerview().scrollTo(0, 0);
            classData = (ClassData) getIntent().getSerializableExtra("classData");
        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "initData(行数：81)-->>[]" + e);

        }

    }

    @Override
    protected void setupInjector() {
        // The module gets this activity and frefreshLayout, so the bound view should already be
        // set when the component is built.
        DaggerClassMemberComponent.builder().classMemberModule(new ClassMemberModule(this, frefreshLayout)).build().inject(this);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finishActivity();
    }

    @Override
    public void refreshSuccess(ClassInfo classInfo, List<ClassMemberInfo> classMemberInfoList) {
        try {
            // Class info is handed to the adapter before the new list, so rows bound by setNewData
            // can already use it.
            adapter.setClassInfo(classInfo);
            fRefreshManager.refreshComplete();
            // Replaces the adapter's whole list rather than appending to it.
            adapter.setNewData(classMemberInfoList);
        } catch (Exception e) {
            LogUtil.e("ClassMemberFragment.java", "refreshSuccess(行数：79)-->>[classInfo]" + e);

        }
    }

    @Override
    public void deleteSuccess(ClassMemberInfo classInfo, int position) {

    }

    @Override
    public void refreshFaild(String error) {
        try {
            // The error text goes to a snackbar and the refresh indicator stops; rows already
            // shown are left as they were.
            showSnackBar(error);
            frefreshLayout.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("ClassNewsFragment.java", "refreshFaild(行数：99)-->>[error]" + e);

        }
    }
}
