/*
 * Lists the play-time entries of one channel and lets the user add or delete them. The channel and
 * its row index arrive as the "videoInfo" and "position" extras, and the channel's existing
 * VideoManagerSwitch list seeds the adapter. New entries come in both from addTimeSuccess and from
 * RxBus code 202. Adding opens PlayTimeSetlActivity with the same two extras. Deleting asks for
 * confirmation, goes through the presenter, and the row is removed in deleteTimeSuccess.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerPlayTimeControlComponent;
import com.example.feng.mylovelookbaby.inject.module.PlayTimeControlModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.playTimeControl.PlayTimeControlContract;
import com.example.feng.mylovelookbaby.mvp.model.PlayTimeSetData;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoManagerSwitch;
import com.example.feng.mylovelookbaby.support.adapter.PlayTimeControlAdapter;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class PlayTimeControlActivity extends BaseActivity implements PlayTimeControlContract.View {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @Inject
    PlayTimeControlContract.Presenter presenter;
    @Inject
    PlayTimeControlAdapter adapter;
    @Inject
    FRefreshManager fRefreshManager;
    /**
     * The channel handed over by the caller; it is forwarded unchanged whenever the add screen
     * opens.
     */
    VideoInfo videoInfo;
    /**
     * The channel's row index in the caller's list, 0 if the extra is absent. It is passed on so
     * that code-202 events can name the row.
     */
    int position;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_play_time_control;
    }

    @Override
    public void initData() {
        try {
            titleTv.setText(R.string.play_time_control);
            videoInfo=(VideoInfo) getIntent().getSerializableExtra("videoInfo");
            position=getIntent().getIntExtra("position",0);
            // Seeds the list with the entries the caller already holds for this channel.
            adapter.addData(videoInfo.getVideoManagerSwitch());
            adapter.setOnItemClick(new PlayTimeControlAdapter.OnItemClick() {
                // Tapping a row does nothing; only the delete button acts.
                @Override
                public void onItemClick(VideoManagerSwitch data, int position) {

                }

                @Override
                public void onDeleteClick(VideoManagerSwitch data, int position) {
                    ShowDialogUtil dialogUtil=new ShowDialogUtil(PlayTimeControlActivity.this);
                    dialogUtil.showDialog("您确定要删除？", new OnDialogSelectListener.OnDissmissListener() {
                        @Override
                        public void onDismissListener() {

                        }
                    }, new OnDialogSelectListener.OnSubmitListener() {
                        @Override
                        public void onSubmitListener() {
                            // Nothing is removed here. The row disappears only when
                            // deleteTimeSuccess runs.
                            presenter.deleteTime(data,position);
                        }
                    });
                }
            });
            // PlayControlFragment observes the same code 202, so one event updates both this list
            // and the channel's stored list. The subscription ends with this activity's lifecycle.
            RxBus.getDefault().toObservableWithCode(202, PlayTimeSetData.class)
                    .compose(RxLifecycle.bind(this).<PlayTimeSetData>withObservable())
                    .subscribe(new Consumer<PlayTimeSetData>() {
                        @Override
                        public void accept(@NonNull PlayTimeSetData playTimeSetData) throws Exception {
                            adapter.addData(playTimeSetData.getVideoManagerSwitch());
                        }
                    });
            presenter.initData();
            // When MyCommonUtil.isEmpty reports no entries, the add screen opens straight away
            // with the same extras the add button sends.
            if (MyCommonUtil.isEmpty(videoInfo.getVideoManagerSwitch())){
                Bundle bundle=new Bundle();
                bundle.putSerializable("videoInfo",videoInfo);
                bundle.putInt("position",position);
                openActivity(PlayTimeSetlActivity.class,bundle);
            }
        }catch (Exception e){LogUtil.e("PlayTimeControlActivity.java", "initData(行数：86)-->>[]"+e);}
    }

    @Override
    protected void setupInjector() {
        // The module receives frefreshLayout, so the view binding must already be done.
        DaggerPlayTimeControlComponent.builder()
                .playTimeControlModule(new PlayTimeControlModule(this,frefreshLayout))
                .build()
                .inject(this);
    }

    @OnClick({R.id.back_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn:
                Bundle bundle=new Bundle();
                bundle.putSerializable("videoInfo",videoInfo);
                bundle.putInt("position",position);
                openActivity(PlayTimeSetlActivity.class,bundle);
                break;
        }
    }

    @Override
    public void addTimeSuccess(VideoInfo videoInfo,VideoManagerSwitch videoManagerSwitch) {
        // Hides the progress view and appends the new entry to the end of the list.
        stopProgress();
        adapter.addData(videoManagerSwitch);
    }

    @Override
    public void deleteTimeSuccess(VideoManagerSwitch data, int position) {
        // Removes by the position sent with the delete request, which must still match that row.
        stopProgress();
        adapter.remove(position);
    }
}
