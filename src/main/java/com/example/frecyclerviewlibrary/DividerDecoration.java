/*
 * getItemOffsets reserves height pixels below each row that hasDivider accepts, and onDraw paints
 * a rectangle into that gap for each attached child. Both ask hasDivider the same question, so the
 * reserved space and the drawn line always match.
 */
package com.example.frecyclerviewlibrary;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Coloured line under the rows of a vertical list, inset by the left and right margins (pixels).
 * The load-more row never gets one; header and footer rows only with drawHeaderFooter.
 */
class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;
    private final int marginLeft;
    private final int marginRight;
    private final boolean drawLastItem;
    private final boolean drawHeaderFooter;

    DividerDecoration(int color, int height, int marginLeft, int marginRight, boolean drawLastItem, boolean drawHeaderFooter) {
        paint.setColor(color);
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.drawLastItem = drawLastItem;
        this.drawHeaderFooter = drawHeaderFooter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent, parent.getChildAdapterPosition(view))) {
            // Only the bottom is offset, so the first row gets no line above it.
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The same left and right edges hold for every child: the list's padding plus the margins.
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent, parent.getChildAdapterPosition(child))) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Adding the bottom margin and the translation puts the line just under the child
                // as laid out, following it during item animations.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(left, top, right, top + height, paint);
            }
        }
    }

    private boolean hasDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A view without an adapter position, such as one being removed, gets neither space nor
        // line.
        if (adapter == null || position == RecyclerView.NO_POSITION) {
            return false;
        }
        if (adapter instanceof BaseAdapter) {
            BaseAdapter baseAdapter = (BaseAdapter) adapter;
            int index = baseAdapter.getDataIndex(position);
            if (index >= 0) {
                // With 5 data rows and drawLastItem false, indexes 0 to 3 get a line and index 4
                // does not.
                return drawLastItem || index < baseAdapter.getData().size() - 1;
            }
            return drawHeaderFooter && adapter.getItemViewType(position) != BaseAdapter.TYPE_LOAD_MORE;
        }
        // Other adapters have no header or footer rows: every row but the last gets a line, or
        // every row with drawLastItem.
        return drawLastItem || position < adapter.getItemCount() - 1;
    }
}
