/*
 * Shows sign-in records on a month calendar. initData derives the current year and month as ints,
 * configures the DatePicker through initPicker, and then asks the presenter for the current month.
 * After that the picker drives all requests. Changing the month or year rebuilds a year-month
 * string from curYear and curMonth and calls getData, and tapping a day calls getDayRecord.
 * normalDataList and abNormalDataList are registered with DPCManager as the top-right and top-left
 * decor sources. The custom decor draws the ic_yes_red bitmap for the top-right and a red circle
 * for the top-left.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.signin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerSignInMonthShowComponent;
import com.example.feng.mylovelookbaby.inject.module.SignInMonthModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.signin.signinmonth.SignInMonthContract;
import com.example.feng.mylovelookbaby.mvp.model.SignInInfo;
import com.example.feng.mylovelookbaby.mvp.model.SignInMonthInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.uilibrary.date.bizs.calendars.DPCManager;
import com.example.uilibrary.date.bizs.decors.DPDecor;
import com.example.uilibrary.date.cons.DPMode;
import com.example.uilibrary.date.utils.DealDataUtil;
import com.example.uilibrary.date.views.DatePicker;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 描述：考勤
 */
public class SignInMonthShowActivity extends BaseActivity  implements SignInMonthContract.View {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.date_picker)
    DatePicker datePicker;
    /**
     * Registered with DPCManager in initPicker as the top-right decor dates. abNormalDataList
     * plays the same role for the top-left.
     */
    List<String> normalDataList=new ArrayList<>();
    List<String> abNormalDataList=new ArrayList<>();
    @Inject
    SignInMonthContract.Presenter presenter;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_recipes;
    }

    /**
     * Hold the year and month the picker is showing. Each change listener updates one of them and
     * reads the other to build the query, so both must track the picker.
     */
    int curMonth;
    int curYear;

    @Override
    protected void initData() {
        try {
            titleTv.setText("签到记录");
            // Both values come from current-date strings parsed as int. A parse failure lands in
            // the catch and skips the rest of the setup.
            curMonth=Integer.parseInt(DateUtil.getCurDateStr(DateUtil.FORMAT_MM));
            curYear=Integer.parseInt(DateUtil.getCurDateStr(DateUtil.FORMAT_Y));
            // initPicker runs before the first getData, so the calendar already shows the month
            // being requested.
            initPicker(curYear,curMonth);
            presenter.initData();
            presenter.getData(DateUtil.getCurDateStr(DateUtil.FORMAT_YM));
        }catch (Exception e){
            LogUtil.e("SignInActivity.java", "initData(行数：120)-->>" + "[]" + e);
        }

    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finishActivity();
    }

    @Override
    protected void setupInjector() {
        DaggerSignInMonthShowComponent.builder()
                .signInMonthModule(new SignInMonthModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getDaySuccess(String day, SignInInfo signInInfo) {

    }

    @Override
    public void getMonthSuccess(String date, SignInMonthInfo signInMonthInfo) {

    }

    @Override
    public void showUserInfo(User user) {

    }

    private void initPicker(int year,int month){
        try {
            // DPCManager is reached through getInstance, so its state outlives this activity. Its
            // cache is cleared before this screen's decor lists are registered.
            DPCManager.getInstance().cleanCache();
            DPCManager.getInstance().setDecorTR(normalDataList);
            DPCManager.getInstance().setDecorTL(abNormalDataList);
            datePicker.setDate(year, month);
            datePicker.setFestivalDisplay(true);
            datePicker.setTodayDisplay(true);
            datePicker.setHolidayDisplay(false);
            datePicker.setDeferredDisplay(false);
            datePicker.setMode(DPMode.SINGLE);
            datePicker.setDPDecor(new DPDecor() {
                @Override
                public void drawDecorTR(Canvas canvas, Rect rect, Paint paint, String date) {
                    super.drawDecorTR(canvas, rect, paint, date);
                    // The source rect passed to drawBitmap is null, so the whole bitmap is scaled
                    // to fill the cell's rect. The bitmap is decoded again on each draw call.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_yes_red);
                    canvas.drawBitmap(bitmap, null, rect, null);
                }

                @Override
                public void drawDecorTL(Canvas canvas, Rect rect, Paint paint, String date) {
                    super.drawDecorTL(canvas, rect, paint, date);
                    paint.setColor(Color.RED);
                    // The radius is rect.width() / 3 in integer arithmetic. For example, a
                    // 100-pixel-wide cell gives a radius of 33, centred in the cell.
                    canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 3, paint);
                }

                @Override
                public void drawDecorBG(Canvas canvas, Rect rect, Paint paint, String date) {
                    super.drawDecorBG(canvas, rect, paint, date);
                }
            });
            datePicker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
                @Override
                public void onDatePicked(String date) {
                    // The picker's date string is converted once for the toast and again for the
                    // day sent to getDayRecord.
                    showShortToast(DealDataUtil.getNormalDate(date));
                    presenter.getDayRecord(DealDataUtil.getNormalDate(date));
                }
            });
            datePicker.setOnDateChangeListener(new DatePicker.OnDateChangeListener() {
                @Override
                public void onMonthChange(int month) {
                    curMonth=month;
                    // The year part comes from curYear, so a month change reuses the stored year.
                    // The month goes through DealDataUtil.dealTime before it is joined with a
                    // dash.
                    presenter.getData(curYear+"-"+ DealDataUtil.dealTime(month+""));
                }

                @Override
                public void onYearChange(int year) {
                    curYear=year;
                    // A year change keeps the stored curMonth, so the month being shown is
                    // requested again for the new year.
                    presenter.getData(year+"-"+ DealDataUtil.dealTime(curMonth+""));
                }
            });
        }catch (Exception e){
            // Any failure while configuring the picker is only logged, and the remaining settings
            // after the failing call are skipped.
            LogUtil.e("SignInMonthActivity.java", "initPicker(行数：118)-->>" + "[]" + e);
        }

    }
}
