/*
 * Hosts two swipeable pages, school news and the per-class news pager, under a title bar and two
 * bottom buttons. initData builds the page list and adapter. Bottom-button clicks and swipes both
 * go through switchTab, which swaps the bottom icons, shows the camera button only on the school
 * page and moves the pager. curItem holds the current page index, which is also the ordinal of the
 * matching HomeType.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.uilibrary.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity {


//    顶部
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.camera_btn)
    ImageView cameraBtn;
//    底部
    @BindView(R.id.school_news_image)
    ImageView schoolNewsImage;
    @BindView(R.id.school_news_tv)
    TextView schoolNewsTv;
    @BindView(R.id.school_news_btn)
    LinearLayout schoolNewsBtn;
    @BindView(R.id.class_news_image)
    ImageView classNewsImage;
    @BindView(R.id.class_news_tv)
    TextView classNewsTv;
    @BindView(R.id.class_news_btn)
    LinearLayout classNewsBtn;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;


    /**
     * Page order must match HomeType order, because page positions and enum ordinals are used
     * interchangeably in both directions.
     */
    List<Fragment> fragmentList;
    int curItem=0;

//    底部样式切换
    enum HomeType {
         SCHOOL,CLASS
    }


    @Override
    protected int setRootViewId() {

        return R.layout.activity_news ;
    }

    @Override
    protected void initData() {
        titleTv.setText("园所动态");
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new SchoolNewsFragment());
        fragmentList.add(new ClassNewsPageFragment());
        viewPager.setAdapter(new ContentAdapter(getSupportFragmentManager()));
        // Keeps both pages loaded, so switching back to the class page does not refetch or rebuild
        // its tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(curItem);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe switches the bottom icons and the camera button like the buttons do.
                switchTab(HomeType.values()[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void setupInjector() {

    }

    @OnClick({R.id.back_btn, R.id.camera_btn, R.id.school_news_btn, R.id.class_news_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.camera_btn:
                // Opens SendClassNewsActivity; the button is only visible while the school page is
                // shown.
                openActivity(SendClassNewsActivity.class);
                break;
            case R.id.school_news_btn:
                switchTab(HomeType.SCHOOL);
                break;
            case R.id.class_news_btn:
                switchTab(HomeType.CLASS);
                break;
        }

    }

//    底部样式切换
    private void switchTab(HomeType homeType) {
        switch (homeType) {
            case SCHOOL:
                // The ordinal picks the page: SCHOOL gives 0 and CLASS gives 1.
                curItem = HomeType.SCHOOL.ordinal();
                schoolNewsImage.setImageResource(R.mipmap.ic_class_news_selected);
                classNewsImage.setImageResource(R.mipmap.ic_user_unselected);
                cameraBtn.setVisibility(View.VISIBLE);
                break;
            case CLASS:
                curItem = HomeType.CLASS.ordinal();
                schoolNewsImage.setImageResource(R.mipmap.ic_class_news_unselected);
                classNewsImage.setImageResource(R.mipmap.ic_user_selected);
                cameraBtn.setVisibility(View.GONE);
                break;
        }
        // Moves the pager only when the index has a page, so a type without a matching page
        // changes the icons but not the page.
        if (curItem < fragmentList.size()) {
            // When a swipe triggered the call, this targets the page that is already shown.
            viewPager.setCurrentItem(curItem);
        }
    }



    private class ContentAdapter extends FragmentPagerAdapter {

        public ContentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages come from fragmentList, which initData builds before setting this adapter.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }
    }
}
