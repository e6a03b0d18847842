/*
 * Builds the per-activity objects of the settings screen: remote and local repositories, a
 * presenter bound to the view and both repositories, and an image picker configured for one
 * picture at a time. The view stored by the constructor supplies, through attachView(), both the
 * local repository's argument and the display metrics used to size the crop box. The presenter
 * depends on the two repositories, so Dagger resolves them first.
 */
package com.example.feng.mylovelookbaby.inject.module;

import android.util.TypedValue;

import com.example.feng.mylovelookbaby.inject.scope.PerActivity;
import com.example.feng.mylovelookbaby.mvp.domain.init.setting.SettingContract;
import com.example.feng.mylovelookbaby.mvp.domain.init.setting.SettingPresenter;
import com.example.feng.mylovelookbaby.respository.LocalRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.RemoteRepositoryImpl;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.other.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {
    /**
     * Passed to the presenter. Its attachView() result is also used by the local repository and by
     * the crop box sizing.
     */
    private SettingContract.View viewUI;
    @PerActivity
    public SettingModule(SettingContract.View viewUI) {
        this.viewUI = viewUI;
    }

    @PerActivity
    @Provides
    public RemoteRepository provideRemoteRepository() {
        return RemoteRepositoryImpl.getInstance();
    }

    @PerActivity
    @Provides
    public LocalRepository provideLocalRepository() {
        // The view must already return a usable attachView() result when this binding is first
        // requested.
        return LocalRepositoryImpl.getInstance(viewUI.attachView());
    }

    @PerActivity
    @Provides
    public SettingContract.Presenter provideSettingPresenter(RemoteRepository remoteRepository, LocalRepository localRepository) {
        return new SettingPresenter(viewUI, remoteRepository, localRepository);
    }

    @PerActivity
    @Provides
    public ImagePicker provideImagePicker(){
        // This shared picker is also configured by SendClassNewsModule, so whichever provider runs
        // last decides the settings.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //显示拍照按钮
        // Single-select here, so no selection limit is set.
        imagePicker.setMultiMode(false);                      //多选模式
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        Integer width = 280;
        Integer height =280;
        // 280 dp becomes pixels by density and the cast truncates. For example, at density 3.0 the
        // crop box is 840 by 840 px.
        width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,width,viewUI.attachView().getResources().getDisplayMetrics());
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,height,viewUI.attachView().getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(width);                            //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(height);                           //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(800);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(800);                         //保存文件的高度。单位像素
        return imagePicker;
    }
}
