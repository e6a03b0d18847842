/*
 * Shows the photos of one album passed in the launching intent, in two modes chosen by the
 * isChangeCover extra. In browse mode a tap opens a full-screen preview and a long press toggles a
 * delete selection. In cover mode a tap toggles selection, and the send button submits exactly one
 * picked image. Dagger fills the adapter, presenter and refresh manager, and initData relies on
 * them to wire the adapter callbacks and hand the album to the presenter. The presenter answers
 * through refreshSuccess, refreshFaild and updateAlbumSuccess, which replace albumInfo and reset
 * the selection UI; an RxBus event with code 17 makes it reload.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerShowAlbumComponent;
import com.example.feng.mylovelookbaby.inject.module.ShowAlbumModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.ShowAlbumContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.ShowAlbumPresenter;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.support.adapter.ShowAlbumAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.dialog.PromptDialog;
import com.example.uilibrary.ninergridview.ImageInfo;
import com.example.uilibrary.ninergridview.ImagePreviewActivity;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShowAlbumActivity extends BaseActivity implements ShowAlbumContract.View {

    /**
     * Read once from the intent in initData and false when the extra is absent; it decides whether
     * a long press or a tap toggles selection, and what the send button does.
     */
    private boolean isChangeCover;  //是否从修改封面进入

    @Inject
    ShowAlbumAdapter adapter;
    @Inject
    ShowAlbumPresenter presenter;
    @Inject
    FRefreshManager fRefreshManager;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @BindView(R.id.delete_btn)
    TextView deleteBtn;
    @BindView(R.id.send_btn)
    TextView sendBtn;

    /**
     * Replaced whenever the presenter reports a refresh or update; the selection-clearing loops
     * walk this album's image list, not the adapter's.
     */
    private AlbumInfo albumInfo;    //接收指定相册

    @Override
    protected int setRootViewId() {
        return R.layout.activity_show_album;
    }

    /**
     * Registers the adapter callbacks before the album is loaded, so the first rendered items
     * already react to taps; any exception is logged and the screen stays open.
     */
    @Override
    protected void initData() {
        try {
            //adapter事件监听
            adapter.setOnItemClick(new ShowAlbumAdapter.OnItemClick() {
                @Override
                public void onLongClick(AlbumInfo.ImageInfo data, int position) {
                    try {
                        // Each long press flips both the item flag and the adapter-wide delete
                        // mode. Example: long press A sets A selected and enters delete mode; long
                        // press B then flips B, leaves delete mode and clears every flag,
                        // whichever item was pressed.
                        if (!isChangeCover) {
                            data.isSelect = !data.isSelect;
                            adapter.setDeleteEnable(!adapter.isDeleteEnable());
                            if (adapter.isDeleteEnable()) {
                                deleteBtn.setVisibility(View.VISIBLE);
                                sendBtn.setVisibility(View.GONE);
                                // Only the pressed row changed, so a single row redraw is enough
                                // here.
                                adapter.notifyItemChanged(position);
                                //设置背景变黑色，突出显示按钮
                                frefreshLayout.getRecyclerview().setBackgroundResource(R.color.black);
                            } else {
                                deleteBtn.setVisibility(View.GONE);
                                sendBtn.setVisibility(View.VISIBLE);
                                // Leaving delete mode clears every flag, so the whole list is
                                // redrawn rather than one row.
                                for (AlbumInfo.ImageInfo imageInfo : albumInfo.getImages()) {
                                    imageInfo.isSelect = false;
                                }
                                adapter.notifyDataSetChanged();
                                //还原为正常色
                                frefreshLayout.getRecyclerview().setBackgroundResource(R.color.white);
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.e("ShowAlbumActivity.java", "onLongClick(行数：79)-->>[data, position]" + e);
                    }
                }

                @Override
                public void onSelectClick(AlbumInfo.ImageInfo data, int position) {
                    // Cover mode uses the same toggle as a long press but leaves the buttons
                    // alone, so the send button stays visible as the confirm action.
                    if (isChangeCover) {
                        data.isSelect = !data.isSelect;
                        adapter.setDeleteEnable(!adapter.isDeleteEnable());
                        if (adapter.isDeleteEnable()) {
                            adapter.notifyItemChanged(position);
                            //设置背景变黑色，突出显示按钮
                            frefreshLayout.getRecyclerview().setBackgroundResource(R.color.black);
                        } else {
                            for (AlbumInfo.ImageInfo imageInfo : albumInfo.getImages()) {
                                imageInfo.isSelect = false;
                            }
                            adapter.notifyDataSetChanged();
                            //还原为正常色
                            frefreshLayout.getRecyclerview().setBackgroundResource(R.color.white);
                        }
                    } else {
                        try {
                            // The preview list is built from every adapter item in the same order,
                            // so CURRENT_ITEM = position opens the tapped image.
                            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                ImageInfo info = new ImageInfo();
                                //压缩图
                                info.setThumbnailUrl("http://203.0.113.13:9012/macs_kindy/schoolAlbum/" + adapter.getData().get(i).getImageAddress());
                                //原图
                                info.setBigImageUrl("http://203.0.113.13:9012/macs_kindy/schoolAlbum/" + adapter.getData().get(i).getImageAddress());
                                imageInfo.add(info);
                            }

                            Bundle bundle = new Bundle();
                            bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, imageInfo);
                            bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, position);

                            openActivity(ImagePreviewActivity.class, bundle);
                            // Passing 0 for both animations opens the preview without a
                            // transition.
                            overridePendingTransition(0, 0);
                        } catch (Exception e1) {
                            LogUtil.e("ShowAlbumActivity.java", "onSelectClick(行数：79)-->>[]" + e1);
                        }
                    }
                }

                @Override
                public void onDeleteClick(AlbumInfo.ImageInfo data, int position) {
                    try {
                        // Flips only this item's flag, not the delete mode; the delete button
                        // later keeps every image whose flag is false.
                        data.isSelect = !data.isSelect;
                        adapter.notifyItemChanged(position);
                    } catch (Exception e) {
                        LogUtil.e("AddAlbumPhotoActivity.java", "onLongDeleteClick(行数：86)-->>[data, position]" + e);
                    }
                }
            });

            presenter.initData();

            //更新本界面相册数据
            RxBus.getDefault().toObservableWithCode(17, String.class)
                    .compose(RxLifecycleCompact.bind(this).<String>withObservable())
                    .subscribe(new Consumer<String>() {
                        // Any String posted on code 17 triggers a reload and the payload itself is
                        // ignored; RxLifecycleCompact ties the subscription to this activity's
                        // lifecycle.
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            presenter.getData();    //获取当前相册数据
                        }
                    });

            try {
                Intent intent = getIntent();
                albumInfo = (AlbumInfo) intent.getSerializableExtra("albumInfo");
                // Defaults to browse mode when the extra is missing.
                isChangeCover = intent.getBooleanExtra("isChangeCover", false);
                titleTv.setText("修改封面");
                if (isChangeCover) {
                    sendBtn.setText("确定");
                }
            } catch (Exception e) {
                LogUtil.e("AddAlbumPhotoActivity.java", "initData(行数：117)-->>[]" + e);
            }

            // A missing extra, or one that failed the cast and was caught above, leaves albumInfo
            // null, so the screen shows a toast and closes instead of rendering.
            if (albumInfo == null) {
                showShortToast(R.string.error_other);
                finishActivity();
            } else {
                //把当前相册交给presenter
                presenter.setAlbumInfo(albumInfo);

                // In browse mode the title becomes the album's info text; in cover mode it keeps
                // the text set above.
                if (!isChangeCover)
                    titleTv.setText(MyCommonUtil.getTextString(albumInfo.getInfo()));
                // Always start outside delete mode, whatever state the adapter was created in.
                adapter.setDeleteEnable(false);
                adapter.setNewData(albumInfo.getImages());
            }
        } catch (Exception e) {
            LogUtil.e("AddAlbumPhotoActivity.java", "initData(行数：134)-->>[]" + e);
        }
    }

    @Override
    protected void setupInjector() {
        // frefreshLayout is handed to the module, so the view binding must already have filled it
        // when this runs.
        DaggerShowAlbumComponent.builder()
                .showAlbumModule(new ShowAlbumModule(this, frefreshLayout))
                .build().inject(this);
    }

    @OnClick({R.id.back_btn, R.id.send_btn, R.id.delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.send_btn:
                // Counts the flagged items and requires exactly one. Example: none flagged shows
                // the first prompt, two flagged shows the second, one flagged calls changeCover.
                if (isChangeCover) {
                    List<AlbumInfo.ImageInfo> adapterData = adapter.getData();
                    List<AlbumInfo.ImageInfo> temp = new ArrayList<>();
                    int size = adapterData.size();
                    for (int i = 0; i < size; i++) {
                        AlbumInfo.ImageInfo imageInfo = adapterData.get(i);
                        if (imageInfo.isSelect) {
                            temp.add(imageInfo);
                        }
                    }
                    if (temp.size() == 0) {
                        showShortToast("请选择一张图片");
                    } else if (temp.size() > 1) {
                        showShortToast("只能选择一张图片");
                    } else {
                        AlbumInfo.ImageInfo info = temp.get(0);
                        presenter.changeCover(albumInfo);
                    }
                } else {
                    // Browse mode sends the current album to the presenter's add-photo flow.
                    presenter.loadAddAlbumPhoto(albumInfo);
                }

                break;
            case R.id.delete_btn:
                try {
                    // Builds a copy with the same id, parents id, create time and info, and puts
                    // in it only the images whose flag is false. Example: 5 images with 2 flagged
                    // sends an album with 3. The held albumInfo stays unchanged until
                    // updateAlbumSuccess replaces it.
                    AlbumInfo tempInfo = new AlbumInfo(albumInfo.getId(), albumInfo.getParentsId(),
                            albumInfo.getCreateTime(), albumInfo.getInfo());

                    List<AlbumInfo.ImageInfo> imageList = new ArrayList<>();
                    List<AlbumInfo.ImageInfo> adapterData = adapter.getData();
                    for (AlbumInfo.ImageInfo imageInfo : adapterData) {
                        if (!imageInfo.isSelect) {
                            imageList.add(imageInfo);
                        }
                    }
                    tempInfo.setImages(imageList);
                    presenter.updateAlbumPhoto(tempInfo);

                } catch (Exception e) {
                    LogUtil.e("ShowAlbumActivity.java", "onViewClicked(行数：135)-->>[view]" + e);
                }
                break;
        }
    }

    @Override
    public void refreshSuccess(AlbumInfo albumInfo) {
        try {
            this.albumInfo = albumInfo;
            fRefreshManager.refreshComplete();
            adapter.setNewData(albumInfo.getImages());
            frefreshLayout.getRecyclerview().setBackgroundResource(R.color.white);
            sendBtn.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
        } catch (Exception e) {
            LogUtil.e("ShowAlbumActivity.java", "updateAlbumSuccess(行数：161)-->>[albumInfo]" + e);
        }
    }

    @Override
    public void refreshFaild(String error) {
        try {
            showShortToast(error);
            fRefreshManager.refreshComplete();
            frefreshLayout.getRecyclerview().setBackgroundResource(R.color.white);
            sendBtn.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
        } catch (Exception e) {
            LogUtil.e("ShowAlbumActivity.java", "refreshFaild(行数：163)-->>[error]" + e);
        }
    }

    @Override
    public void updateAlbumSuccess(AlbumInfo albumInfo) {
        try {
            this.albumInfo = albumInfo;
            adapter.setDeleteEnable(false);
            for (AlbumInfo.ImageInfo imageInfo : albumInfo.getImages()) {
                imageInfo.isSelect = false;
            }
            adapter.setNewData(albumInfo.getImages());
            frefreshLayout.getRecyclerview().setBackgroundResource(R.color.white);
            sendBtn.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
        } catch (Exception e) {
            LogUtil.e("ShowAlbumActivity.java", "updateAlbumSuccess(行数：161)-->>[albumInfo]" + e);
        }
    }


    @Override
    public void onBackPressed() {
        if (progressDialog != null && progressDialog.isShowing()) {
            stopProgress();
        } else if (!MyCommonUtil.isEmpty(PromptDialog.dialogList)) {
            // If any listed dialog was showing, this press only dismisses it; if every listed
            // dialog was hidden, the screen closes. The shared static list is cleared in both
            // cases.
            boolean shouldFinishNow = true;
            for (PromptDialog promptDialog : PromptDialog.dialogList) {
                if (promptDialog.isShowing()) {
                    shouldFinishNow = false;
                    promptDialog.dismissImmediately();
                }
            }
            PromptDialog.dialogList.clear();
            if (shouldFinishNow) {
                finishActivity();
            }
        } else if (adapter.isDeleteEnable()) {
            // Leaves delete mode the same way a second long press does, clearing every flag and
            // restoring the buttons.
            adapter.setDeleteEnable(false);
            for (AlbumInfo.ImageInfo imageInfo : albumInfo.getImages()) {
                imageInfo.isSelect = false;
            }
            adapter.notifyDataSetChanged();
            frefreshLayout.getRecyclerview().setBackgroundResource(R.color.white);
            sendBtn.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
        } else {
            finish();
        }
    }
}
