package com.example.frecyclerviewlibrary.manager;

import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager for the refresh list; orientation 1 is vertical.
 */
public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
        // spanCount is the number of columns in a vertical grid, or of rows in a horizontal one.
        super(spanCount, orientation);
    }
}
