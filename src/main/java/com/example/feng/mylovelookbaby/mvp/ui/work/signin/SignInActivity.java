/*
 * Runs a daily attendance screen. It gets one position fix from the Baidu location SDK, centres
 * the Baidu map on it and sends the coordinates to the presenter. The getDataSuccess view callback
 * stores the school configuration and today's record, turns the configured start and end clock
 * times into today's epoch milliseconds, draws the school's circle and fills the start and end
 * panels. A one-second timer keeps the phase label and clock current. Clicks choose a punch status
 * from distance and time, ask for confirmation on unusual statuses, and pass the result to the
 * presenter.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerSignInComponent;
import com.example.feng.mylovelookbaby.inject.module.SignInModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.signin.SignInContract;
import com.example.feng.mylovelookbaby.mvp.model.SignInInfo;
import com.example.feng.mylovelookbaby.mvp.model.SignInNeedInfo;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.uilibrary.button.WaveButton;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SignInActivity extends BaseActivity implements SignInContract.View {

    /**
     * Filled by setupInjector through the Dagger component. initData, the click handlers and the
     * location listener all call it, so it must be injected before any of them run.
     */
    @Inject
    SignInContract.Presenter presenter;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.map)
    MapView mapView;
    /**
     * Replaced with a new client each time initMap runs, so a relocation request gets a fresh
     * client that is set up and started by initLocation. onDestroy stops the client held at that
     * moment.
     */
    LocationClient mLocClient;
    /**
     * One listener instance is registered on every client that initMap creates, so all fixes go
     * through the same onReceiveLocation.
     */
    MySecondLocationListenner myListener = new MySecondLocationListenner();
    BaiduMap baiduMap = null;

    BitmapDescriptor mCurrentMarker;
    @BindView(R.id.again_location_btn)
    TextView againLocationBtn;
    /**
     * Set only when a GPS or network fix arrives. While it is null, the sign-in and both update
     * buttons show a relocate toast and return before any status logic runs.
     */
    BDLocation curLocation = null;

    @BindView(R.id.sign_in_btn)
    RelativeLayout signInBtn;
    @BindView(R.id.wave_btn)
    WaveButton waveBtn;

    @BindView(R.id.cur_address_tv)
    TextView curAddressTv;
    @BindView(R.id.time_tv)
    TextView timeTv;

    @BindView(R.id.work_label)
    ImageView workLabel;
    @BindView(R.id.work_address_ll)
    LinearLayout workAddressLl;
    @BindView(R.id.work_address_tv)
    TextView workAddressTv;
    @BindView(R.id.work_update_btn)
    TextView workUpdateBtn;
    @BindView(R.id.work_time_tv)
    TextView workTimeTv;

    @BindView(R.id.rest_label)
    ImageView restLabel;
    @BindView(R.id.rest_address_ll)
    LinearLayout restAddressLl;
    @BindView(R.id.rest_address_tv)
    TextView restAddressTv;
    @BindView(R.id.rest_update_btn)
    TextView restUpdateBtn;
    @BindView(R.id.rest_time_tv)
    TextView restTimeTv;

    @BindView(R.id.request_work_time_tv)
    TextView requestWorkTimeTv;
    @BindView(R.id.request_rest_time_tv)
    TextView requestRestTimeTv;

    @BindView(R.id.sign_tab_btn)
    LinearLayout signTabBtn;
    @BindView(R.id.sign_tab_image)
    ImageView signTabImage;
    @BindView(R.id.statistics_tab_image)
    ImageView statisticsTabImage;
    @BindView(R.id.statistics_tab_btn)
    LinearLayout statisticsTabBtn;

    @BindView(R.id.sign_in_type_tv)
    TextView signInTypeTv;
    @BindView(R.id.sign_in_time_tv)
    TextView signInTimeTv;

    /**
     * Set by getDataSuccess. The click handlers read its school config for workScope and distance
     * on every punch decision.
     */
    SignInNeedInfo signInNeedInfo;
    /**
     * Today's attendance record as delivered to getDataSuccess. It may be null, which
     * getDataSuccess treats as phase 0 and the end-punch paths treat as start status 5.
     */
    SignInInfo signInInfo;
    /**
     * Today's required start and end times in epoch milliseconds, built in getDataSuccess from
     * today's date string, a space and the configured clock text. Both stay -1 until that callback
     * has run.
     */
    long requestWorkTime = -1, requestRestTime = -1;

    /**
     * 当前状态，1，正常，2，迟到，3，早退，4外勤，5缺卡
     */
    String[] works = {"缺卡", "正常", "迟到", "早退", "外勤"};
    /**
     * 签到状态：0：上班，1：下班，2：完成
     */
    String[] signInTypes = {"上班", "下班", "完成"};
    /**
     * Index into signInTypes. 0 waits for the start punch, 1 waits for the end punch, 2 means both
     * are recorded. Only 0, 1 and 2 are ever assigned, so the timer's array lookup stays in range.
     */
    int signInType = 0;

    /**
     * Holds the timer subscription from initData. The RxLifecycle binding ends that stream along
     * with the activity.
     */
    Disposable disposable;

    @Override
    protected int setRootViewId() {
        // Layout that BaseActivity inflates for this screen.
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initData() {
        // A failure at any step is logged and the remaining steps are skipped. For example, an
        // exception from the presenter means the timer never starts and the map is never located.
        try {
            titleTv.setText(R.string.sign_in);
            presenter.initData();
            timeTv.setText(DateUtil.getCurDateStr(DateUtil.FORMAT_YMD_CN));
            // Starts in the start-punch phase. getDataSuccess later raises it when today's record
            // already holds punches.
            signInType = 0;
            // Emits first after one second and then once per second on the main thread, so the
            // views can be touched directly inside accept.
            disposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                    .compose(RxLifecycle.bind(this).withObservable())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(@NonNull Long aLong) throws Exception {
                            long curTime = System.currentTimeMillis();
                            // Once the clock passes today's end time, a screen still in phase 0
                            // moves to phase 1. The timer never moves the phase back and never
                            // sets 2. For example, with an end time of 18:00, the first tick after
                            // 18:00:00 turns 0 into 1.
                            if (curTime > requestRestTime && signInType < 1) signInType = 1;
                            signInTypeTv.setText(signInTypes[signInType]);
                            signInTimeTv.setText(DateUtil.getCurDateStr(DateUtil.FORMAT_HM));
                            // The punch button disappears once both punches exist and reappears
                            // whenever getDataSuccess lowers the phase again.
                            if (signInType == 2) {
                                signInBtn.setVisibility(View.GONE);
                            } else {
                                signInBtn.setVisibility(View.VISIBLE);
                            }
                        }
                    });

            // Begins the location request after the timer is running. The progress dialog shown
            // inside initMap stays up until getDataSuccess runs with isNeed true.
            initMap();
        } catch (Exception e) {
            LogUtil.e("SignInActivity.java", "initData(行数：120)-->>[]" + e);
        }
    }

    @Override
    protected void setupInjector() {
        // Builds the component around a SignInModule that receives this view, then injects the
        // presenter field.
        DaggerSignInComponent.builder()
                .signInModule(new SignInModule(this)).build().inject(this);
    }

    @OnClick({R.id.back_btn, R.id.again_location_btn, R.id.work_update_btn,
            R.id.statistics_tab_btn, R.id.sign_in_btn, R.id.rest_update_btn, R.id.cur_address_tv,
            R.id.sign_tab_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cur_address_tv:
                // Shows the full address only when a fix carrying an address exists. Otherwise the
                // tap does nothing.
                if (curLocation != null && curLocation.getAddress() != null) {
                    Address address = curLocation.getAddress();
                    showShortToast("当前位置：" + address.province + address.city + address.district +
                            address.street + address.streetNumber);
                }
                break;
            case R.id.sign_in_btn:
                if (curLocation == null) {
                    showShortToast("请重新定位");
                    return;
                }
                // The time is read once at the click, and the dialog callbacks capture it. A
                // confirmed punch therefore carries the click time, not the confirm time.
                long curTime = System.currentTimeMillis();
                // Start punch. Status codes follow the works comment: 1 normal, 2 late, 4 out of
                // the area.
                if (signInType == 0) {
                    // The punch counts as out of the area when the config's workScope, which
                    // getDataSuccess also uses as the circle radius, is not greater than its
                    // distance. Equal values count as out, so a scope of 500 with a distance of
                    // 500 asks for an out-of-area punch.
                    if (signInNeedInfo.getSchoolConfig().getWorkScope() <= signInNeedInfo.getSchoolConfig().getDistance()) {//外勤
                        new ShowDialogUtil(this).showDialog("您确定要打外勤卡吗？", null,
                                new OnDialogSelectListener.OnSubmitListener() {
                                    @Override
                                    public void onSubmitListener() {
                                        presenter.signInWork(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS, curTime), 4);
                                    }
                                });
                    } else {
                        // Late only when the time is strictly after requestWorkTime. A click at
                        // exactly the start time falls to the normal branch.
                        if (curTime > requestWorkTime) {//迟到
                            new ShowDialogUtil(this).showDialog("您确定要打迟到卡吗？", null,
                                    new OnDialogSelectListener.OnSubmitListener() {
                                        @Override
                                        public void onSubmitListener() {
                                            presenter.signInWork(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS, curTime), 2);
                                        }
                                    });
                        } else {
                            // An on-time start punch is sent at once, without a dialog.
                            presenter.signInWork(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS, curTime), 1);
                        }
                    }
                } else if (signInType == 1) {
                    int workstatus = 5;
                    if (signInInfo != null) {
                        workstatus = signInInfo.getWorkStatus();
                    }
                    if (signInNeedInfo.getSchoolConfig().getWorkScope() <= signInNeedInfo.getSchoolConfig().getDistance()) {//外勤
                        // Copied into an effectively final local so that the anonymous listener
                        // can capture it, as Java requires.
                        int finalWorkstatus = workstatus;
                        new ShowDialogUtil(this).showDialog("您确定要打外勤卡吗？", null,
                                new OnDialogSelectListener.OnSubmitListener() {
                                    @Override
                                    public void onSubmitListener() {
                                        presenter.signInRest(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS, curTime), 4, finalWorkstatus);
                                    }
                                });
                    } else {
                        // Early only when the time is strictly before requestRestTime. A click at
                        // or after the end time is a normal end punch.
                        if (curTime < requestRestTime) {//早退
                            int finalWorkstatus = workstatus;
                            new ShowDialogUtil(this).showDialog("您确定要打早退卡吗？", null,
                                    new OnDialogSelectListener.OnSubmitListener() {
                                        @Override
                                        public void onSubmitListener() {
                                            presenter.signInRest(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS, curTime), 3, finalWorkstatus);
                                        }
                                    });
                        } else {
                            // A normal end punch is sent at once with status 1 and the start
                            // status.
                            presenter.signInRest(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS, curTime), 1, workstatus);
                        }
                    }
                }
                break;
            case R.id.statistics_tab_btn:
                // Opens the monthly statistics screen without finishing this one.
                openActivity(SignInMonthActivity.class);
                break;
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.again_location_btn:
                // Rebuilds the location client and requests a new single fix, with the progress
                // dialog shown again.
                initMap();
                break;
            // Repeats the start-punch rules for an already recorded start punch. Here the
            // timestamp is read inside each callback, so a confirmed punch carries the confirm
            // time.
            case R.id.work_update_btn:
                if (curLocation == null) {
                    showShortToast("请重新定位");
                    return;
                }
                // Uses the same workScope against distance test as the start punch, with the same
                // tie going to out of the area.
                if (signInNeedInfo.getSchoolConfig().getWorkScope() <= signInNeedInfo.getSchoolConfig().getDistance()) {//外勤
                    new ShowDialogUtil(this).showDialog("您确定要打外勤卡吗？", null,
                            new OnDialogSelectListener.OnSubmitListener() {
                                @Override
                                public void onSubmitListener() {
                                    presenter.signInWork(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS, System.currentTimeMillis()), 4);
                                }
                            });
                } else {
                    if (System.currentTimeMillis() > requestWorkTime) {//迟到
                        new ShowDialogUtil(this).showDialog("您确定要打迟到卡吗？", null,
                                new OnDialogSelectListener.OnSubmitListener() {
                                    @Override
                                    public void onSubmitListener() {
                                        presenter.signInWork(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS, System.currentTimeMillis()), 2);
                                    }
                                });
                    } else {
                        presenter.signInWork(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS, System.currentTimeMillis()), 1);
                    }
                }
                break;
            // Repeats the end-punch rules for an already recorded end punch, with the start status
            // taken from the record or defaulting to 5.
            case R.id.rest_update_btn:
                if (curLocation == null) {
                    showShortToast("请重新定位");
                    return;
                }
                int workstatus = 5;
                if (signInInfo != null) {
                    workstatus = signInInfo.getWorkStatus();
                }
                // An out-of-area end punch keeps the recorded start status alongside status 4.
                if (signInNeedInfo.getSchoolConfig().getWorkScope() <= signInNeedInfo.getSchoolConfig().getDistance()) {//外勤
                    int finalWorkstatus = workstatus;
                    new ShowDialogUtil(this).showDialog("您确定要打外勤卡吗？", null,
                            new OnDialogSelectListener.OnSubmitListener() {
                                @Override
                                public void onSubmitListener() {
                                    presenter.signInRest(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS, System.currentTimeMillis()), 4, finalWorkstatus);
                                }
                            });
                } else {
                    // The timestamp is read when the click is handled and again in the callback,
                    // so the early test and the sent time can differ.
                    if (System.currentTimeMillis() < requestRestTime) {//早退
                        int finalWorkstatus = workstatus;
                        new ShowDialogUtil(this).showDialog("您确定要打早退卡吗？", null,
                                new OnDialogSelectListener.OnSubmitListener() {
                                    @Override
                                    public void onSubmitListener() {
                                        presenter.signInRest(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS, System.currentTimeMillis()), 3, finalWorkstatus);
                                    }
                                });
                    } else {
                        presenter.signInRest(signInInfo, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS, System.currentTimeMillis()), 1, workstatus);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the map's location layer and then starts a fresh single location request. Any
     * failure is logged, and the progress dialog stays up.
     */
    private void initMap() {
        try {
            showProgress("定位中");
            mapView.showZoomControls(false);
            baiduMap = mapView.getMap();
            // The location layer has to be enabled for the setMyLocationData calls in the listener
            // to show the position.
            baiduMap.setMyLocationEnabled(true);
            baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker));
            // Built on the application context, so the client does not hold this activity.
            mLocClient = new LocationClient(getApplication());
            mLocClient.registerLocationListener(myListener);
            initLocation();

            // Map taps are ignored. Returning false from onMapPoiClick leaves POI taps unhandled.
            baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {

                }

                @Override
                public boolean onMapPoiClick(MapPoi mapPoi) {
                    return false;
                }
            });
        } catch (Exception e) {
            LogUtil.e("SignInActivity.java", "initMap(行数：80)-->>[]" + e);
        }
    }

    /**
     * Applies the options before start, as the client needs. Because each start yields one fix,
     * relocation always goes through initMap again.
     */
    private void initLocation() {
        try {
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy
            );//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
            option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
            option.setScanSpan(0);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
            option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
            option.setOpenGps(true);//可选，默认false,设置是否使用gps
            option.setLocationNotify(false);//可选，默认false，设置是否当gps有效时按照1S1次频率输出GPS结果
            option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
            option.setIsNeedLocationPoiList(false);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
            option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个service，并放到了独立进程。
            option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
            option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要
            // Options take effect only when applied before the start call on the next line.
            mLocClient.setLocOption(option);
            mLocClient.start();
        } catch (Exception e) {
            LogUtil.e("SignInActivity.java", "initLocation(行数：129)-->>[]" + e);
        }
    }

    @Override
    public void getDataSuccess(SignInNeedInfo signInNeedInfo, SignInInfo signInInfo, boolean isNeed) {
        this.signInNeedInfo = signInNeedInfo;
        this.signInInfo = signInInfo;
        // Joins today's date in FORMAT_YMD with a space and the configured start text, then parses
        // the result back into epoch milliseconds. The end time is built the same way on the next
        // line.
        requestWorkTime = DateUtil.getStringToDate(DateUtil.getCurDateStr(DateUtil.FORMAT_YMD) + " " + signInNeedInfo.getSchoolConfig().getWorkTime());
        requestRestTime = DateUtil.getStringToDate(DateUtil.getCurDateStr(DateUtil.FORMAT_YMD) + " " + signInNeedInfo.getSchoolConfig().getOffWorkTime());
        LatLng ll = new LatLng(signInNeedInfo.getSchool().getLatitude(), signInNeedInfo.getSchool().getLongitude());
        // The circle's radius is workScope around the school's coordinates. It is the same value
        // the click handlers compare against distance.
        OverlayOptions polygonOption = new CircleOptions()
                .center(ll)
                .radius(signInNeedInfo.getSchoolConfig().getWorkScope())
                .stroke(new Stroke(5, 0xAA00FF00))
                .fillColor(0x28ff9f19);
        // These overlays must be added after the listener's baiduMap.clear, which removes every
        // overlay. They appear again only when this method runs.
        baiduMap.addOverlay(polygonOption);
        baiduMap.addOverlay(new MarkerOptions().position(ll)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.ic_mark_school)));

        // A start punch counts only when its time is non-null and positive. Status 4 hides the
        // address row, status 1 hides the update button, and any other status leaves re-punching
        // open.
        if (signInInfo != null && signInInfo.getWorkTime() != null && signInInfo.getWorkTime() > 0) {//已打卡
            workAddressLl.setVisibility(signInInfo.getWorkStatus() == 4 ? View.INVISIBLE : View.VISIBLE);
            workUpdateBtn.setVisibility(signInInfo.getWorkStatus() == 1 ? View.GONE : View.VISIBLE);
            workAddressTv.setText(MyCommonUtil.getTextString(signInNeedInfo.getSchool().getAddress()));
            workTimeTv.setText(works[signInInfo.getWorkStatus()] + "打卡 " + DateUtil.getStrTime(DateUtil.FORMAT_HM, signInInfo.getWorkTime()));
            requestWorkTimeTv.setText("(上班时间 " + DateUtil.getStrTime(DateUtil.FORMAT_HM, requestWorkTime) + ")");
            // A recorded start punch moves the screen to the end-punch phase.
            signInType = 1;
        } else {
            workAddressLl.setVisibility(View.INVISIBLE);
            workUpdateBtn.setVisibility(View.GONE);
            workTimeTv.setText("上班时间 " + signInNeedInfo.getSchoolConfig().getWorkTime());
            requestWorkTimeTv.setText("");
        }
        // The end panel follows the same rules using the end status and end time. A recorded end
        // punch sets phase 2, even when no start punch exists.
        if (signInInfo != null && signInInfo.getOffWorkTime() != null && signInInfo.getOffWorkTime() > 0) {
            restAddressLl.setVisibility(signInInfo.getWorkStatus() == 4 ? View.INVISIBLE : View.VISIBLE);
            restAddressTv.setText(MyCommonUtil.getTextString(signInNeedInfo.getSchool().getAddress()));
            restUpdateBtn.setVisibility(signInInfo.getOffWorkStatus() == 1 ? View.GONE : View.VISIBLE);
            restTimeTv.setText(works[signInInfo.getOffWorkStatus()] + "打卡 " + DateUtil.getStrTime(DateUtil.FORMAT_HM, signInInfo.getOffWorkTime()));
            requestRestTimeTv.setText("(下班时间 " + DateUtil.getStrTime(DateUtil.FORMAT_HM, requestRestTime) + ")");
            signInType = 2;
        } else {
            restAddressLl.setVisibility(View.INVISIBLE);
            restUpdateBtn.setVisibility(View.GONE);
            restTimeTv.setText("下班时间 " + signInNeedInfo.getSchoolConfig().getOffWorkTime());
            requestRestTimeTv.setText("");
        }
        // Without any record the phase returns to 0, which overrides both branches above.
        if (signInInfo == null) signInType = 0;

        // isNeed true closes the progress dialog opened by initMap. isNeed false shows the success
        // toast instead.
        if (isNeed) {
            stopProgress();
        } else {
            showShortToast("打卡成功");
        }
    }

    @Override
    public void signInWorkSuccess(String workTime, int workStatus) {
        try {
            presenter.getCurDayRecord(signInNeedInfo, false);
        } catch (Exception e) {
            LogUtil.e("SignInActivity.java", "signInWorkSuccess(行数：312)-->>[workTime, workStatus]" + e);
        }
    }

    //定位SDK监听函数
    public class MySecondLocationListenner implements BDLocationListener {
        /**
         * Handles each fix from the location client. Fixes that arrive after onDestroy are dropped
         * because mapView is null by then.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //  mapView 销毁后不在处理新接收的位置
            if (location == null || mapView == null)
                return;
            // Only GPS and network fixes update the screen and reach the presenter. Every other
            // result type only shows a toast.
            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                try {
                    curLocation = location;
                    // Clearing removes the previous fix's overlays and also the school circle and
                    // marker drawn by getDataSuccess.
                    baiduMap.clear();
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                            .direction(location.getDirection()).latitude(location.getLatitude())
                            .longitude(location.getLongitude()).build();
                    baiduMap.setMyLocationData(locData);
                    LatLng ll = new LatLng(location.getLatitude(),
                            location.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    // Centres the map on the fix at zoom 17, with the camera change animated.
                    builder.target(ll).zoom(17.0f);
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                    String curAddress = null;
                    // curLocation was just set to this fix, so this test in practice checks
                    // whether the fix carries an address.
                    if (curLocation != null && curLocation.getAddress() != null) {
                        Address address = curLocation.getAddress();
                        curAddress = "当前位置：" + address.province + address.city + address.district +
                                address.street + address.streetNumber;
                    }
                    curAddressTv.setText(MyCommonUtil.getTextString(curAddress));

                    // Sends the fix's coordinates to the presenter. This call is skipped when any
                    // earlier step in the try block throws.
                    presenter.getData(location.getLatitude(), location.getLongitude());
                } catch (Exception e) {
                    LogUtil.e("SignInActivity.java", "onReceiveLocation(行数：163)-->>[location]" + e);
                }
                // Runs after the try block, so the coordinates are logged even when the screen
                // update failed.
                LogUtil.e("SignInActivity.java", "onReceiveLocation(行数：166)-->>[location]  longitude " + location.getLongitude() + "  ,latitude " + location.getLatitude());
            } else {
                // Each listed result code gets its own toast, and every other code gets the
                // generic failure toast.
                if (location.getLocType() == 66) {
                    showShortToast("请检查网络后，重试");
                } else if (location.getLocType() == 167) {
                    showShortToast("服务端网络定位失败，请移动位置或稍后重试");
                } else if (location.getLocType() == 63) {
                    showShortToast("网络不通导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == 62) {
                    showShortToast("未授予定位权限");
                } else {
                    showShortToast("定位失败");
                }
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    @Override
    protected void onPause() {
        // mapView is checked for null because onDestroy sets it to null. The ripple animation
        // stops while the screen is hidden.
        if (mapView != null) mapView.onPause();

        waveBtn.stopRipple();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resumes the map view and restarts the ripple started through stratRipple.
        if (mapView != null) mapView.onResume();
        waveBtn.stratRipple();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        try {
            mLocClient.stop();
            baiduMap.setMyLocationEnabled(false);
            mapView.onDestroy();
        } catch (Exception e) {
            LogUtil.e("SignInActivity.java", "onDestroy(行数：135)-->>[]" + e);
        }
        super.onDestroy();
        // Setting mapView to null is what makes the listener ignore fixes that arrive late.
        mapView = null;
    }
}
