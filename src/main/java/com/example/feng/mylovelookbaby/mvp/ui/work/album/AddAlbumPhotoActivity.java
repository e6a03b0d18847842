/*
 * Lets the user pick images and add them to a chosen album. initData registers adapter callbacks,
 * puts a placeholder item at adapter position 0 to act as the add button, starts the presenter,
 * and subscribes to RxBus code 18 for album changes. It also reads an albumInfo intent extra
 * before drawing the header. selectImageList mirrors adapter rows after position 0, and picking
 * and deleting keep the two in step. Sending uploads the list through the presenter, and the
 * uploadImagesSuccess callback forwards the returned images string with the current album to
 * addAlbumPhoto.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerAddAlbumPhotoComponent;
import com.example.feng.mylovelookbaby.inject.module.AddAlbumPhotoModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPhotoContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPhotoPresenter;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.support.adapter.AddAlbumPhotoAdapter;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 相册添加图片
 */

public class AddAlbumPhotoActivity extends BaseActivity implements AddAlbumPhotoContract.View {


    @Inject
    FRefreshManager fRefreshManager;
    @Inject
    AddAlbumPhotoAdapter adapter;
    @Inject
    AddAlbumPhotoPresenter presenter;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.send_btn)
    TextView sendBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @Inject
    ImagePicker imagePicker;
    /**
     * Null until the first picker result arrives; entry i matches adapter row i+1.
     */
    private List<ImageItem> selectImageList;
    @BindView(R.id.album_name_tv)
    TextView albumNameTv;
    @BindView(R.id.bg_image)
    ImageView bgImage;
    @BindView(R.id.update_album_btn)
    LinearLayout updateAlbumBtn;
    @BindView(R.id.top_bar)
    LinearLayout topBar;
    /**
     * The target album, set from the intent extra or from RxBus events; while null, sending is
     * refused and the header shows a prompt.
     */
    private AlbumInfo albumInfo;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_add_album_photo;
    }

    @Override
    protected void initData() {
        // Any failure during setup is logged, and the steps after the failing one are skipped.
        try {
            titleTv.setText("校园相册");
            adapter.setOnItemClick(new AddAlbumPhotoAdapter.OnItemClick() {
                @Override
                public void onDeleteClick(final ImageItem data, final int position) {
                    // Removal happens only on confirm; dismissing the dialog leaves both lists
                    // unchanged.
                    new ShowDialogUtil(AddAlbumPhotoActivity.this)
                            .showDialog("您确定要删除？", new OnDialogSelectListener.OnDissmissListener() {
                                @Override
                                public void onDismissListener() {
                                }
                            }, new OnDialogSelectListener.OnSubmitListener() {
                                @Override
                                public void onSubmitListener() {
                                    try {
                                        // adapter position 0 is the add button, so the list index is shifted by one
                                        int selectPosition=position-1;
                                        // The list entry is removed before the adapter row, so a
                                        // failure here leaves the row in place and keeps both in
                                        // step. Example: delete at adapter position 3 removes list
                                        // index 2, then row 3.
                                        selectImageList.remove(selectPosition);
                                        adapter.remove(position);
                                    } catch (Exception e) {
                                        LogUtil.e("AddAlbumPhotoActivity.java", "onLongDeleteClick(行数：86)-->>[data, position]"+e);
                                    }
                                }
                            });
                }

                @Override
                public void onSelectClick() {
                    Intent intent = new Intent(getApplicationContext(), ImageGridActivity.class);
                    // Request code 16 must match the check in onActivityResult, or the picked
                    // images are ignored.
                    startActivityForResult(intent, 16);
                }
            });
            // Added before any picked images so that it always occupies position 0, which the
            // index shift on delete depends on.
            adapter.addData(new ImageItem());
            presenter.initData();
            // Each album posted under code 18 replaces albumInfo and redraws the header. The
            // lifecycle binding stops the subscription along with this activity.
            RxBus.getDefault()
                    .toObservableWithCode(18,AlbumInfo.class)
                    .compose(RxLifecycleCompact.bind(AddAlbumPhotoActivity.this).<AlbumInfo>withObservable())
                    .subscribe(new Consumer<AlbumInfo>() {
                        @Override
                        public void accept(@NonNull AlbumInfo albumInfo) throws Exception {
                            AddAlbumPhotoActivity.this.albumInfo=albumInfo;
                            initHead();
                        }
                    });
            try{
                // Has its own try so that a failed extra read still lets initHead run with the
                // current albumInfo.
                albumInfo= (AlbumInfo) getIntent().getSerializableExtra("albumInfo");
            }catch (Exception e){
                LogUtil.e("AddAlbumPhotoActivity.java", "initData(行数：117)-->>[]"+e);
            }
            initHead();
        } catch (Exception e) {
            LogUtil.e("AddAlbumPhotoActivity.java", "initData(行数：134)-->>[]"+e);
        }
    }

    private void initHead() {
        // With an album, shows the top bar and album name, and loads only the first image as the
        // background. That image's address is appended to a fixed server path, with gray as the
        // placeholder.
        if(albumInfo!=null){
            topBar.setVisibility(View.VISIBLE);
            albumNameTv.setText(albumInfo.getInfo());
            // A null or empty image list skips the background, leaving bgImage unchanged.
            if(!MyCommonUtil.isEmpty(albumInfo.getImages())){
                String url="http://203.0.113.13:9012/macs_kindy/schoolAlbum/"+albumInfo.getImages().get(0).getImageAddress();
                ShowImageUtil.showImage(this,false,url,bgImage,R.color.gray);
            }
        }else{
            albumNameTv.setText("请先选择一个相册");
        }
    }

    @Override
    protected void setupInjector() {
        // frefreshLayout is handed to the module, so it must already be bound when this runs, or
        // the module receives null.
        DaggerAddAlbumPhotoComponent
                .builder()
                .addAlbumPhotoModule(new AddAlbumPhotoModule(this, frefreshLayout))
                .build()
                .inject(this);
    }

    @OnClick({R.id.back_btn, R.id.send_btn,R.id.update_album_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.send_btn:
                // The selection is checked before the album, so with neither set the user sees the
                // no-images message first.
                if (MyCommonUtil.isEmpty(selectImageList)) {
                    showSnackBar("您还没有选择图片");
                    return;
                }
                if(albumInfo==null){
                    showSnackBar("请先选择要上传的相册");
                    return;
                }
                presenter.uploadImages(selectImageList);
                break;
            case R.id.update_album_btn:
                presenter.updateAlbum();
                break;
        }
    }

    @Override
    public void uploadImagesSuccess(String images) {
        presenter.addAlbumPhoto(albumInfo,images);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker started with code 16 that return items are handled; any
        // other result does nothing.
        if (data != null && resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == 16) {
            try {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (selectImageList == null) {
                    // The first result adopts the returned list itself, and later results are
                    // appended to it.
                    selectImageList = images;
                } else {
                    selectImageList.addAll(images);
                }
                // Each picked image is appended after the existing rows, which keeps the one-row
                // offset from selectImageList.
                for (ImageItem imageItem : images) {
                    adapter.addData(imageItem);
                }
            } catch (Exception e) {
                LogUtil.e("AddAlbumPhotoActivity.java", "onActivityResult(行数：178)-->>[requestCode, resultCode, data]"+e);
            }
        }
    }
}
