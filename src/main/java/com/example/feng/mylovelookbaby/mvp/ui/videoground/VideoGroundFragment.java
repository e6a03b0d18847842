/*
 * Shows one page of videos for the typeId passed to newInstance. onCreate reads that argument, and
 * setupInjector hands it to the Dagger module, which injects the presenter, adapter and refresh
 * manager. initData shows progress, sets the item click handler, subscribes to code-208 strings
 * and requests a first refresh. The presenter answers through the refresh and load-more callbacks.
 * Each callback catches and logs its own exceptions instead of letting them propagate.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.os.Bundle;

import butterknife.BindView;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerVideoGroundComponent;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundModule;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.videoground.VideoGroundContract;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.support.adapter.VideoGroundAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * One page of the video square: the videos of one type in a two-column grid, with refresh and
 * load-more. Tapping a video opens the player; a published video (RxBus 208) reloads the page.
 */
public class VideoGroundFragment extends BaseFragment implements VideoGroundContract.View {

    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    @Inject
    VideoGroundContract.Presenter presenter;
    @Inject
    VideoGroundAdapter adapter;
    @Inject
    FRefreshManager fRefreshManager;

    /**
     * Stays 0 when the fragment is created without arguments, because onCreate reads it only when
     * getArguments() is non-null.
     */
    int typeId;

    public static VideoGroundFragment newInstance(int typeId) {
        VideoGroundFragment fragment = new VideoGroundFragment();
        Bundle args = new Bundle();
        // The int is boxed to an Integer and stored as a Serializable, and onCreate casts it back.
        // For example, newInstance(3) stores "typeId" = 3, which onCreate turns back into typeId
        // 3.
        args.putSerializable("typeId", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key must hold an Integer: an absent key gives null, and unboxing null throws.
            typeId = (Integer) getArguments().getSerializable("typeId");
        }
    }

    @Override
    protected int initView() {
        return R.layout.fragment_video_ground;
    }

    @Override
    protected void setupInjector() {
        // The module receives typeId and frefreshLayout, so both the arguments and the view
        // binding need to be in place before this runs.
        DaggerVideoGroundComponent.builder().videoGroundModule(new VideoGroundModule(this, frefreshLayout, typeId)).build().inject(this);
    }

    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    @Override
    protected void initData() {
        try {
            frefreshLayout.showProgressView();
            adapter.setOnItemClick(new VideoGroundAdapter.OnItemClick() {
                @Override
                public void onItemClick(VideoInfo data, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("video", data);
                    bundle.putSerializable("position", position);
                    openActivity(VideoGroundPlayActivity.class, bundle);
                    getActivity().overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out_center);
                }
            });
            // The subscription is tied to this fragment's lifecycle, so events that arrive after
            // the fragment goes away no longer reach the presenter.
            RxBus.getDefault().toObservableWithCode(208, String.class)
                    .compose(RxLifecycleCompact.bind(this).<String>withObservable())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            // The string payload is ignored; any code-208 event reloads this
                            // typeId's first page, because true is passed.
                            presenter.getData(true, typeId);
                        }
                    });
            // the presenter's initData loads nothing, so the first page is asked for here
            presenter.initData();
            presenter.getData(true, typeId);
        } catch (Exception e) {
            LogUtil.e("VideoGroundFragment.java", "initData(...)" + e);
        }
    }

    @Override
    public void refreshSuccess(List<VideoInfo> videoInfos) {
        try {
            fRefreshManager.refreshComplete();
            adapter.setNewData(videoInfos);
        } catch (Exception e) {
            LogUtil.e("VideoGroundFragment.java", "refreshSuccess(...)" + e);
        }
    }

    @Override
    public void refreshFaild(String errorMsg) {
        try {
            showSnackBar(errorMsg);
            frefreshLayout.showEmptyView();
            fRefreshManager.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("VideoGroundFragment.java", "refreshFaild(...)" + e);
        }
    }

    @Override
    public void loadMoreSuccess(List<VideoInfo> videoInfos) {
        try {
            // An empty result, as MyCommonUtil.isEmpty judges it, adds nothing and calls
            // showLoadMoreNone; otherwise the items are appended and showLoadMoreEnd is called.
            if (MyCommonUtil.isEmpty(videoInfos)) {
                adapter.showLoadMoreNone();
            } else {
                adapter.addData(videoInfos);
                adapter.showLoadMoreEnd();
            }
        } catch (Exception e) {
            LogUtil.e("VideoGroundFragment.java", "loadMoreSuccess(...)" + e);
        }
    }

    @Override
    public void loadMoreFaild(String errorMsg) {
        try {
            // A load-more failure only reports with a toast and the adapter's failed state,
            // whereas a refresh failure switches to the empty view.
            showShortToast(errorMsg);
            adapter.showLoadMoreFaild();
        } catch (Exception e) {
            LogUtil.e("VideoGroundFragment.java", "loadMoreFaild(...)" + e);
        }
    }

    @Override
    public void playVideo(String url) {
    }
}
