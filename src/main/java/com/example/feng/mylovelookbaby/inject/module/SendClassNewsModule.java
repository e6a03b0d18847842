/*
 * Builds the per-activity objects of the class news send screen: a presenter and adapter bound to
 * the activity, an FRefreshManager that places the adapter inside the given refresh layout, and a
 * configured image picker. The constructor stores the activity and the refresh layout. The image
 * picker provider also reads the activity's display metrics, so the activity's resources must be
 * available when that binding is requested.
 */
package com.example.feng.mylovelookbaby.inject.module;

import android.util.TypedValue;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.classnews.SendClassNewsPresenter;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SendClassNewsActivity;
import com.example.feng.mylovelookbaby.support.adapter.SendClassNewsAdapter;
import com.example.feng.mylovelookbaby.support.other.GlideImageLoader;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;

import dagger.Module;
import dagger.Provides;

@Module
public class SendClassNewsModule {
    private SendClassNewsActivity activity;
    private FRefreshLayout fRefreshLayout;

    @PerActivity
    public SendClassNewsModule(SendClassNewsActivity activity,FRefreshLayout fRefreshLayout) {
        this.activity = activity;
        this.fRefreshLayout = fRefreshLayout;
    }

    @PerActivity
    @Provides
    public SendClassNewsPresenter provideSendClassNewsPresenter() {
        return new SendClassNewsPresenter(activity);
    }

    @PerActivity
    @Provides
    public SendClassNewsAdapter provideSendClassNewsAdapter() {
        return new SendClassNewsAdapter(activity);
    }

    @PerActivity
    @Provides
    public FRefreshManager provideFRefreshManager(final SendClassNewsPresenter presenter, SendClassNewsAdapter adapter) {
        // Built on Fapp.application rather than the activity. It uses a MyGridLayoutManager given
        // 3, spacing 2, and turns the empty-state option off.
        return new FRefreshManager(Fapp.application,adapter,fRefreshLayout)
                .setLayoutManager(new MyGridLayoutManager(Fapp.application,3))
                .spaceDecoration(2)
                .setIsShowEmptyEnable(false)
                .build();
    }

    @PerActivity
    @Provides
    public ImagePicker provideImagePicker(){
        // getInstance() returns the library's shared picker, so each call re-applies these
        // settings over any set elsewhere, such as SettingModule's single-select mode.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //显示拍照按钮
        imagePicker.setMultiMode(true);                      //多选模式
        // Multi-select is on, with at most 15 picks.
        imagePicker.setSelectLimit(15);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        Integer width = 280;
        Integer height =280;
        // applyDimension scales dp by screen density and the cast truncates. At density 2.0, 280
        // dp gives 560 px; at density 1.5 it gives 420 px.
        width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,width,activity.getResources().getDisplayMetrics());
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,height,activity.getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(width);                            //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(height);                           //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        // The saved output is fixed at 800 by 800 pixels whatever the density, unlike the crop box
        // above.
        imagePicker.setOutPutX(800);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(800);                         //保存文件的高度。单位像素
        return imagePicker;
    }

}
