/*
 * Shows the channels of a grid list with pull-to-refresh, and sends each per-row action either to
 * the presenter or to another screen. setupInjector passes the bound frefreshLayout into the
 * module and fills the four @Inject fields. initData depends on those fields: it wires the adapter
 * callbacks, subscribes to RxBus codes 202 and 214, and asks the presenter for the first load. The
 * presenter's results come back through refreshSuccess, refreshFaild, getPlayUrlSuccess and
 * setIsOpenSuccess. A rename goes out to InputActivity and returns in onActivityResult, which
 * relies on preEdit and preInfo saved when the edit started.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerPlayControlComponent;
import com.example.feng.mylovelookbaby.inject.module.PlayControlModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.playcontrol.PlayControlContract;
import com.example.feng.mylovelookbaby.mvp.model.PlayTimeSetData;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.mvp.model.VideoManagerSwitch;
import com.example.feng.mylovelookbaby.mvp.ui.init.InputActivity;
import com.example.feng.mylovelookbaby.support.adapter.PlayControlAdapter;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlayControlFragment extends BaseFragment implements PlayControlContract.View {
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    /**
     * Holds the VideoInfo list behind the grid; every position handed around this class is an
     * index into adapter.getData().
     */
    @Inject
    PlayControlAdapter adapter;
    @Inject
    PlayControlContract.Presenter presenter;

    @Inject
    MyGridLayoutManager myGridLayoutManager;
    @Inject
    FRefreshManager fRefreshManager;
    private List<VideoInfo> mdata = null;
    public static final int REQUEST_CHANGE_CHANNEL_NAME = 200;//更改频道名称的 code
    /**
     * The channel being renamed. It is set together with preEdit when InputActivity is launched
     * and updated in onActivityResult.
     */
    private VideoInfo preInfo;
    /**
     * Filled from the host activity's "classId" intent extra during initData.
     */
    String classId;

    @Override
    protected int initView() {
        return R.layout.fragment_play_control;
    }

    @Override
    public void initData() {
        // The whole setup shares one try block. If any step throws, the error is logged and the
        // later steps, including the first presenter load, are skipped.
        try {
            adapter.setOnItemClick(new PlayControlAdapter.OnItemClick() {
                @Override
                public void onItemClick(VideoInfo data, int position) {
                    if (data!=null){
                        try {
                            // Only type 1 asks the presenter for a play URL. The answer arrives in
                            // getPlayUrlSuccess, which opens the player.
                            if (data.getType()==1) {//在线
                                presenter.getPlayUrl(data,position);
                            }
                            else {
                                Toast.makeText(getActivity(),"设备不在线",Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){
                            Log.e("111", "onItemClick: "+e);
                        }
                    }
                }

                @Override
                public void onSetOpenTimeClick(VideoInfo data, int position) {
                    String title="您要关闭视频吗？";
                    // Status 1 is treated as open, so the prompt offers to close; any other status
                    // offers to open. The switch itself is done by presenter.setIsOpen.
                    if (data.getStatus()==1){
                        title="您要关闭视频吗？";
                    }else {
                        title="您要打开视频吗？";
                    }
                    ShowDialogUtil dialogUtil=new ShowDialogUtil(getActivity());
                    // The dismiss callback is empty, so cancelling the dialog changes nothing.
                    dialogUtil.showDialog(title, new OnDialogSelectListener.OnDissmissListener() {
                        @Override
                        public void onDismissListener() {

                        }
                    }, new OnDialogSelectListener.OnSubmitListener() {
                        @Override
                        public void onSubmitListener() {
                            presenter.setIsOpen(data,position);
                        }
                    });
                }

                @Override
                public void onSetPlayTimeClick(VideoInfo data, int position) {
                    // PlayTimeControlActivity reads these same two keys. The code-202 handler
                    // below finds its row by PlayTimeSetData.getPosition, so this position must be
                    // the adapter index.
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("videoInfo",data);
                    bundle.putInt("position",position);
                    openActivity(PlayTimeControlActivity.class,bundle);
                }

                @Override
                public void onJoinClassClick(VideoInfo data, int position) {
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("videoInfo",data);
                    openActivity(VideoClassListActivity.class,bundle);
                }

                @Override
                public void onEditChannelNameClick(VideoInfo data, int position, TextView ivEditChannelName) {
                    // Prefills InputActivity with the current name and a limit of 20. The edited
                    // text comes back under the "data" extra in onActivityResult.
                    Bundle bundle=new Bundle();
                    bundle.putString("titile","修改名称");
                    bundle.putString("content",data.getChannelName());
                    bundle.putInt("maxNumber",20);
                    bundle.putSerializable("data",data);
                    Intent intent=new Intent(getContext(),InputActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent,REQUEST_CHANGE_CHANNEL_NAME);
                    // Saved so onActivityResult can update this row's label and model without
                    // reloading. Starting a second rename before the result arrives overwrites
                    // both.
                    preEdit=ivEditChannelName;
                    preInfo=data;
                }
            });
            // Code 202 carries a newly set play time, which is appended to that channel's
            // VideoManagerSwitch list so the next PlayTimeControlActivity opened for this row
            // shows it. The subscription is tied to the host activity's lifecycle.
            RxBus.getDefault().toObservableWithCode(202, PlayTimeSetData.class)
                    .compose(RxLifecycle.bind(getActivity()).<PlayTimeSetData>withObservable())
                    .subscribe(new Consumer<PlayTimeSetData>() {
                        @Override
                        public void accept(@NonNull PlayTimeSetData playTimeSetData) throws Exception {
                            try {
                                List<VideoManagerSwitch> temp=adapter.getData().get(playTimeSetData.getPosition()).getVideoManagerSwitch();
                                // A channel with no list gets a new one holding just this entry;
                                // otherwise the entry is appended to the existing list in place. A
                                // position outside the adapter list throws, and the error is only
                                // logged.
                                if (temp==null){
                                    temp=new ArrayList<>();
                                    temp.add(playTimeSetData.getVideoManagerSwitch());
                                    adapter.getData().get(playTimeSetData.getPosition()).setVideoManagerSwitch(temp);
                                }
                                else {
                                    temp.add(playTimeSetData.getVideoManagerSwitch());
                                }
                            }catch (Exception e){LogUtil.e("PlayControlFragment.java", "accept(行数：92)-->>[playTimeSetData]"+e);}
                        }
                    });
            // Code 214 only signals a reload; the string payload is not read.
            RxBus.getDefault().toObservableWithCode(214, String.class)
                    .compose(RxLifecycle.bind(getActivity()).<String>withObservable())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            presenter.getData();
                        }
                    });
            classId=getActivity().getIntent().getStringExtra("classId");
            // The progress view stays visible until refreshSuccess calls stopProgress.
            frefreshLayout.showProgressView();
            presenter.initData();
        }catch (Exception e){Log.e("111", "PlayControlFragment.java" + "initData(行数：90)-->>[]"+e);}
    }
    @Override
    protected void setupInjector() {
        // The module receives frefreshLayout, so the ButterKnife binding must already be done when
        // this runs.
        DaggerPlayControlComponent.builder()
                .playControlModule(new PlayControlModule(this,frefreshLayout))
                .build()
                .inject(this);
    }
    @Override
    protected boolean initIsWithViewPager() {
        return true;
    }

    /**
     * Label of the row being renamed. While it is null, onActivityResult ignores the returned
     * name.
     */
    TextView preEdit;
    /**
     * Bulk state last sent by the control-all button. It starts at 1, so the first tap sends 2,
     * the second sends 1, and so on.
     */
    int prestatus=1;
    @OnClick(R.id.tv_contorl_all)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contorl_all:
                prestatus=prestatus==1?2:1;
                // Once the adapter reports the change, the list is reloaded from the presenter and
                // redrawn.
                adapter.openOrClosweAll(prestatus, new PlayControlAdapter.OnCloseOrOpenChangedListener() {
                    @Override
                    public void onChange() {
                        presenter.getData();
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
        }
    }
    @Override
    public void refreshSuccess(List<VideoInfo> videoList) {
        try {
            stopProgress();
            fRefreshManager.refreshComplete();
            adapter.setNewData(videoList);
            adapter.notifyDataSetChanged();
        }catch (Exception e){LogUtil.e("VideoGroundFragment.java", "refreshSuccess(行数：62)-->>[videos]"+e);}
    }

    @Override
    public void refreshFaild(String error) {
        try {
            showShortToast(error);
            fRefreshManager.refreshComplete();
        }catch (Exception e){LogUtil.e("ClassVideoFragment.java", "refreshFaild(行数：92)-->>[error]"+e);}
    }
    @Override
    public void getPlayUrlSuccess(VideoInfo videoInfo,int position,String url) {
        try {
            Bundle bundle=new Bundle();
            bundle.putSerializable("video",videoInfo);
            bundle.putSerializable("position",position);//进入时是哪个item播放的
            bundle.putSerializable("url",url);
            openActivity(VideoPlayActivity.class,bundle);
            getActivity().overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out_center);//淡入淡出动画
        }catch (Exception e){
            Log.e("111", "PlayControlFragment--getPlayUrlSuccess:异常 "+e);
        }
    }

    @Override
    public void setIsOpenSuccess(VideoInfo videoInfo,int position) {
        try {
            adapter.notifyItemChanged(position);
            showShortToast("修改成功");
        }catch (Exception e){LogUtil.e("PlayControlFragment.java", "setIsOpenSuccess(行数：183)-->>[videoInfo, position]"+e);}
    }

    /**
     * 请求 code 做区分
     * @param requestCode
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed result for the rename request is handled; a cancel keeps the old name.
        // The name is written to both the label and the saved VideoInfo so that a rebind of the
        // row still shows it.
        if (requestCode==REQUEST_CHANGE_CHANNEL_NAME&&resultCode==Activity.RESULT_OK){
            String changeName=data.getStringExtra("data");
            if (preEdit!=null) {
                preEdit.setText(changeName);
                preInfo.setChannelName(changeName);
            }
        }
    }
}
