/*
 * Dagger module for the album photo screen. It builds the presenter and adapter from the activity,
 * wires the adapter into a three-column grid FRefreshManager over the given refresh layout, and
 * configures the ImagePicker for multi-selection with a rectangular crop. The refresh layout must
 * be supplied to the constructor because provideFRefreshManager reads it from the field, not from
 * a parameter.
 */
package com.example.feng.mylovelookbaby.inject.module;

import android.util.TypedValue;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPhotoPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumPhotoActivity;
import com.example.feng.mylovelookbaby.support.adapter.AddAlbumPhotoAdapter;
import com.example.feng.mylovelookbaby.support.other.GlideImageLoader;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;

import dagger.Provides;

@dagger.Module
public class AddAlbumPhotoModule {

    private AddAlbumPhotoActivity activity;
    private FRefreshLayout fRefreshLayout;


    @PerActivity
    public AddAlbumPhotoModule(AddAlbumPhotoActivity activity, FRefreshLayout fRefreshLayout) {
        this.activity = activity;
        this.fRefreshLayout = fRefreshLayout;
    }

    @PerActivity
    @Provides
    public AddAlbumPhotoPresenter provideAddAlbumPhotoPresenter() {
        return new AddAlbumPhotoPresenter(activity);
    }

    @PerActivity
    @Provides
    public AddAlbumPhotoAdapter provideAddAlbumPhotoAdapter() {
        return new AddAlbumPhotoAdapter(activity);
    }

    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(AddAlbumPhotoPresenter presenter, AddAlbumPhotoAdapter adapter) {
        return new FRefreshManager(Fapp.application, adapter, fRefreshLayout)
                .setLayoutManager(new MyGridLayoutManager(Fapp.application, 3))
                .spaceDecoration(1)
                .setIsShowEmptyEnable(false)
                .build();
    }

    @PerActivity
    @Provides
    public ImagePicker provideImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setMultiMode(true);      //多选
        imagePicker.setSelectLimit(15);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状

        // The 280 dip crop box is scaled to pixels by screen density, and the int cast truncates.
        // For example, 280 dip at density 2.75 gives 770 px. The saved file is still 800 by 800
        // px.
        Integer w = 280;
        Integer h = 280;
        // dip 转换为像素
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, w, activity.getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, h, activity.getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(width);                    //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(height);//裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(800);                       //保存文件的宽度。单位像素
        imagePicker.setOutPutY(800);                       //保存文件的高度。单位像素
        return imagePicker;
    }

}
