/*
 * Shows a QR code for inviting parents into the user's default class, with the class name and
 * phone beside it. initData loads the user from preferences and stops early in two cases: no user
 * or id (loginOutTime) and no default class (toast and finish). Otherwise it fills the labels and
 * encodes the grade id, phone and a fixed trailing segment into a 500×500 QR image that carries
 * the class logo. The save button is hidden, and clicking it does nothing.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.work.WorkFragment;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

/**
 * 我的----邀请码
 */

public class TwoCodeActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.save_btn)
    TextView saveBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.class_name_tv)
    TextView classNameTv;
    @BindView(R.id.code_image)
    ImageView codeImage;
    @BindView(R.id.back_btn)
    ImageView backBtn;

    User user;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_two_code;
    }

    @Override
    protected void initData() {
        titleTv.setText("邀请家长");
        // Instance is created before the static getUser call and then discarded.
        new PreferencesUtil(this);
        user = PreferencesUtil.getUser();
        saveBtn.setVisibility(View.GONE);

        // Both checks return early, so the labels and QR code are only built for a user with an id
        // and a default class.
        if(user == null || MyCommonUtil.isEmpty(user.getId())) {
            loginOutTime();
            return;
        }

        if (MyCommonUtil.isEmpty(user.getDefaultGradeId())) {
            showShortToast("您没有加入任何班级");
            finishActivity();
            return;
        }
        // Class name comes from a static field of WorkFragment, so it shows whatever value that
        // field holds at this moment.
        classNameTv.setText(MyCommonUtil.getTextString(WorkFragment.SELECT_CLASS));

        phoneTv.setText(MyCommonUtil.getTextString(user.getPhone()));

        //获取二维码
        Bitmap logo = BitmapFactory.decodeResource(getResources(),R.mipmap.ic_class_head);
        // Payload is comma-joined: grade id, phone, then a fixed segment, e.g. grade "g1" and
        // phone "p1" give "g1,p1,<fixed text>"; the image is 500 by 500 pixels with the logo
        // overlaid.
        Bitmap bitmap = EncodingUtils.createQRCode(user.getDefaultGradeId()+","+user.getPhone()+",草hi阿UFO啊付红爱哈佛哎呀呀欢迎欢迎会有更好i草hi阿UFO啊付红爱哈佛哎呀呀欢迎欢迎会有更好i草hi阿UFO啊付红爱哈佛哎呀呀欢迎欢迎会有更好i草hi阿",500,500,logo);
        codeImage.setImageBitmap(bitmap);

    }

    @Override
    protected void setupInjector() {

    }

    @OnClick({R.id.back_btn, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.save_btn:
                // No action; the button is hidden in initData anyway.
                break;
        }
    }
}
