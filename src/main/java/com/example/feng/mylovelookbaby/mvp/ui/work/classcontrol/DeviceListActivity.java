/*
 * Shows a grid of devices (VideoInfo items) loaded by the injected presenter, pre-marks those that
 * already belong to the ClassInfo passed in the intent, and returns the user's selection over
 * RxBus. initData reads the "classinfo" extra into videos and asks the presenter for the full
 * list. The presenter answers through refreshSuccess or refreshFaild, and refreshSuccess
 * cross-references the two lists before handing the result to the adapter. Submitting posts the
 * adapter's selected list with code 19 and closes the screen. The presenter may also call
 * getPlayUrlSuccess to open playback, or setIsOpenSuccess to redraw one item.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerDeviceListComponent;
import com.example.feng.mylovelookbaby.inject.module.DeviceListlModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoPlayActivity;
import com.example.feng.mylovelookbaby.support.adapter.DeviceAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;

import java.util.List;

import javax.inject.Inject;

public class DeviceListActivity extends BaseActivity implements PlayControlContract.View {
    @Inject
    PlayControlContract.Presenter presenter;
    @Inject
    DeviceAdapter adapter;
    @Inject
    MyGridLayoutManager myGridLayoutManager;
    @Inject
    FRefreshManager fRefreshManager;

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;


    @Override
    protected int setRootViewId() {
        return R.layout.activity_device_list;
    }

    /**
     * Class passed in by the caller; it is null when the extra is absent, and then nothing is
     * pre-selected.
     */
    private ClassInfo classInfo;
    /**
     * Videos already in the class, used only as the reference for pre-selection in refreshSuccess;
     * stays null if classInfo is null.
     */
    private List<VideoInfo> videos;

    @Override
    public void initData() {
        try {
            classInfo = (ClassInfo) getIntent().getSerializableExtra("classinfo");
            if (classInfo != null) {
                videos = classInfo.getVideos();
            }
            titleTv.setText("设备列表");
            // The progress view is shown before the request; refreshSuccess calls stopProgress and
            // refreshComplete once data arrives.
            frefreshLayout.showProgressView();
            presenter.initData();
        } catch (Exception e) {
            LogUtil.e("PlayControlFragment.java", "initData(行数：90)-->>[]" + e);
        }
    }


    @Override
    protected void setupInjector() {
        DaggerDeviceListComponent
                .builder()
                .deviceListlModule(new DeviceListlModule(this, frefreshLayout))
                .build()
                .inject(this);
    }

    @OnClick({R.id.submit_btn, R.id.back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                // The adapter's current selection, including items pre-marked in refreshSuccess,
                // is posted as is, even when it is empty.
                List<VideoInfo> temp = adapter.getSelectedList();
                RxBus.getDefault().postWithCode(19, temp);
                finishActivity();
                break;
            case R.id.back_btn:
                finishActivity();
                break;
        }
    }

    /**
     * Marks an item of videoList as selected when its channel id matches a class video and, if the
     * item has a service code, that code matches too; an item with an empty service code matches
     * on channel id alone. Example: for a class video with channel "7" and code "S1", server items
     * (channel "7", code ""), ("7", "S1") and ("7", "S2") end up selected, selected and
     * unselected. Flags are only ever set to true, never cleared. The nested loops compare every
     * class video with every item, and the list goes to the adapter even when null.
     */
    @Override
    public void refreshSuccess(List<VideoInfo> videoList) {
        try {
            stopProgress();
            fRefreshManager.refreshComplete();
            int size = 0;
            if (videos != null) {
                size = videos.size();
            }
            if (videoList != null) {
                int dataLength = videoList.size();
                if (videos != null && size > 0) {
                    for (int i = 0; i < size; i++) {
                        for (int k = 0; k < dataLength; k++) {
                            VideoInfo videoInfo = videoList.get(k);
                            VideoInfo videoInfo1 = videos.get(i);
                            // A null channel id on a class video throws here; the catch below logs
                            // it, and setNewData is then skipped.
                            if (videoInfo1.getChannelId().equals(videoInfo.getChannelId())) {
                                if (TextUtils.isEmpty(videoInfo.getServiceCode())) {
                                    videoInfo.isSelected = true;
                                } else {
                                    if (videoInfo.getServiceCode().equals(videoInfo1.getServiceCode())) {
                                        videoInfo.isSelected = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            adapter.setNewData(videoList);
        } catch (Exception e) {
            LogUtil.e("VideoGroundFragment.java", "refreshSuccess(行数：62)-->>[videos]" + e);
        }
    }

    /**
     * Shows the error text and ends the pull-to-refresh state; the adapter keeps whatever data it
     * already had.
     */
    @Override
    public void refreshFaild(String error) {
        try {
            showShortToast(error);
            fRefreshManager.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("ClassVideoFragment.java", "refreshFaild(行数：92)-->>[error]" + e);
        }
    }

    /**
     * Packs the video, its list position and the resolved play URL into a Bundle under "video",
     * "position" and "url", then opens VideoPlayActivity with a centered fade transition.
     */
    @Override
    public void getPlayUrlSuccess(VideoInfo videoInfo, int position, String url) {
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("video", videoInfo);
            bundle.putSerializable("position", position);
            bundle.putSerializable("url", url);
            openActivity(VideoPlayActivity.class, bundle);
            overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out_center);
        } catch (Exception e) {
            LogUtil.e("PlayControlFragment.java", "getPlayUrlSuccess(行数：151)-->>[videoInfo, position, url]" + e);
        }
    }

    /**
     * Redraws only the changed row; videoInfo is not used here, so the adapter's item must already
     * hold the new state.
     */
    @Override
    public void setIsOpenSuccess(VideoInfo videoInfo, int position) {
        try {
            adapter.notifyItemChanged(position);
            showShortToast("修改成功");
        } catch (Exception e) {
            LogUtil.e("PlayControlFragment.java", "setIsOpenSuccess(行数：183)-->>[videoInfo, position]" + e);
        }
    }
}
