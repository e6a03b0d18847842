/*
 * Declares the interface a page implements to expose its scrollable view.
 */
package com.example.uilibrary.viewpager;

import android.view.View;

/**
 * 头部悬停滑动的辅助：页面提供可滚动的View
 */
public class HeaderScrollHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
