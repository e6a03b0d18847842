/*
 * Hosts an inbox tab and a sent-box tab that switch through a TabLayout tied to a pager. initData
 * fills titleList and fragmentList in step, with index i giving both the tab title and the
 * fragment. It then attaches ContentAdapter, which reads both lists. The add button opens the
 * compose screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MessageControlActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;

    /**
     * Page fragments by index; getItem and getCount read this list.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, which must stay in step with fragmentList because getPageTitle uses the same
     * index.
     */
    List<String> titleList = new ArrayList<>();

    @Override
    protected int setRootViewId() {
        return R.layout.activity_message_control;
    }

    @Override
    protected void setupInjector() {

    }

    @Override
    public void initData() {
        try {
            titleTv.setText(R.string.message);
            titleList.add("收件箱");
            titleList.add("发件箱");
            fragmentList.add(new MessageReceiveBoxFragment());
            fragmentList.add(new MessageSendBoxFragment());
            viewPager.setAdapter(new ContentAdapter(getSupportFragmentManager()));
            // Placed after setAdapter, so the tabs are built from the adapter's page titles.
            tabTitle.setupWithViewPager(viewPager);
            // A limit equal to the page count keeps both box fragments alive while switching tabs,
            // instead of rebuilding them.
            viewPager.setOffscreenPageLimit(fragmentList.size());
        } catch (Exception e) {
            LogUtil.e("MessageControlActivity.java", "initData(行数：71)-->>[]" + e);
        }
    }

    @OnClick({R.id.back_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.add_btn:
                openActivity(MessageSendActivity.class);
                break;
        }
    }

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
            // Keeps the default, position-based id, which the fragment manager uses to find
            // fragments already added.
            return super.getItemId(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
