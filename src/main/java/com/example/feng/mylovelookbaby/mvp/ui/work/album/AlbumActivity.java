/*
 * Shows the user's albums in a pull-to-refresh list and turns taps into presenter calls. The
 * new-album card and each row call loadItemAlbum, the delete icon asks for confirmation before
 * calling deleteAlbum, and a long press offers rename or cover change through child screens. The
 * presenter answers through the AlbumContract.View callbacks below, which update the adapter and
 * the refresh state. preLongClickPosition links a long press to results that arrive later for that
 * row: both the rename result and the code-180 bus event read it. setupInjector supplies the
 * dependencies, and initData wires the listeners, starts the first load and subscribes to bus
 * events tied to this activity's lifecycle.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.album;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerAlbumComponent;
import com.example.feng.mylovelookbaby.inject.module.AlbumModule;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumContract;
import com.example.feng.mylovelookbaby.mvp.domain.work.album.AlbumPresenter;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.mvp.ui.init.InputActivity;
import com.example.feng.mylovelookbaby.support.adapter.AlbumAdapter;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.dialog.PromptButton;
import com.example.uilibrary.dialog.PromptButtonListener;
import com.example.uilibrary.dialog.PromptDialog;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

/**
 * des：相册
 */
public class AlbumActivity extends BaseActivity implements AlbumContract.View {


    public static final int NEW_ALBUM = 200;
    /**
     * Request code for the cover-change screen; a RESULT_OK reply with it reloads the whole list
     * in onActivityResult.
     */
    private static final int REQUEST_FOR_CHANGE_COVER = 200;
    @Inject
    AlbumAdapter adapter;
    @Inject
    AlbumPresenter presenter;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    /**
     * Not bound by ButterKnife because it lives in the separately inflated head layout; initData
     * looks it up there.
     */
    CardView newAlbumBtn;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;
    @Inject
    FRefreshManager fRefreshManager;
    /**
     * Row index of the most recent long press. The rename result and the code-180 handler both act
     * on this row, so a second long press before either arrives moves their target.
     */
    private int preLongClickPosition;


    @Override
    protected int setRootViewId() {
        return R.layout.activity_album;
    }

    @Override
    protected void initData() {
        user = PreferencesUtil.getUser();
        // The title changes only when a stored user exists and its school type is 2; otherwise the
        // layout's own title stays.
        if (null != user && user.getSchoolType() == 2)
            titleTv.setText("园所相册");

        // Inflated with a null parent, so the root's layout params are not applied; the lint
        // warning for this is suppressed.
        @SuppressLint("InflateParams")
        View headView = LayoutInflater.from(this).inflate(R.layout.item_album_head, null, false);
        newAlbumBtn = (CardView) headView.findViewById(R.id.card_view);
        newAlbumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same presenter method as a row tap, but passes a null album and -1 in
                // place of a real row.
                presenter.loadItemAlbum(null, -1);
            }
        });


        adapter.setOnItemClick(new AlbumAdapter.OnItemClick() {
            @Override
            public void onItemClick(final AlbumInfo data, int position) {
                presenter.loadItemAlbum(data, position);
            }

            @Override
            public void onDeleteClick(final AlbumInfo data, final int position) {
                // The album is deleted only on submit, and dismissing the dialog does nothing.
                // data and position are final so the listeners can capture them.
                new ShowDialogUtil(AlbumActivity.this).showDialog("您确定要删除？", new OnDialogSelectListener.OnDissmissListener() {
                    @Override
                    public void onDismissListener() {

                    }
                }, new OnDialogSelectListener.OnSubmitListener() {
                    @Override
                    public void onSubmitListener() {
                        presenter.deleteAlbum(data, position);
                    }
                });
            }

            @Override
            public void onItemLongClick(final AlbumInfo data, int position) {
                // Stored before the sheet opens because the rename result and the bus event come
                // back after this callback has returned.
                preLongClickPosition = position;
                final PromptDialog promptDialog = new PromptDialog(AlbumActivity.this);
                // Cancel dismisses the sheet. The other two buttons start child screens and do not
                // dismiss it here.
                promptDialog.showAlertSheet("", true,
                        new PromptButton("取消", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                promptDialog.dismiss();
                            }
                        }),
                        new PromptButton("修改名称", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                Intent intent = new Intent(AlbumActivity.this, InputActivity.class);
                                intent.putExtra("titile", "修改相册名称");
                                intent.putExtra("maxNumber", 15);
                                // onActivityResult checks for 123 to recognise the rename reply;
                                // the input screen gets a title and a maxNumber of 15.
                                startActivityForResult(intent, 123);
                            }
                        }),
                        new PromptButton("修改封面", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                Intent intent = new Intent(AlbumActivity.this, ShowAlbumActivity.class);
                                Bundle bundle = new Bundle();
                                // The cover screen receives the album and isChangeCover=true; on
                                // RESULT_OK the list reloads through presenter.initData.
                                bundle.putSerializable("albumInfo", data);
                                bundle.putBoolean("isChangeCover", true);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, REQUEST_FOR_CHANGE_COVER);
                            }
                        }));
            }
        });

        // The head view with the new-album card is attached through addFooterView before the first
        // load, and the load starts only after every listener is in place.
        adapter.addFooterView(headView);
        presenter.initData();


        //刷新相册
        RxBus.getDefault().toObservableWithCode(15, String.class)
                .compose(RxLifecycleCompact.bind(this).withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        // A code-15 event reloads with true, the same argument the code-17 handler
                        // below passes.
                        presenter.getData(true);
                    }
                });
        //刷新相册
        RxBus.getDefault().toObservableWithCode(17, String.class)
                .compose(RxLifecycleCompact.bind(this).withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        presenter.getData(true);
                    }
                });

        // Like the two subscriptions above, this one is bound to the activity lifecycle. The
        // event's String replaces the info of the last long-pressed row in place, without a reload
        // from the presenter.
        RxBus.getDefault().toObservableWithCode(180, String.class)
                .compose(RxLifecycleCompact.bind(this).withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        //更新长按相册的信息并刷新列表
                        adapter.getData().get(preLongClickPosition).setInfo(s);
                        // The whole list is redrawn because only the data object changed.
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    protected void setupInjector() {
        // The module receives frefreshLayout, so this must run after view binding has filled that
        // field.
        DaggerAlbumComponent.builder()
                .albumModule(new AlbumModule(this, frefreshLayout))
                .build()
                .inject(this);
    }


    @OnClick({R.id.back_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn:
                // With no albums, the add screen opens with no extras. Otherwise it receives the
                // first album in the list as albumInfo.
                if (MyCommonUtil.isEmpty(adapter.getData())) {
                    openActivity(AddAlbumPhotoActivity.class);
                } else {

                    bundle = new Bundle();
                    bundle.putSerializable("albumInfo", (Serializable) adapter.getData().get(0));
                    openActivity(AddAlbumPhotoActivity.class, bundle);
                }

                break;
            default:
                break;
        }
    }


    /**
     * The refresh indicator stops before the list is replaced. Any exception is logged and
     * swallowed, so a failed update leaves the old rows on screen.
     */
    @Override
    public void refreshSuccess(List<AlbumInfo> albumList) {
        try {
            fRefreshManager.refreshComplete();
            adapter.setNewData(albumList);
        } catch (Exception e) {
            LogUtil.e("AlbumFragment.java", "refreshSuccess(行数：72)-->>[albumList]" + e);
        }
    }


    @Override
    public void loadMoreSuccess(List<AlbumInfo> albumList) {
        try {
            // A null or empty page adds nothing and marks load-more as finished; any other page
            // lets more follow.
            if (null != albumList && albumList.size() > 0) {
                adapter.addData(albumList);
                adapter.showLoadMoreEnd();
            } else {
                adapter.showLoadMoreNone();
            }
        } catch (Exception e) {
            LogUtil.e("AlbumFragment.java", "loadMoreSuccess(行数：81)-->>[albumList]" + e);
        }

    }

    /**
     * Hides the progress indicator, then removes the row at the position that the delete click
     * passed to deleteAlbum.
     */
    @Override
    public void deleteSuccess(AlbumInfo albumInfo, int position) {
        try {
            stopProgress();
            adapter.remove(position);
        } catch (Exception e) {
            LogUtil.e("AlbumFragment.java", "deleteSuccess(行数：172)-->>[albumInfo, position]" + e);
        }
    }

    /**
     * Shows the error as a toast, then still ends the refresh indicator so it stops spinning.
     */
    @Override
    public void refreshFaild(String error) {
        try {
            showShortToast(error);
            fRefreshManager.refreshComplete();
        } catch (Exception e) {
            LogUtil.e("AlbumFragment.java", "refreshFaild(行数：91)-->>[error]" + e);
        }
    }

    /**
     * Shows the error as a snackbar and switches the adapter's load-more footer to its failed
     * state.
     */
    @Override
    public void loadMoreFaild(String error) {
        try {
            showSnackBar(error);
            adapter.showLoadMoreFaild();
        } catch (Exception e) {
            LogUtil.e("AlbumFragment.java", "loadMoreFaild(行数：101)-->>[error]" + e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cover change succeeded, so the whole list reloads through presenter.initData.
        if (requestCode == REQUEST_FOR_CHANGE_COVER && resultCode == Activity.RESULT_OK) {
            presenter.initData();
        } else if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            String name = data.getStringExtra("data");
            AlbumInfo info = adapter.getData().get(preLongClickPosition);
            info.setInfo(name);
            presenter.editAlbumName(info, preLongClickPosition);
        }
    }
}
