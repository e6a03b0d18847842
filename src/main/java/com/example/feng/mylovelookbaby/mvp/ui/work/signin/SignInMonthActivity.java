/*
 * Shows one month of sign-in records as an expandable list and lets the user switch months.
 * initData sets up the adapter, writes the current year-month into timeTv and asks the presenter
 * for that month; results come back through getMonthSuccess and showUserInfo. Choosing a month in
 * the time dialog rewrites timeTv and asks again, so timeTv's text is the only source of the month
 * string sent to the presenter. initData depends on presenter already having been set by
 * setupInjector.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.signin;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerSignInMonthComponent;
import com.example.feng.mylovelookbaby.inject.module.SignInMonthModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth.SignInMonthContract;
import com.example.feng.mylovelookbaby.mvp.model.SignInInfo;
import com.example.feng.mylovelookbaby.mvp.model.SignInMonthInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.SignExpandableListAdapter;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import javax.inject.Inject;

/**
 * 描述：考勤
 */
public class SignInMonthActivity extends BaseActivity  implements SignInMonthContract.View {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.user_image)
    ImageView userImage;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.expand_list)
    ExpandableListView expandList;
    @BindView(R.id.time_btn)
    LinearLayout timeBtn;

    /**
     * Holds the last month chosen in the dialog, in epoch milliseconds. It starts at the moment
     * the activity is created, so the first dialog opens on the current month.
     */
    long curSelectTime=System.currentTimeMillis();

    @Inject
    SignInMonthContract.Presenter presenter;
    /**
     * Created in initData. getMonthSuccess relies on it existing before any month result arrives.
     */
    SignExpandableListAdapter signExpandableListAdapter;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_sign_in_month;
    }

    @Override
    protected void initData() {
        // Any exception during setup is only logged. The screen stays open with whatever steps had
        // already completed.
        try {
            titleTv.setText("签到记录");
            signExpandableListAdapter = new SignExpandableListAdapter(this);
            expandList.setAdapter(signExpandableListAdapter);
            timeTv.setText(DateUtil.getCurDateStr(DateUtil.FORMAT_YM));
            // presenter.initData runs before getData. getData reads back the text just written to
            // timeTv instead of formatting the date a second time.
            presenter.initData();
            presenter.getData(MyCommonUtil.getTextString(timeTv));
        }catch (Exception e){
            LogUtil.e("SignInMonthActivity.java", "initData(行数：79)-->>" + "[]" + e);
        }
    }

    @OnClick({R.id.back_btn, R.id.time_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.time_btn:
                // The dialog is rebuilt on every click. It starts at curSelectTime, and its
                // maximum is the current time, so months after the present cannot be chosen.
                // setCyclic(false) stops the wheels from wrapping around.
                TimePickerDialog mDialogYearMonth = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // The order matters: the picked time is kept for the next dialog,
                                // then timeTv is updated, and only then is the presenter queried
                                // with timeTv's new text.
                                curSelectTime=millseconds;
                                timeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YM,millseconds));
                                presenter.getData(MyCommonUtil.getTextString(timeTv));
                            }
                        })
                        .setCancelStringId(getText(R.string.cancel)+"")
                        .setSureStringId(getText(R.string.submit)+"")
                        .setTitleStringId("选择时间")
                        .setYearText(getText(R.string.year)+"")
                        .setMonthText(getText(R.string.month)+"")
                        .setCyclic(false)
                        .setCurrentMillseconds(curSelectTime)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.colorAccent))
                        .setType(Type.YEAR_MONTH)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.red))
                        .setWheelItemTextSize(12)
                        .build();
                mDialogYearMonth.show(getSupportFragmentManager(), "年月");
                break;
        }
    }

    @Override
    protected void setupInjector() {
        // Passes this activity to SignInMonthModule and fills the presenter field through the
        // generated component.
        DaggerSignInMonthComponent.builder()
                .signInMonthModule(new SignInMonthModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getDaySuccess(String day, SignInInfo signInInfo) {

    }

    @Override
    public void getMonthSuccess(String date, SignInMonthInfo signInMonthInfo) {
        // Replaces the adapter's month data and redraws the list; the date argument is not used.
        signExpandableListAdapter.setSignInMonthInfo(signInMonthInfo);
        signExpandableListAdapter.notifyDataSetChanged();

    }

    @Override
    public void showUserInfo(User user) {
        nameTv.setText(MyCommonUtil.getTextString(user.getTeacherName()));
        // A teacher with an empty icon name gets the bundled default head image. Otherwise the
        // icon name is appended to a fixed server path and loaded, with the same default image as
        // the placeholder.
        if(MyCommonUtil.isEmpty(user.getTeacherIcon())){
            ShowImageUtil.showImage(SignInMonthActivity.this,true, R.mipmap.ic_parent_head,userImage,R.mipmap.ic_parent_head,false);
        }else{
            ShowImageUtil.showImage(SignInMonthActivity.this,true,"http://203.0.113.13:9012/macs_kindy/teacher/"+user.getTeacherIcon(),userImage,R.mipmap.ic_parent_head,false);
        }
    }
}
