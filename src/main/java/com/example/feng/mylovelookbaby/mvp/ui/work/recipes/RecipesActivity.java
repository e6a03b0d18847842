/*
 * Shows a school's breakfast and lunch dishes for a chosen day, marks the days of a chosen month
 * that have recipes, and lets the user preview, upload, replace or delete the day's recipe table
 * image. initData loads the user, builds both dish grids and the calendar, then calls getMonthList
 * and getRecipesList. The month arrows and the year-month dialog move curTime and call
 * getMonthList, whose results mark calendar days and rebuild the calendar through initPicker;
 * picking a day sets selectDate and calls getRecipesList. getRecipesList fills
 * breakfastRecipesInfo, lunchRecipesInfo and mRecipesInfo, which the add-dish, upload and delete
 * actions then read.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.recipes;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.bumptech.glide.Glide;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.RecipesInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.RecipesListAdapter;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.other.GlideImageLoader;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.decoration.SpaceDecoration;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.uilibrary.date.bizs.calendars.DPCManager;
import com.example.uilibrary.date.bizs.decors.DPDecor;
import com.example.uilibrary.date.cons.DPMode;
import com.example.uilibrary.date.utils.DealDataUtil;
import com.example.uilibrary.date.views.DatePicker;
import com.example.uilibrary.ninergridview.ImageInfo;
import com.example.uilibrary.ninergridview.ImagePreviewActivity;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 营养食谱
 */
public class RecipesActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.go_backward_btn)
    ImageView goBackwardBtn;
    @BindView(R.id.select_date_btn)
    TextView selectDateBtn;
    @BindView(R.id.go_forward_btn)
    ImageView goForwardBtn;
    @BindView(R.id.add_breakfast_btn)
    ImageView addBreakfastBtn;
    @BindView(R.id.breakfast_rv)
    RecyclerView breakfastRv;
    @BindView(R.id.lunch_rv)
    RecyclerView lunchRv;
    @BindView(R.id.add_lunch_btn)
    ImageView addLunchBtn;
    @BindView(R.id.date_picker)
    DatePicker datePicker;
    @BindView(R.id.delete_menu_btn)
    TextView delete_menu_btn;
    /**
     * Shared by the table preview and the image picker launch; each use calls setClass first, so
     * the previous target never carries over.
     */
    private Intent intent = new Intent();
    /**
     * Reused for the breakfast launch and the preview; both clear it first so keys from an earlier
     * launch are not passed along.
     */
    private Bundle bundle = new Bundle();
    /**
     * One object reused on every reload: getRecipesList overwrites its big image URL and re-adds
     * it after clearing imageInfo, so imageInfo holds at most one entry.
     */
    private ImageInfo info = new ImageInfo();
    /**
     * Passed to ImagePreviewActivity with CURRENT_ITEM 0; it is empty when the selected day has no
     * recipe.
     */
    private ArrayList<ImageInfo> imageInfo = new ArrayList<>();

    @BindView(R.id.iv_recipes_table_icon)
    ImageView iv_recipes_table_icon;

    RecipesListAdapter recipesBreakfastAdapter;
    RecipesListAdapter recipesLunchAdapter;

    /**
     * The day sent with every recipe list and add request and handed to the dish screen; starts as
     * today and is replaced by each calendar pick.
     */
    String selectDate;
    /**
     * Set to today in initData and updated as the calendar pages change; in initData they feed the
     * first initPicker call and the month label.
     */
    int curMonth, curYear;
    int selectYear, selectMonth;
    /**
     * Drives the month label, the month query and the calendar page; the arrows reset it to the
     * first day of the new month at 01:01.
     */
    long curTime;
    /**
     * Day strings to mark on the calendar; getMonthList clears and refills it, then initPicker
     * hands it to DPCManager.
     */
    List<String> abNormalDataList = new ArrayList<>();
    PreferencesUtil preferenceUtil; //配置文件
    User user;

    /**
     * Single click handler for all bound buttons; add_menu_btn is bound here by id only and has no
     * field.
     */
    @OnClick({R.id.back_btn, R.id.select_date_btn, R.id.go_backward_btn, R.id.go_forward_btn, R.id.add_breakfast_btn, R.id.add_lunch_btn, R.id.add_menu_btn, R.id.delete_menu_btn, R.id.iv_recipes_table_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.select_date_btn:
                // The dialog allows January of two years before curTime's year up to December of
                // two years after it, so for year Y the range is Y-2 to Y+2.
                int teSelectYear = Integer.parseInt(DateUtil.getYYYY(curTime));
                TimePickerDialog dialogStart = new TimePickerDialog.Builder()
                        .setCallBack(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                // Only the month view and its marks are refreshed; selectDate is
                                // not touched, so the dish lists keep showing the previously
                                // picked day.
                                curTime = millseconds;
                                selectDateBtn.setText(DateUtil.getStrTime(DateUtil.FORMAT_YM, curTime));
                                getMonthList();
                            }
                        })
                        .setCancelStringId(getText(R.string.cancel) + "")
                        .setSureStringId("确定")
                        .setTitleStringId("选择时间")
                        .setYearText("年")
                        .setMonthText("月")
                        .setCyclic(false)
                        .setMinMillseconds(DateUtil.getStringToDate((teSelectYear - 2) + "-01-01 01:01"))
                        .setCurrentMillseconds(curTime)
                        .setMaxMillseconds(DateUtil.getStringToDate((teSelectYear + 2) + "-12-01 01:01"))
                        .setThemeColor(getResources().getColor(R.color.colorAccent))
                        .setType(Type.YEAR_MONTH)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.text_show))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorAccent))
                        .setWheelItemTextSize(12)
                        .build();
                dialogStart.show(getSupportFragmentManager(), "year_month");
                break;
            case R.id.go_backward_btn:
                int tempSelectYear = Integer.parseInt(DateUtil.getYYYY(curTime));
                int tempSelectMonth = Integer.parseInt(DateUtil.getMM(curTime));
                // Stepping back from month 1 wraps to month 12 of the previous year; any other
                // month just decreases by one.
                if (tempSelectMonth == 1) {
                    tempSelectMonth = 12;
                    tempSelectYear--;
                } else {
                    tempSelectMonth--;
                }
                curTime = DateUtil.getStringToDate(tempSelectYear + "-" + tempSelectMonth + "-01 01:01");
                selectDateBtn.setText(DateUtil.getStrTime(DateUtil.FORMAT_YM, curTime));
                getMonthList();
                break;
            case R.id.go_forward_btn:
                int tSelectYear = Integer.parseInt(DateUtil.getYYYY(curTime));
                int tSelectMonth = Integer.parseInt(DateUtil.getMM(curTime));
                // Stepping forward from month 12 wraps to month 1 of the next year; any other
                // month just increases by one.
                if (tSelectMonth == 12) {
                    tSelectMonth = 1;
                    tSelectYear++;
                } else {
                    tSelectMonth++;
                }
                curTime = DateUtil.getStringToDate(tSelectYear + "-" + tSelectMonth + "-01 01:01");
                selectDateBtn.setText(DateUtil.getStrTime(DateUtil.FORMAT_YM, curTime));
                getMonthList();
                break;
            case R.id.add_breakfast_btn:
                // Type 1 marks breakfast; breakfastRecipesInfo is null when the day has no
                // breakfast entry, and it is passed as is.
                bundle.clear();
                bundle.putInt("type", 1); //早餐
                bundle.putString("date", selectDate);
                bundle.putSerializable("recipes", breakfastRecipesInfo);
                openActivity(DishesListActivity.class, bundle);
                break;
            case R.id.add_lunch_btn:
                // Uses a fresh Bundle with type 2 for lunch instead of the shared bundle.
                Bundle lunchBundle = new Bundle();
                lunchBundle.putInt("type", 2);
                lunchBundle.putString("date", selectDate);
                lunchBundle.putSerializable("recipes", lunchRecipesInfo);
                openActivity(DishesListActivity.class, lunchBundle);
                break;
            case R.id.iv_recipes_table_icon:
                intent.setClass(this, ImagePreviewActivity.class);
                bundle.clear();
                bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, imageInfo);
                bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, 0);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
            case R.id.add_menu_btn:
                // Request code 106 is the one onActivityResult checks before uploading the picked
                // image.
                intent.setClass(this, ImageGridActivity.class);
                startActivityForResult(intent, 106);
                break;
            case R.id.delete_menu_btn:
                deleteRecipes();
                break;
        }
    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_recipes;
    }

    @Override
    protected void setupInjector() {
    }

    @Override
    protected void initData() {
        try {
            titleTv.setText("营养食谱");
            preferenceUtil = new PreferencesUtil(this);
            user = preferenceUtil.getUser();
            initImgPicker();

            // An empty user id triggers loginOutTime, but setup still carries on below.
            if (MyCommonUtil.isEmpty(user.getId())) {
                loginOutTime();
            }
            // For school type 2 the delete button is hidden, so deleteRecipes cannot be reached
            // from this screen.
            if (user.getSchoolType() == 2) {
                delete_menu_btn.setVisibility(View.GONE);
            }


            // Month and year come from today's date strings and curTime from the clock, so the
            // label, the calendar and the first month query all start on the current month.
            String start = DateUtil.getCurDateStr(DateUtil.FORMAT_MM);
            curMonth = Integer.parseInt(start);
            start = DateUtil.getCurDateStr(DateUtil.FORMAT_Y);
            curYear = Integer.parseInt(start);
            curTime = System.currentTimeMillis();
            selectYear = curYear;
            selectMonth = curMonth;
            selectDate = DateUtil.getCurDateStr(DateUtil.FORMAT_YMD);

            // Draws the calendar once with no marks; getMonthList calls initPicker again when its
            // results arrive.
            initPicker(curYear, curMonth);
            // The first label pads the month through dealTime, while the arrows and the dialog
            // format it with FORMAT_YM; getMonthList sends this text as its date.
            selectDateBtn.setText(curYear + "-" + DealDataUtil.dealTime(curMonth + ""));
            getMonthList();

            recipesBreakfastAdapter = new RecipesListAdapter(this);
            // A tap shows the dish's display text as a toast; a long press does nothing.
            recipesBreakfastAdapter.setOnItemClick(new RecipesListAdapter.OnItemClick() {
                @Override
                public void onItemClick(RecipesInfo.MenuInfo data, String show, int position) {
                    showShortToast(show);
                }

                @Override
                public void onItemLongClick(RecipesInfo.MenuInfo data, String show, int position) {

                }
            });
            // Five columns with spacing 2, the same as the lunch grid.
            breakfastRv.setLayoutManager(new MyGridLayoutManager(this, 5));
            breakfastRv.addItemDecoration(new SpaceDecoration(2));
            breakfastRv.setAdapter(recipesBreakfastAdapter);

            recipesLunchAdapter = new RecipesListAdapter(this);
            recipesLunchAdapter.setOnItemClick(new RecipesListAdapter.OnItemClick() {
                @Override
                public void onItemClick(RecipesInfo.MenuInfo data, String show, int position) {
                    showShortToast(show);
                }

                @Override
                public void onItemLongClick(RecipesInfo.MenuInfo data, String show, int position) {
                }
            });
            lunchRv.setLayoutManager(new MyGridLayoutManager(this, 5));
            lunchRv.addItemDecoration(new SpaceDecoration(2));
            lunchRv.setAdapter(recipesLunchAdapter);


            // Each RxBus event with code 210 reloads the selected day's recipes; the subscription
            // is bound to this activity's lifecycle.
            RxBus.getDefault().toObservableWithCode(210, String.class)
                    .compose(RxLifecycle.bind(this).<String>withObservable())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            getRecipesList();
                        }
                    });

            getRecipesList();
        } catch (Exception e) {
            LogUtil.e("SignInActivity.java", "initData(行数：120)-->>[]" + e);
        }

    }


    /**
     * 初始化日期选择器
     */
    private void initPicker(int year, int month) {
        try {
            DPCManager.getInstance().cleanCache();
            DPCManager.getInstance().setDecorT(abNormalDataList);//设置需要标记的日期
            datePicker.setDate(year, month);
            datePicker.setFestivalDisplay(false);
            datePicker.setTodayDisplay(true);
            datePicker.setHolidayDisplay(false);
            datePicker.setDeferredDisplay(false);
            //可设置MULTIPLE多选 SINGLE单选
            datePicker.setMode(DPMode.SINGLE);
            datePicker.setDPDecor(new DPDecor() {
                @Override
                public void drawDecorT(Canvas canvas, Rect rect, Paint paint, String data) {
                    super.drawDecorT(canvas, rect, paint, data);
                    paint.setColor(getResources().getColor(R.color.colorAccent));
                    // Marked days get a filled circle whose radius is one sixth of the cell width,
                    // e.g. a 60 px cell gives radius 10.
                    canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 6, paint);
                }
            });
            datePicker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
                @Override
                public void onDatePicked(String date) {
                    try {
                        // The picked string is split on '-' with year at index 0 and month at
                        // index 1; a bad format is caught and logged, and the list is not
                        // reloaded.
                        String[] temp = date.split("-");
                        selectYear = Integer.parseInt(temp[0]);
                        selectMonth = Integer.parseInt(temp[1]);
                        // selectDate is normalised through getNormalDate before the day's recipes
                        // are requested.
                        selectDate = DealDataUtil.getNormalDate(date);
                        getRecipesList();
                    } catch (Exception e) {
                        LogUtil.e("RecipesActivity.java", "onDatePicked(行数：231)-->>[date]" + e);
                    }
                }
            });
            datePicker.setOnDateChangeListener(new DatePicker.OnDateChangeListener() {
                @Override
                public void onMonthChange(int month) {
                    // Only curMonth and curYear follow calendar paging; curTime is unchanged, so
                    // the label and the month query stay on their own month.
                    curMonth = month;
                }

                @Override
                public void onYearChange(int year) {
                    curYear = year;
                }
            });
        } catch (Exception e) {
            LogUtil.e("RecipesActivity.java", "initPicker(行数：136)-->>[year, month]" + e);
        }

    }


    /**
     * 获取当月数据
     */
    private void getMonthList() {
        // The date sent is the label's text, so callers must update selectDateBtn before calling
        // this, as every caller does.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("requestCode", "FIND_ALL_BY_MONTH");
            jsonObject.put("schoolId", MyCommonUtil.getTextString("" + user.getSchoolId()));
            jsonObject.put("date", MyCommonUtil.getTextString(selectDateBtn));

        } catch (Exception e) {
            LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
        }
        // MyCallback turns the reply into a list of RecipesInfo; results go to onSuccess.
        OkGo.<List<RecipesInfo>>post().tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<List<RecipesInfo>>(this) {

                    @Override
                    public void onSuccess(List<RecipesInfo> recipesInfos, Call call, okhttp3.Response response) {
                        // Cleared first so marks from the previously shown month do not remain.
                        abNormalDataList.clear();
                        Observable
                                .fromIterable(recipesInfos)
                                .distinct(new Function<RecipesInfo, Long>() {
                                    @Override
                                    public Long apply(@NonNull RecipesInfo recipesInfo) throws Exception {
                                        return recipesInfo.getDate();
                                    }
                                })
                                .compose(RxLifecycle.bind(RecipesActivity.this).<RecipesInfo>withObservable())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<RecipesInfo>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        LogUtil.e("RecipesActivity.java", "onSubscribe(行数：343)-->>[d]");
                                    }

                                    @Override
                                    public void onNext(RecipesInfo recipesInfo) {
                                        LogUtil.e("RecipesActivity.java", "onNext(行数：348)-->>[recipesInfo]");
                                        // The timestamp is formatted as FORMAT_YMD, then converted
                                        // by DealDataUtil.toDate into the string form added to the
                                        // mark list.
                                        abNormalDataList.add(DealDataUtil.toDate(DateUtil.getStrTime(DateUtil.FORMAT_YMD, recipesInfo.getDate())));
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        LogUtil.e("RecipesActivity.java", "onError(行数：353)-->>[e]" + e);
                                    }

                                    @Override
                                    public void onComplete() {
                                        LogUtil.e("RecipesActivity.java", "onComplete(行数：359)-->>[]");
                                        // The calendar is rebuilt on curTime's year and month, so
                                        // it jumps to the month in the label; onError skips this,
                                        // leaving the old drawing in place.
                                        initPicker(Integer.parseInt(DateUtil.getYYYY(curTime)), Integer.parseInt(DateUtil.getMM(curTime)));
                                    }
                                });
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null ) {

            switch (resultCode) {
                case ImagePicker.RESULT_CODE_ITEMS:
                    if (requestCode == 106) {
                        //添加图片返回
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                        //  上传菜谱
                        uploadMenuImage(images.get(0).path);
                    }
                    break;
            }
        }
    }


    /**
     * 上传菜谱
     */
    public void uploadMenuImage(String path) {
        // Sends the image file under the multipart field "files"; the reply string is used as the
        // stored image address.
        PostRequest postRequest = OkGo.<String>post("http://203.0.113.1:9012/macs_kindy/api/recipe/uploadRecipeImage")
                .params("files", new File(path));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("onSuccess---", s);
                // An empty reply shows a generic error toast; otherwise the reply goes to
                // addRecipes to register it for selectDate.
                if (MyCommonUtil.isEmpty(s)) {
                    showShortToast(R.string.error_other);
                } else {
                    addRecipes(s);
                }

            }


            @Override
            public void onError(Call call, Response response, Exception e) {
                // Upload failures are only logged; no recipe is registered.
                super.onError(call, response, e);
                Log.e("onError----", String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * 登记菜谱
     *
     * @param image
     */
    public void addRecipes(String image) {

        // The recipe fields are built as one JSON object and sent as a string in the "object"
        // field of the outer request.
        JSONObject json = new JSONObject();//构建json对象
        JSONObject jsonObject = new JSONObject();
        try {
            json.put("schoolId", user.getSchoolId());
            json.put("address", image);
            json.put("date", selectDate);
            // When the day already has a recipe its id is included, so the request targets that
            // entry instead of creating a new one.
            if (mRecipesInfo != null) {
                json.put("id", mRecipesInfo.getId());
            }

            jsonObject.put("requestCode", "ADD_OR_UPDATE_RECIPE");
            jsonObject.put("object", json.toString());

        } catch (Exception e) {
            LogUtil.e("addRecipes.java", "getCourseList(行数：83)-->>[schoolName]" + e);
        }

        OkGo.<String>post().tag(getViewTag())
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // On success the day's list is reloaded, which also refreshes the table
                        // image.
                        showShortToast("添加成功");
                        getRecipesList();
                    }
                });
    }

    /**
     * 删除菜谱
     */
    public void deleteRecipes() {

        JSONObject jsonObject = new JSONObject();
        // With no recipe loaded for the day, nothing is sent and only a log line is written.
        if (mRecipesInfo == null) {
            Log.e("deleteRecipes  ", mRecipesInfo + "-----");
        } else {
            Log.e("deleteRecipes  ", mRecipesInfo.getId() + "-----");
            try {
                jsonObject.put("requestCode", "DELETE_RECIPE");
                // Only mRecipesInfo, the first entry of the last loaded list, is targeted,
                // whatever its type.
                jsonObject.put("recipesIds", mRecipesInfo.getId());

            } catch (Exception e) {
            }

            OkGo.<String>post().tag(getViewTag())
                    .upJson(jsonObject)
                    .execute(new MyCallback<String>(this) {
                        @Override
                        public void onSuccess(String reply, Call call, Response response) {
                            showShortToast("删除成功");
                            getRecipesList();
                        }
                    });
        }

    }


    /**
     * Set by getRecipesList: mRecipesInfo is the first returned entry, and the other two hold the
     * last entry of type 1 and type 2.
     */
    RecipesInfo mRecipesInfo;
    RecipesInfo breakfastRecipesInfo;
    RecipesInfo lunchRecipesInfo;

    /**
     * 获取食谱列表
     */
    private void getRecipesList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "GET_RECIPES_LIST");
            jsonObject.put("schoolId", user.getSchoolId());
            jsonObject.put("date", selectDate);

        } catch (Exception e) {
            LogUtil.e("getRecipesList", "getData(行数：83)-->>[schoolName]" + e);
        }
        OkGo.<List<RecipesInfo>>post().tag(getViewTag())
                .upJson(jsonObject)
                .execute(new MyCallback<List<RecipesInfo>>(this) {

                    @Override
                    public void onSuccess(List<RecipesInfo> recipesInfos, Call call, okhttp3.Response response) {
                        Log.e("mRecipesInfo =", recipesInfos.size() + "--");
                        // Stays empty when the day has no recipe; in that case imageInfo also
                        // stays empty.
                        String imageAddress = "";
                        // All three are reset before the scan so a day with no entries does not
                        // keep the previous day's recipes.
                        mRecipesInfo = null;
                        breakfastRecipesInfo = null;
                        lunchRecipesInfo = null;
                        for (RecipesInfo recipes : recipesInfos) {
                            // Later entries of the same type overwrite earlier ones, so the last
                            // breakfast and the last lunch win.
                            if (recipes.getType() == 1) {
                                breakfastRecipesInfo = recipes;
                            } else if (recipes.getType() == 2) {
                                lunchRecipesInfo = recipes;
                            }
                        }
                        // An adapter gets null when its meal is missing for the day.
                        recipesBreakfastAdapter.setNewData(breakfastRecipesInfo == null ? null : breakfastRecipesInfo.getRelation());
                        recipesLunchAdapter.setNewData(lunchRecipesInfo == null ? null : lunchRecipesInfo.getRelation());
                        //清空一下
                        imageInfo.clear();
                        if (recipesInfos.size() > 0) {
                            // The first entry, of any type, supplies the table image address and
                            // the id used by add and delete.
                            mRecipesInfo = recipesInfos.get(0);
                            imageAddress = mRecipesInfo.getAddress();
                            Log.e("mRecipesInfo =", "http://203.0.113.1:9012/macs_kindy/menuImage/" + imageAddress);
                            info.setBigImageUrl("http://203.0.113.1:9012/macs_kindy/menuImage/" + imageAddress);
                            imageInfo.add(info);
                        }
                        // The table image is loaded on every reload; if the load fails, ic_app is
                        // shown.
                        Glide.with(RecipesActivity.this).load("http://203.0.113.1:9012/macs_kindy/menuImage/" + imageAddress).error(R.mipmap.ic_app).into(iv_recipes_table_icon);
                        Log.e("MyCallback", recipesInfos.toString());
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here makes changes made in screens opened from this one appear on return.
        getRecipesList();
    }


    /**
     * 初始化图片选择器
     */
    public void initImgPicker() {
        // ImagePicker is a shared instance, so these settings also apply to other screens that use
        // it.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //是否显示拍照按钮
        // Multi-select is on with a limit of two images, though onActivityResult uploads only the
        // first.
        imagePicker.setSelectLimit(2);                       //选中数量限制
        imagePicker.setMultiMode(true);                      //多选
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        Integer w = getResources().getDisplayMetrics().widthPixels;//屏幕宽
        Integer h = getResources().getDisplayMetrics().heightPixels;//屏幕高
        // Crop box and output size both equal the screen size in pixels, e.g. a 1080 by 1920
        // screen gives a 1080 by 1920 rectangle and file.
        imagePicker.setFocusWidth(w);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(h);                       //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(w);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(h);

    }
}
