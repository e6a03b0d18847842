/*
 * Lets the user change their password using three fields (old, new, repeat), each with a clear
 * button and a show/hide toggle. setupInjector builds a Dagger component around a SettingModule
 * holding this activity, which fills presenter. A submit click validates the fields locally and
 * hands old and new text to presenter.updateUserPassword. showInfo is the success callback and
 * closes the screen, so injection must happen before any submit click.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerSettingPWComponent;
import com.example.feng.mylovelookbaby.inject.module.SettingModule;
import com.example.feng.mylovelookbaby.mvp.domain.init.setting.SettingContract;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.other.MyTextWatcher;
import com.example.uilibrary.utils.MyCommonUtil;

import javax.inject.Inject;

/**
 * 用户---密码修改
 */

public class PasswordUpdateActivity extends BaseActivity  implements SettingContract.View{

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.password_old_edit)
    EditText passwordOldEdit;
    @BindView(R.id.password_new_edit)
    EditText passwordNewEdit;
    @BindView(R.id.password_repeat_edit)
    EditText passwordRepeatEdit;


    @BindView(R.id.password_old_control_btn)
    ImageView passwordOldControlBtn;

    @BindView(R.id.password_new_control_btn)
    ImageView passwordNewControlBtn;

    @BindView(R.id.password_repeat_control_btn)
    ImageView passwordRepeatControlBtn;

    @BindView(R.id.clean_password_old_btn)
    ImageView cleanPasswordOldBtn;
    @BindView(R.id.clean_password_new_btn)
    ImageView cleanPasswordNewBtn;
    @BindView(R.id.clean_password_repeat_btn)
    ImageView cleanPasswordRepeatBtn;


    @BindView(R.id.submit_btn)
    TextView submitBtn;

    /**
     * Filled by setupInjector; stays null until that runs.
     */
    @Inject
    SettingContract.Presenter  presenter;


    @Override
    protected int setRootViewId() {
        return R.layout.activity_password_update;
    }

    @Override
    protected void initData() {
        titleTv.setText("修改密码");

        // Each field's watcher is given that field's clear button.
        passwordOldEdit.addTextChangedListener(new MyTextWatcher(cleanPasswordOldBtn));
        passwordNewEdit.addTextChangedListener(new MyTextWatcher(cleanPasswordNewBtn));
        passwordRepeatEdit.addTextChangedListener(new MyTextWatcher(cleanPasswordRepeatBtn));
    }

    @Override
    protected void setupInjector() {
        // The module receives this activity as its argument; inject then assigns the presenter
        // field.
        DaggerSettingPWComponent.builder().settingModule(new SettingModule(this)).build().inject(this);
    }


    @OnClick({R.id.back_btn, R.id.clean_password_old_btn, R.id.password_old_control_btn,
            R.id.password_new_control_btn, R.id.clean_password_new_btn,
            R.id.clean_password_repeat_btn, R.id.password_repeat_control_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        hideKeyboard(view);
        switch (view.getId()) {
            // Checks in order old, new, repeat and reports only the first empty one; then the
            // repeat must equal the new text, e.g. "abc" against "abd" shows a toast and sends
            // nothing.
            case R.id.submit_btn:
                if(MyCommonUtil.isEmpty(passwordOldEdit)){
                    showSnackBar("请填写原密码");
                }else if(MyCommonUtil.isEmpty(passwordNewEdit)){
                    showSnackBar("请填写新密码");
                }else if(MyCommonUtil.isEmpty(passwordRepeatEdit)){
                    showSnackBar("请再次填写新密码");
                }else {
                    if(!MyCommonUtil.getTextString(passwordRepeatEdit).equals(MyCommonUtil.getTextString(passwordNewEdit))){
                        showShortToast("您两次输入的密码不一致，请检查");
                    }else {
                        presenter.updateUserPassword(MyCommonUtil.getTextString(passwordOldEdit),MyCommonUtil.getTextString(passwordNewEdit));
                    }
                }
                break;
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.clean_password_old_btn:
                passwordOldEdit.setText("");
                break;
            case R.id.password_old_control_btn:
                // Compares the whole inputType with the visible-password variation: if they differ
                // it switches to visible with the visible icon, otherwise back to masked text with
                // the hidden icon, so each click alternates.
                if((passwordOldEdit.getInputType())!= InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD){
                    passwordOldEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordOldControlBtn.setImageResource(R.mipmap.ic_password_visiable);
                }else {
                    passwordOldEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordOldControlBtn.setImageResource(R.mipmap.ic_password_gone);
                }

                // After the input type changes, the caret is put back at the end of the text; this
                // is skipped for an empty field.
                String pwd = MyCommonUtil.getTextString(passwordOldEdit);

                if(!MyCommonUtil.isEmpty(pwd)) {
                    passwordOldEdit.setSelection(pwd.length());
                }
                break;
            case R.id.clean_password_new_btn:
                passwordNewEdit.setText("");
                break;
            case R.id.password_new_control_btn:
                // Same visibility toggle and caret handling as for the old-password field.
                if((passwordNewEdit.getInputType())!= InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD){
                    passwordNewEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordNewControlBtn.setImageResource(R.mipmap.ic_password_visiable);
                }else {
                    passwordNewEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordNewControlBtn.setImageResource(R.mipmap.ic_password_gone);
                }

                String pwdn = MyCommonUtil.getTextString(passwordNewEdit);

                if(!MyCommonUtil.isEmpty(pwdn)) {
                    passwordNewEdit.setSelection(pwdn.length());
                }
                break;
            case R.id.clean_password_repeat_btn:
                passwordRepeatEdit.setText("");
                break;
            case R.id.password_repeat_control_btn:
                // Same toggle pattern, applied to the repeat field and its own icon.
                if((passwordRepeatEdit.getInputType())!= InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD){
                    passwordRepeatEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordRepeatControlBtn.setImageResource(R.mipmap.ic_password_visiable);
                }else {
                    passwordRepeatEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordRepeatControlBtn.setImageResource(R.mipmap.ic_password_gone);
                }

                String pwdre = MyCommonUtil.getTextString(passwordRepeatEdit);

                if(!MyCommonUtil.isEmpty(pwdre)) {
                    passwordRepeatEdit.setSelection(pwdre.length());
                }
                break;
        }
    }



    @Override
    public void update() {

    }

    /**
     * Treated as success: toasts and closes the screen; the user argument is not used.
     */
    @Override
    public void showInfo(User user) {
        showShortToast("修改成功");
        finishActivity();
    }
}
