package com.example.frecyclerviewlibrary.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * GridLayoutManager whose vertical scrolling can be turned off, for grids that sit inside another
 * scrolling view.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        isScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // With false the grid ignores vertical drags, so the view around it scrolls instead.
        return isScrollEnabled && super.canScrollVertically();
    }
}
