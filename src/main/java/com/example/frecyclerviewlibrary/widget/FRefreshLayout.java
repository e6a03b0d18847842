/*
 * Stacks three children in a FrameLayout: a disabled SwipeRefreshLayout holding the RecyclerView,
 * then a centred ProgressBar and a centred empty text drawn over it. setOnRefreshListener turns
 * the swipe gesture on. refreshComplete and showEmptyView end the first load by setting isLoaded,
 * after which an observer on the current adapter checks for emptiness again on each change it
 * follows. The empty test counts all adapter rows, so a header or footer alone keeps the empty
 * view hidden.
 */
package com.example.frecyclerviewlibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.frecyclerviewlibrary.contract.OnBaseListener;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with a progress view for the first load and an
 * empty view shown once a load has finished with no rows at all.
 */
public class FRefreshLayout extends FrameLayout {

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final ProgressBar progressView;
    private final TextView emptyView;
    private RecyclerView.Adapter adapter;
    private boolean isShowEmptyEnable = true;
    /**
     * Set by the first refreshComplete or showEmptyView; before it the empty view stays hidden.
     */
    private boolean isLoaded;

    /**
     * Only change, insert and remove notices are followed; item changes and moves leave the row
     * count as it was.
     */
    private final RecyclerView.AdapterDataObserver emptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public FRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        // Disabled until setOnRefreshListener supplies a listener, so a list without one cannot be
        // pulled.
        swipeRefreshLayout.setEnabled(false);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Not clickable, so a pull on the empty view still reaches the refresh layout below it.
        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setTextColor(Color.GRAY);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public RecyclerView getRecyclerview() {
        return recyclerView;
    }

    /**
     * Sets the adapter of the list and follows its changes for the empty view.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unregisters from the previous adapter so that its changes no longer drive this empty
        // view.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(emptyObserver);
        }
        this.adapter = adapter;
        // Registered before the list gets the adapter, and followed by an immediate check, so once
        // loaded the empty view matches the new adapter at once.
        adapter.registerAdapterDataObserver(emptyObserver);
        recyclerView.setAdapter(adapter);
        updateEmptyView();
    }

    public void setOnRefreshListener(final OnBaseListener.OnRefreshListener onRefreshListener) {
        // A null listener disables the gesture and clears the listener; otherwise the wrapper
        // adapts the library listener to SwipeRefreshLayout's.
        swipeRefreshLayout.setEnabled(onRefreshListener != null);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener == null ? null : new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshListener.onRefresh();
            }
        });
    }

    public void setShowEmptyEnable(boolean isShowEmptyEnable) {
        this.isShowEmptyEnable = isShowEmptyEnable;
        updateEmptyView();
    }

    public boolean isRefreshing() {
        return swipeRefreshLayout.isRefreshing();
    }

    public void showProgressView() {
        // Hides the empty view but leaves isLoaded unchanged.
        emptyView.setVisibility(GONE);
        progressView.setVisibility(VISIBLE);
    }

    public void showEmptyView() {
        isLoaded = true;
        progressView.setVisibility(GONE);
        // Shows the empty view whatever the row count, unlike refreshComplete.
        emptyView.setVisibility(isShowEmptyEnable ? VISIBLE : GONE);
    }

    /**
     * Ends the pull-to-refresh and the progress view; the empty view follows the rows.
     */
    public void refreshComplete() {
        isLoaded = true;
        // Stops the spinner whether or not a pull started it.
        swipeRefreshLayout.setRefreshing(false);
        progressView.setVisibility(GONE);
        updateEmptyView();
    }

    private void updateEmptyView() {
        // Before the first load has finished, an empty adapter is expected, so nothing is shown
        // yet.
        if (!isLoaded) {
            return;
        }
        boolean isEmpty = adapter == null || adapter.getItemCount() == 0;
        emptyView.setVisibility(isShowEmptyEnable && isEmpty ? View.VISIBLE : View.GONE);
    }
}
