/*
 * Form for publishing a notice with a title and content. It implements the same
 * NoticeContract.View as the notice list, so addSuccess is the only presenter callback that acts
 * here. Sending checks that both fields are filled and passes their text to presenter.add. On
 * success it shows a confirmation, posts RxBus code 204 so the notice list reloads, and closes
 * half a second later.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.notice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerNoticeAddComponent;
import com.example.feng.mylovelookbaby.inject.module.NoticeModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.notice.NoticeContract;
import com.example.feng.mylovelookbaby.mvp.model.NoticeInfo;
import com.example.feng.mylovelookbaby.support.other.MyTextNumberWatcher;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * 发布公告
 */
public class NoticeAddActivity extends BaseActivity implements NoticeContract.View {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_edit)
    EditText titleEdit;
    @BindView(R.id.title_number_edit)
    TextView titleNumberEdit;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.content_number_edit)
    TextView contentNumberEdit;
    @BindView(R.id.send_btn)
    TextView sendBtn;
    @Inject
    NoticeContract.Presenter presenter;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_notice_add;
    }

    @Override
    public void initData() {
        try {
            titleTv.setText("添加公告");
            // Each field gets a MyTextNumberWatcher with its counter view and a number: 20 for the
            // title and 200 for the content.
            titleEdit.addTextChangedListener(new MyTextNumberWatcher(titleNumberEdit, 20));
            contentEdit.addTextChangedListener(new MyTextNumberWatcher(contentNumberEdit, 200));
            presenter.initData();
        } catch (Exception e) {
            LogUtil.e("NoticeActivity.java", "initData(行数：78)-->>" + "[]" + e);
        }
    }

    @Override
    protected void setupInjector() {
        // This form has no refresh layout, so the shared NoticeModule gets null in its place.
        DaggerNoticeAddComponent.builder().noticeModule(new NoticeModule(this, null)).build().inject(this);
    }


    @OnClick({R.id.back_btn, R.id.send_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.send_btn:

                // The title is checked before the content. The first empty one shows its toast,
                // and break leaves the switch without sending.
                if (MyCommonUtil.isEmpty(titleEdit)) {
                    showShortToast("请填写标题");
                    break;
                }
                if (MyCommonUtil.isEmpty(contentEdit)) {
                    showShortToast("请填写内容");
                    break;
                }
                // Reached only when both fields are non-empty.
                presenter.add(MyCommonUtil.getTextString(titleEdit), MyCommonUtil.getTextString(contentEdit));
                break;
        }
    }

    @Override
    public void refreshSuccess(List<NoticeInfo> noticeInfoList) {

    }

    @Override
    public void loadMoreSuccess(List<NoticeInfo> noticeInfoList) {

    }

    @Override
    public void refreshFaild(String error) {

    }

    @Override
    public void loadMoreFaild(String error) {

    }

    @Override
    public void deleteSuccess(NoticeInfo noticeInfo, int position) {

    }

    @Override
    public void addSuccess(String title, String content) {
        progressDialog.showSuccess("发布成功");
        // 204 tells the notice list to reload
        RxBus.getDefault().postWithCode(204, "添加成功");
        // Posting through the back button's view runs the close on the main thread after 500 ms,
        // so the success message is visible before the screen goes.
        backBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishActivity();
            }
        }, 500);
    }
}
