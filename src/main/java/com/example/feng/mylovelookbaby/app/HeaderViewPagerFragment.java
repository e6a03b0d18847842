package com.example.feng.mylovelookbaby.app;

import com.example.uilibrary.viewpager.HeaderScrollHelper;

/**
 * Fragment的基类。
 */
public abstract class HeaderViewPagerFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {
}
