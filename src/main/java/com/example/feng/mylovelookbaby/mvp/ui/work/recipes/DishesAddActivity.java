/*
 * Lets a logged-in user pick one image and type a dish name, then submits them in two network
 * steps. initData reads the stored user and configures the shared ImagePicker for single-image,
 * camera-less, rectangular cropping. Tapping the image opens the picker with request code 103, and
 * onActivityResult keeps the first returned path in selectImage. Submit checks both inputs,
 * uploadImage sends the file as a multipart field, and only when that succeeds does dealImage post
 * an ADD_MENU request using the server's reply as the image address. Its success broadcasts RxBus
 * code 209 and closes the screen one second later.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.recipes;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.other.GlideImageLoader;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class DishesAddActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.dishes_image)
    ImageView dishesImage;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    PreferencesUtil preferenceUtil;
    User user;
    ImagePicker imagePicker;
    /**
     * Local path of the chosen picture; it stays null until the picker returns an item, and submit
     * refuses to upload while it is empty.
     */
    String selectImage;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_add_dishes;
    }

    @Override
    protected void initData() {
        titleTv.setText("添加菜品");
        preferenceUtil = new PreferencesUtil(this);
        user = preferenceUtil.getUser();
        if (MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
        }
        // The picker is obtained through getInstance, so these settings live on a shared instance
        // and remain in effect for any later picker use.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        int mWidth = 280;
        int mHeight = 280;
        // Converts density-independent units to pixels, so on a screen with density 2.0 the 280 dp
        // crop frame becomes 560 px; the int cast drops any fraction.
        mWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mWidth, getResources().getDisplayMetrics());
        mHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mHeight, getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(mWidth);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(mHeight);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        // The saved crop is scaled to 800 by 800 pixels whatever the on-screen frame size is.
        imagePicker.setOutPutX(800);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(800);//保存文件的高度。单位像素
    }

    @Override
    protected void setupInjector() {

    }


    @OnClick({R.id.submit_btn, R.id.dishes_image, R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                // The name is checked before the image, so with both missing only the name prompt
                // is shown and nothing is uploaded.
                if (MyCommonUtil.isEmpty(nameEdit)){
                    showShortToast("请填写菜品名");
                }else if ( MyCommonUtil.isEmpty(selectImage)){
                    showShortToast("请选择菜品图片");
                }else {
                    uploadImage();
                }
                break;
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.dishes_image:
                Intent intent = new Intent(getApplicationContext(), ImageGridActivity.class);
                // Request code 103 must match the check in onActivityResult, or the picked image
                // is ignored.
                startActivityForResult(intent, 103);
                break;
        }
    }
    /**
     * 发布
     */
    public void dealImage(String title, String images) {
        JSONObject jsonObject = new JSONObject();
        // The inner object is serialized to a string and nested under "object", so the server
        // receives a JSON string inside the JSON body.
        JSONObject object = new JSONObject();
        try {
            object.put("name", title);
            // images is the raw response body from the image upload.
            object.put("imageAddress", MyCommonUtil.getTextString(images));
            object.put("schoolId", user.getSchoolId());
            object.put("teacherId", user.getId());
            jsonObject.put("requestCode", "ADD_MENU");
            jsonObject.put("object", object.toString());
        } catch (Exception e) {
            LogUtil.e("SendClassNewsPresenter.java", "sendClassNews(行数：71)-->>[info, grdeImages, gradeId, type]" + e);
        }
        showProgress("处理中");
        OkGo.<String>post()
                .upJson(jsonObject)
                .execute(new MyCallback<String>(this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // Code 209 is the event DishesListActivity subscribes to in order to
                            // reload its dish list.
                            RxBus.getDefault().postWithCode(209, "发布成功");
                            // The one-second timer is bound to this activity's lifecycle, so it is
                            // dropped if the screen is destroyed first, and it is observed on the
                            // main thread because closing the activity touches the UI.
                            Flowable.timer(1, TimeUnit.SECONDS).compose(RxLifecycle.bind(DishesAddActivity.this).<Long>withFlowable())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                                    finishActivity();
                                }
                            });
                        } catch (Exception e) {
                            LogUtil.e("DishesAddActivity.java", "onSuccess(行数：155)-->>[s, call, response]" + e);
                        }
                    }
                });
    }

    /**
     * 上传图片
     */
    public void uploadImage() {
        showProgress("开始上传");
        String url = "http://203.0.113.13:9012/macs_kindy/api/menu/uploadMenuImage";
        OkGo.<String>post(url)
                .params("menuImage", new File(selectImage))
                .execute(new StringCallback() {
                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.upProgress(currentSize, totalSize, progress, networkSpeed);
                        // The library reports progress as a fraction from 0 to 1; for example
                        // 0.4567 becomes 45.67, truncated to 45 and shown as "45%".
                        int pro = (int) (progress * 100);
                        updateProgress(pro + "%");
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The dish name is read when the upload finishes, not when submit was
                        // tapped, so edits made during the upload are the ones sent.
                        dealImage(MyCommonUtil.getTextString(nameEdit), s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure dealImage never runs, so no dish is created from this
                        // attempt.
                        showSnackBar("上传失败");
                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold; a cancelled picker gives a different result code or no
        // data, leaving the current selection unchanged.
        if (data != null && resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == 103) {
            try {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (MyCommonUtil.isEmpty(images)){
                    showShortToast("您沒有选择图片");
                }else {
                    // Multi mode is off, so only the first item is used and it replaces any
                    // earlier selection.
                    selectImage = images.get(0).path;
                    ShowImageUtil.showNomalImage(this, selectImage, dishesImage);
                }
             } catch (Exception e) {
                LogUtil.e("AddBabyActivity.java", "onActivityResult(行数：149)-->>[requestCode, resultCode, data]" + e);

            }
        }
    }
}
