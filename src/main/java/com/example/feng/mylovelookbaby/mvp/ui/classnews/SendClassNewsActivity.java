/*
 * Lets the user compose a class news post from text plus optional pictures. The adapter's image
 * list always starts with one blank ImageItem at position 0, which acts as the add tile. Adapter
 * position p therefore matches selectImageList index p-1, and both picking and deleting keep that
 * offset. Sending takes one of two paths. With no pictures the presenter sends the text at once;
 * with pictures the presenter uploads them first, and the view callback uploadImagesSuccess then
 * sends the text with the returned string.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerSendClassNewsComponent;
import com.example.feng.mylovelookbaby.inject.module.SendClassNewsModule;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.SendClassNewsContract;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.SendClassNewsPresenter;
import com.example.feng.mylovelookbaby.support.adapter.SendClassNewsAdapter;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SendClassNewsActivity extends BaseActivity implements SendClassNewsContract.View {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.send_btn)
    TextView sendBtn;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @BindView(R.id.content_number_edit)
    TextView contentNumberEdit;
    @Inject
    SendClassNewsPresenter presenter;

    /**
     * 下拉刷新管理
     */
    @Inject
    FRefreshManager fRefreshManager;

    @Inject
    SendClassNewsAdapter adapter;
    /**
     * 图片选择框架
     */

    @Inject
    ImagePicker imagePicker;


    /**
     * Pictures last returned by the picker, without the add tile. It stays null until the picker
     * first returns, and each new result replaces it whole rather than adding to it.
     */
    List<ImageItem> selectImageList;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_send_class_news;
    }

    @Override
    protected void initData() {

        try {
            titleTv.setText("发布动态");

            adapter.setOnItemClick(new SendClassNewsAdapter.OnItemClick() {
                @Override
                public void onDeleteClick(ImageItem data, final int position) {
                    // 功能：删除
                    new ShowDialogUtil(SendClassNewsActivity.this).showDialog("您确定要删除？", new OnDialogSelectListener.OnDissmissListener() {
                        @Override
                        public void onDismissListener() {
                        }
                    }, new OnDialogSelectListener.OnSubmitListener() {
                        @Override
                        public void onSubmitListener() {
                            try {
                                // Adapter position minus one gives the list index, because slot 0
                                // is the add tile. For example, deleting adapter item 2 removes
                                // selectImageList.get(1). A failure in either removal is caught
                                // and logged, and the dialog's dismiss path changes nothing.
                                selectImageList.remove(position - 1);
                                adapter.remove(position);

                            } catch (Exception e) {
                                LogUtil.e("SendClassNewsActivity.java", "onLongDeleteClick(行数：79)-->>[data, position]" + e);
                            }
                        }
                    });

                }

                @Override
                public void onSelectClick() {
                    // 功能：调用选择框
                    Intent intent = new Intent(getApplicationContext(), ImageGridActivity.class);
                    // Request code 101 is the one onActivityResult checks before it reads the
                    // picked items.
                    startActivityForResult(intent, 101);
                }
            });
            contentEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The counter is refreshed after every edit and always shows the fixed limit
                    // of 200.
                    contentNumberEdit.setText(s.length() + "/" + "200");

                }
            });

            // This blank ImageItem is the add tile at position 0 that every later index
            // calculation assumes. presenter.initData is called only after the adapter listener
            // and the text watcher are in place.
            adapter.addData(new ImageItem());
            presenter.initData();
        } catch (Exception e) {
            LogUtil.e("SendClassNewsActivity.java", "initData(行数：73)-->>[]" + e);
        }
    }

    @Override
    protected void setupInjector() {
        // The module receives this view and the bound refresh layout; inject then fills the four
        // @Inject fields.
        DaggerSendClassNewsComponent.builder()
                .sendClassNewsModule(new SendClassNewsModule(this, frefreshLayout))
                .build()
                .inject(this);
    }


    @OnClick({R.id.back_btn, R.id.send_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.send_btn:
                // Text is required even when pictures are picked, and this check returns before
                // any presenter call.
                if (MyCommonUtil.isEmpty(contentEdit)) {
                    showSnackBar("您还没写下任何内容");
                    return;
                }
                // With pictures the send happens in two steps, finished by uploadImagesSuccess, so
                // nothing is posted here until the upload reports back.
                if (MyCommonUtil.isEmpty(selectImageList)) {
                    // 没有图片就直接发送动态
                    presenter.sendClassNews(MyCommonUtil.getTextString(contentEdit), null);
                } else {
                    // 需要上传图片
                    presenter.uploadImages(selectImageList);
                }
                break;
        }
    }

    /**
     * The text is read again at this moment, so any edits made while the upload ran are what get
     * sent, together with the string the upload produced.
     */
    @Override
    public void uploadImagesSuccess(String grdeImages) {
        // 功能：上传图片成功后回调
        presenter.sendClassNews(MyCommonUtil.getTextString(contentEdit), grdeImages);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold. A cancelled picker or another request code leaves the
        // current selection and the adapter untouched.
        if (data != null && resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == 101) {//添加图片返回
            try {
                selectImageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // The adapter is rebuilt from scratch: it is cleared, the add tile goes back at 0,
                // then one item is added per picked image in picker order. This restores the
                // position-minus-one mapping that delete relies on.
                adapter.clearData();
                adapter.addData(new ImageItem());
                for (ImageItem imageItem : selectImageList) {
                    adapter.addData(imageItem);
                }

            } catch (Exception e) {
                LogUtil.e("AddBabyActivity.java", "onActivityResult(行数：149)-->>[requestCode, resultCode, data]" + e);
            }
        }
    }

}
