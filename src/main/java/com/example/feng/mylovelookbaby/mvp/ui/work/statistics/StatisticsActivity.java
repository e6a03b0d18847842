/*
 * Shows the kindergarten statistics screen with two tabs, teacher sign-in and child health
 * records, each backed by a fragment in one container. initData either reuses fragments the
 * manager has restored under fixed tags, or adds both fresh with the second one hidden. showTab
 * then shows one fragment, hides the other, and restyles both tab buttons. The click handler maps
 * the back button to finishing the activity and each tab button to showTab.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.statistics;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;

/**
 * 园所统计：教师考勤与幼儿健康两个标签页
 */
public class StatisticsActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.teacher_tab_btn)
    TextView teacherTabBtn;
    @BindView(R.id.baby_tab_btn)
    TextView babyTabBtn;

    /**
     * Fresh instances are created with every activity instance. If the fragment manager has
     * restored tagged fragments, initData replaces these entries with them so no duplicates are
     * added.
     */
    Fragment[] fragments = {new TeacherSignInFragment(), new BabyHealthRecordFragment()};

    @Override
    protected int setRootViewId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void setupInjector() {

    }

    @Override
    protected void initData() {
        titleTv.setText("园所统计");
        // The tags teacher_tab and baby_tab link this lookup to the add calls below, so both
        // places must use the same strings.
        Fragment restoredTeacher = getSupportFragmentManager().findFragmentByTag("teacher_tab");
        Fragment restoredBaby = getSupportFragmentManager().findFragmentByTag("baby_tab");
        // Restored fragments are reused only when both tags are found.
        if (restoredTeacher != null && restoredBaby != null) {
            fragments[0] = restoredTeacher;
            fragments[1] = restoredBaby;
        } else {
            // commitNow applies the additions synchronously, so showTab can operate on them right
            // away.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_layout, fragments[0], "teacher_tab")
                    .add(R.id.content_layout, fragments[1], "baby_tab")
                    .hide(fragments[1])
                    .commitNow();
        }
        // The teacher tab is selected on every initData call, including after a restore.
        showTab(0);
    }

    @OnClick({R.id.back_btn, R.id.teacher_tab_btn, R.id.baby_tab_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.teacher_tab_btn:
                showTab(0);
                break;
            case R.id.baby_tab_btn:
                showTab(1);
                break;
        }
    }

    /**
     * position must be 0 or 1. 1 - position picks the other tab: for position 1 it shows
     * fragments[1] and hides fragments[0], and any other value goes out of the array bounds.
     */
    private void showTab(int position) {
        getSupportFragmentManager().beginTransaction()
                .show(fragments[position])
                .hide(fragments[1 - position])
                .commitNow();
        // Both buttons are updated every time, so exactly one ends up selected and highlighted.
        teacherTabBtn.setSelected(position == 0);
        babyTabBtn.setSelected(position == 1);
        teacherTabBtn.setTextColor(getResources().getColor(position == 0 ? R.color.colorAccent : R.color.text_hint));
        babyTabBtn.setTextColor(getResources().getColor(position == 1 ? R.color.colorAccent : R.color.text_hint));
    }
}
