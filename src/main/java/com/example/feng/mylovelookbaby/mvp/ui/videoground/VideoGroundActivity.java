/*
 * Shows the video square. initData sets the title and places a VideoGroundPageFragment into
 * fragment_layout. The two bound buttons either close the screen or open VideoUploadActivity.
 * setupInjector is empty, so nothing is injected into this activity.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;

/**
 * 视频广场: hosts the page of video types, and opens the upload screen.
 */
public class VideoGroundActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.upload_btn)
    TextView uploadBtn;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_video_ground;
    }

    @Override
    protected void setupInjector() {

    }

    @Override
    protected void initData() {
        titleTv.setText("视频广场");
        // replace rather than add, so if initData runs again the container still holds one page
        // fragment, not two stacked ones.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_layout, new VideoGroundPageFragment())
                .commit();
    }

    @OnClick({R.id.back_btn, R.id.upload_btn})
    public void onViewClicked(View view) {
        // The switch relies on the clicked view's id; any other id that reaches this method falls
        // through without effect.
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.upload_btn:
                openActivity(VideoUploadActivity.class);
                break;
        }
    }
}
