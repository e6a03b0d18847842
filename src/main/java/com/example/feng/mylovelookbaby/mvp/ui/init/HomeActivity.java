/*
 * Shows the work page and the user page in a MyViewPager with a bottom bar of two tabs. initData
 * finds the views, gives the pager an adapter over two fragments and attaches one click listener
 * to both tabs. A tap switches the page without animation and swaps both tab icons, so exactly one
 * tab shows its selected icon.
 */
package com.example.feng.mylovelookbaby.mvp.ui.init;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.ui.user.UserFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.WorkFragment;
import com.example.uilibrary.viewpager.MyViewPager;

/**
 * The home of the work and user pages: a pager that does not swipe, switched by the two tabs of the bottom bar.
 */
public class HomeActivity extends BaseActivity {

    private MyViewPager viewPager;
    private TextView workTab;
    private TextView userTab;

    @Override
    protected int setRootViewId() {
        return R.layout.activity_home;
    }

    @Override
    protected void setupInjector() {

    }

    @Override
    protected void initData() {
        viewPager = (MyViewPager) findViewById(R.id.view_pager);
        workTab = (TextView) findViewById(R.id.work_tab);
        userTab = (TextView) findViewById(R.id.user_tab);
        // Both fragments are created once and kept in this array, so getItem returns the same
        // instance for a position. FragmentPagerAdapter calls getItem only when the fragment
        // manager holds no fragment for that position yet.
        final Fragment[] pages = {new WorkFragment(), new UserFragment()};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        View.OnClickListener tabClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap that is not on workTab counts as the user tab. For example, tapping
                // userTab gives work = false, so the pager shows item 1, and the work icon turns
                // unselected while the user icon turns selected.
                boolean work = v == workTab;
                // Passing false jumps straight to the page with no scroll animation.
                viewPager.setCurrentItem(work ? 0 : 1, false);
                // The arguments are left, top, right and bottom drawables, where 0 means none. The
                // icon therefore sits above the tab text.
                workTab.setCompoundDrawablesWithIntrinsicBounds(0, work ? R.mipmap.ic_class_news_selected : R.mipmap.ic_class_news_unselected, 0, 0);
                userTab.setCompoundDrawablesWithIntrinsicBounds(0, work ? R.mipmap.ic_user_unselected : R.mipmap.ic_user_selected, 0, 0);
            }
        };
        workTab.setOnClickListener(tabClick);
        userTab.setOnClickListener(tabClick);
    }
}
