package com.example.frecyclerviewlibrary.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves space pixels between neighbouring items (half on each side of every item), so the cells
 * of a grid keep equal widths and heights.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = space / 2;
        // An odd space splits unevenly, for example 5 into 2 and 3. Two neighbours still sum to 5,
        // and the outer edges get about half.
        outRect.set(half, half, space - half, space - half);
    }
}
