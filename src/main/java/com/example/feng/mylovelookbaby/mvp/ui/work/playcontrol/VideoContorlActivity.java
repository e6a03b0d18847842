/*
 * Hosts two tabs over a view pager: PlayControlFragment titled 直播 (live) and VideoReplayFragment
 * titled 录像回放 (recording playback). initData builds the fragment list and gives it to
 * ContentAdapter. It then links the tab bar to the pager, so each tab label comes from
 * getPageTitle. The back button closes the activity.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.uilibrary.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class VideoContorlActivity extends BaseActivity {


    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    private List<Fragment> fragments;
    /**
     * These titles are indexed by page position, so their order and count must match the fragment
     * list built in initData. Adding a third fragment without a third title would throw in
     * getPageTitle.
     */
    public static final String[] titles = new String[]{"直播", "录像回放"};

    @Override
    protected int setRootViewId() {
        return R.layout.activity_video_control;
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        fragments.add(new PlayControlFragment());
        fragments.add(new VideoReplayFragment());
        viewPager.setAdapter(new ContentAdapter(getSupportFragmentManager()));
        tabTitle.setupWithViewPager(viewPager);
    }

    @Override
    protected void setupInjector() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to this activity after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Serves pages straight from the fragments field, so the page count and page order follow that
     * list exactly.
     */
    private class ContentAdapter extends FragmentPagerAdapter {
        public ContentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return titles[position];
        }
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finishActivity();
    }
}
