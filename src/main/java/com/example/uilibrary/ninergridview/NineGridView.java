/*
 * A ViewGroup that lays out up to nine thumbnails as square cells. setAdapter picks the column
 * count from the number of images, computes rowCount, adds ImageViews from a reusable cache and
 * starts their Glide loads. onMeasure then sizes every cell from the available width, and onLayout
 * places the cells row by row. columnCount and rowCount are set only in setAdapter, so measuring
 * and layout depend on it having run.
 */
package com.example.uilibrary.ninergridview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.uilibrary.R;
import com.example.uilibrary.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows up to 9 images of its adapter as a grid: one image as a single larger square, four as 2 x 2,
 * any other count in rows of 3. With no images the view is gone.
 */
public class NineGridView extends ViewGroup {
    /**
     * Images after the ninth are not shown, although taps still pass the adapter's full list.
     */
    private static final int MAX_COUNT = 9;

    /**
     * The gap between cells in pixels: 3dp converted once using the display density.
     */
    private int gridSpacing;
    private int columnCount;
    private int rowCount;
    /**
     * The side of each square cell, recomputed in onMeasure whenever there are children and read
     * by onLayout.
     */
    private int gridSize;
    private NineGridViewAdapter adapter;
    /**
     * ImageViews cached by position and kept across setAdapter calls, so views and their click
     * listeners are reused.
     */
    private final List<ImageView> imageViews = new ArrayList<>();

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gridSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        this.adapter = adapter;
        List<ImageInfo> imageInfo = adapter.getImageInfo();
        // Old children are removed first, so an empty list leaves the view both empty and gone.
        removeAllViews();
        if (imageInfo == null || imageInfo.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // One image gives 1 column, four images give 2, and any other count gives 3.
        int count = Math.min(imageInfo.size(), MAX_COUNT);
        if (count == 1) {
            columnCount = 1;
        } else if (count == 4) {
            columnCount = 2;
        } else {
            columnCount = 3;
        }
        // Ceiling division. For example, 7 images in 3 columns give (7 + 2) / 3 = 3 rows, and 4
        // images in 2 columns give 2 rows.
        rowCount = (count + columnCount - 1) / columnCount;
        for (int i = 0; i < count; i++) {
            // Cell i always gets the same cached view, whose listener reports index i.
            ImageView imageView = getImageView(i);
            addView(imageView);
            showImage(imageView, imageInfo.get(i).getThumbnailUrl());
        }
        requestLayout();
    }

    private ImageView getImageView(final int position) {
        // Fills the cache up to position. Each new view captures its own index, which is the cache
        // size at that moment.
        while (imageViews.size() <= position) {
            final int index = imageViews.size();
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter is read when the tap happens, so after a later setAdapter,
                    // cached views report to the new adapter.
                    if (adapter != null) {
                        adapter.onImageItemClick(getContext(), NineGridView.this, index, adapter.getImageInfo());
                    }
                }
            });
            imageViews.add(imageView);
        }
        return imageViews.get(position);
    }

    private void showImage(ImageView imageView, String url) {
        try {
            Glide.with(getContext())
                    .load(url)
                    .placeholder(R.color.gray)
                    .error(R.color.gray)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(imageView);
        } catch (Exception e) {
            LogUtil.e("NineGridView.java", "showImage(...)" + e);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // With no children the height is 0 and gridSize is left unchanged.
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        // The width inside the padding. For example, a width of 300 px with 10 px of padding on
        // each side gives 280.
        int total = width - getPaddingLeft() - getPaddingRight();
        // A single image takes two thirds of the width; otherwise three cells fit across.
        gridSize = count == 1 ? total * 2 / 3 : (total - gridSpacing * 2) / 3;
        // Every child is measured at exactly gridSize by gridSize.
        int cellSpec = MeasureSpec.makeMeasureSpec(gridSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Rows plus the gaps between them. gridSize 90, spacing 3 and 3 rows give 90*3 + 3*2 =
        // 276, plus the vertical padding.
        int height = gridSize * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int row = i / columnCount;
            int column = i % columnCount;
            // Cell i = 4 with 3 columns is row 1, column 1, so its left edge is paddingLeft +
            // gridSize + gridSpacing. With 2 columns, the cells fill only the left two thirds of
            // the width.
            int left = getPaddingLeft() + column * (gridSize + gridSpacing);
            int top = getPaddingTop() + row * (gridSize + gridSpacing);
            getChildAt(i).layout(left, top, left + gridSize, top + gridSize);
        }
    }
}
