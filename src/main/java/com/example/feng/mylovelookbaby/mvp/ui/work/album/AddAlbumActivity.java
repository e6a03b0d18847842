/*
 * Builds a screen for creating an album by name. setupInjector has Dagger assign the presenter,
 * passing this activity into AddAlbumModule so the presenter can reach this view. initData then
 * sets the title and hands control to presenter.initData, which relies on that injection having
 * already run. A submit click passes the typed name to the presenter only after a non-empty check.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerAddAlbumComponent;
import com.example.feng.mylovelookbaby.inject.module.AddAlbumModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AddAlbumPresenter;
import com.example.uilibrary.utils.MyCommonUtil;

import javax.inject.Inject;

public class AddAlbumActivity extends BaseActivity implements AddAlbumContract.View {

    /**
     * Assigned by inject() in setupInjector and null before that, so every presenter call here
     * assumes injection came first.
     */
    @Inject
    AddAlbumPresenter presenter;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.album_name_edit)
    EditText albumNameEdit;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_add_album;
    }

    @Override
    protected void initData() {
        titleTv.setText("新建相册");
        presenter.initData();
    }

    @Override
    protected void setupInjector() {
        // The module receives this activity as the contract View, so the component can give the
        // presenter a reference back to this screen.
        DaggerAddAlbumComponent.builder()
                .addAlbumModule(new AddAlbumModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.submit_btn, R.id.back_btn})
    public void onViewClicked(View view) {
        // Dispatches by clicked view id: back closes the screen, and submit validates the input
        // before delegating.
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.submit_btn:
                // An empty field shows the error snackbar and returns early, so addAlbumName is
                // never called with input that MyCommonUtil.isEmpty rejects.
                if(MyCommonUtil.isEmpty(albumNameEdit)){
                    showSnackBar(R.string.error_input_empty);
                    return;
                }
                presenter.addAlbumName(MyCommonUtil.getTextString(albumNameEdit));
                break;
        }
    }
}
