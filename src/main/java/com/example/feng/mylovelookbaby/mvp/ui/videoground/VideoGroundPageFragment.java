/*
 * Shows a tabbed pager of video categories. The fragment wires tab clicks to the pager and asks
 * the presenter for data, and the presenter answers through getDataSuccess or getDataFaild. On
 * success each category becomes one VideoGroundFragment page and one tab title, kept in two
 * parallel lists that the inner adapter reads by position. An empty result shows an empty layout
 * whose button asks the presenter again.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerVideoGroundPageComponent;
import com.example.feng.mylovelookbaby.inject.module.VideoGroundPageModule;
import com.example.feng.mylovelookbaby.mvp.domain.videoground.VideoGroundPageContract;
import com.example.feng.mylovelookbaby.mvp.model.VideoTypeInfo;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoGroundPageFragment extends BaseFragment implements VideoGroundPageContract.View {

    @BindView(R.id.tab_title)
    TabLayout tabTitle;

    @BindView(R.id.viewPager)
    MyViewPager viewPager;

    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    @BindView(R.id.get_btn)
    TextView getBtn;

    /**
     * Parallel to titleList: index i holds the page for the tab titled titleList[i].
     */
    List<BaseFragment> fragmentList = new ArrayList<>();

    List<String> titleList = new ArrayList<>();

    /**
     * Position of the tab the user last selected, written by the tab listener.
     */
    int curHeadPosition = 0;

    @Inject
    VideoGroundPageContract.Presenter presenter;

    @Override
    protected int initView() {
        return R.layout.fragment_video_ground_page;
    }

    @Override
    protected void initData() {
        //绑定tabTitle的点击监听事件
        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Tab selection moves the pager; setupWithViewPager later also links pager swipes back
            // to the tabs.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                curHeadPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //获取数据
        presenter.initData();
    }

    @Override
    protected void setupInjector() {
        // Passes this fragment to the module as the view, then fills the presenter field.
        DaggerVideoGroundPageComponent.builder().videoGroundPageModule(new VideoGroundPageModule(this)).build().inject(this);
    }

    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    @OnClick(R.id.get_btn)
    public void onViewClicked() {
        presenter.getData();
    }

    @Override
    public void getDataSuccess(List<VideoTypeInfo> videoTypeInfoList) {
        // An empty result hides the pager and shows the empty layout with its retry button.
        if (MyCommonUtil.isEmpty(videoTypeInfoList)) {
            emptyLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        } else {
            try {
                emptyLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                // Both lists are cleared so a repeated success replaces the pages instead of
                // appending to them.
                fragmentList.clear();
                titleList.clear();
                for (VideoTypeInfo videoTypeInfo : videoTypeInfoList) {
                    fragmentList.add(VideoGroundFragment.newInstance(videoTypeInfo.getId()));
                    titleList.add(videoTypeInfo.getName());
                    // The mode is rechecked per item, so only the final count decides: for example
                    // 4 categories leave MODE_FIXED, while 5 or more end in MODE_SCROLLABLE.
                    if (fragmentList.size() < 5) {
                        tabTitle.setTabMode(TabLayout.MODE_FIXED);
                    } else {
                        tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
                    }
                }

                // The adapter is set only after both lists are filled, then the tabs take their
                // titles from getPageTitle.
                viewPager.setAdapter(new ContentAdapter(getChildFragmentManager()));
                tabTitle.setupWithViewPager(viewPager);
                // A limit equal to the page count keeps every category fragment alive once it has
                // been created.
                viewPager.setOffscreenPageLimit(fragmentList.size());
            } catch (Exception e) {
                // Any exception while building pages is only logged, and the view keeps whatever
                // state it had reached.
                LogUtil.e("VideoGroundPageFragment.java", "getDataSuccess(行数：101)-->>[videoTypeInfoList]" + e);
            }
        }
    }

    @Override
    public void getDataFaild(String error) {
        // The error text is shown as given; current pages and visibility stay unchanged.
        showSnackBar(error);
    }

    /**
     * Reads pages and titles straight from the outer lists, so both lists must have the same
     * length whenever the pager asks.
     */
    private class ContentAdapter extends FragmentPagerAdapter {
        public ContentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public long getItemId(int position) {
            // The default id is the position, so FragmentPagerAdapter reuses a fragment already
            // attached under that position instead of calling getItem again.
            return super.getItemId(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
