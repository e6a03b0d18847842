/*
 * Lists the device's videos from the MediaStore in a two-column grid and returns the one the user
 * taps. initData checks for a logged-in user, builds the adapter and refresh layout, then queries
 * the video table on an IO thread and gives the resulting files to the adapter on the main thread.
 * A tap posts the chosen File on RxBus with code 102 and closes the screen. Without a user that
 * has an id, loginOutTime runs instead and no scan happens.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.support.adapter.VideoUploadAdapter;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class VideoListActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    VideoUploadAdapter adapter;

    User user;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initData() {
        titleTv.setText("本地视频列表");
        // getUser is read only after a PreferencesUtil has been built with this activity's
        // context.
        new PreferencesUtil(this);
        user = PreferencesUtil.getUser();
        if (user != null && !MyCommonUtil.isEmpty(user.getId())) {
            frefreshLayout.showProgressView();
            adapter = new VideoUploadAdapter(this);
            adapter.setOnItemClick(new VideoUploadAdapter.OnItemClick() {
                @Override
                public void onItemClick(File data, int position) {
                    // The tapped file is posted before the activity finishes, so a subscriber
                    // listening for this code receives it.
                    RxBus.getDefault().postWithCode(102, data);
                    finishActivity();
                }
            });
            // Two grid columns with a spacing of 3. The progress view shown above stays until
            // setNewData supplies the files.
            new FRefreshManager(this, adapter, frefreshLayout)
                    .setLayoutManager(new MyGridLayoutManager(this, 2))
                    .spaceDecoration(3)
                    .build();
            // scanFile is deferred into the callable, so subscribeOn(io) runs the query
            // off the main thread.
            Flowable.fromCallable(new Callable<List<File>>() {
                        @Override
                        public List<File> call() throws Exception {
                            return scanFile();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(@NonNull List<File> files) throws Exception {
                            adapter.setNewData(files);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // Any failure in the scan or in delivering the files only shows a
                            // retry toast, and the list is left unfilled.
                            showShortToast("未知异常请重试");
                        }
                    });

        } else {
            loginOutTime();
        }
    }

    @Override
    protected void setupInjector() {

    }

    @OnClick({R.id.back_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Images.Media.DATA and Video.Media.DATA refer to the same MediaColumns data column, so the
     * projection matches the Video column lookup below.
     */
    private static final String MEDIA_DATA = MediaStore.Images.Media.DATA;
    private static final Uri MEDIA_EXTERNAL_CONTENT_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    //获取SDCARD所有视频
    private List<File> scanFile() {
        List<File> temp = new ArrayList<>();
        Cursor mCursor = null;
        try {
            String[] proj = {MEDIA_DATA, MediaStore.Video.Media.TITLE, MediaStore.Images.Media._ID};
            // Rows are sorted newest first by date taken, and the adapter keeps that order.
            mCursor = getContentResolver().query(MEDIA_EXTERNAL_CONTENT_URI, proj, null, null, "datetaken DESC");
            // If the query returns null, the exception is caught below and an empty list comes
            // back.
            int count = mCursor.getCount();
            if (count > 0) {
                int mDataColumnIndex = mCursor.getColumnIndex(MediaStore.Video.Media.DATA);
                int mTitleColumIndex = mCursor.getColumnIndex(MediaStore.Video.Media.TITLE);
                mCursor.moveToFirst();
                for (int i = 0; i < count; i++) {
                    // Each row from 0 to count-1 is visited by absolute position, and its data
                    // path becomes one File in the result.
                    mCursor.moveToPosition(i);
                    String url = mCursor.getString(mDataColumnIndex);
                    mCursor.getString(mTitleColumIndex);
                    File f = new File(url);
                    temp.add(f);
                }
            }
        } catch (Exception e) {
            // Files gathered before the failure are still returned, and the finally block always
            // closes the cursor.
            LogUtil.e("VideoListActivity.java", "scanFile(行数：138)-->>[]" + e);
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        return temp;
    }
}
