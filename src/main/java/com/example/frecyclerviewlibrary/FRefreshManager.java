package com.example.frecyclerviewlibrary;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.decoration.SpaceDecoration;
import com.example.frecyclerviewlibrary.utils.DensityUtil;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder that puts an adapter into an FRefreshLayout: layout manager (a vertical list unless
 * set), decorations, pull-to-refresh and load-more. Nothing is applied before build().
 */
public class FRefreshManager {

    private final Context context;
    private final BaseAdapter adapter;
    private final FRefreshLayout layout;
    private RecyclerView.LayoutManager layoutManager;
    private final List<RecyclerView.ItemDecoration> decorations = new ArrayList<>();
    private OnBaseListener.OnRefreshListener onRefreshListener;
    private OnBaseListener.OnLoadMoreListener onLoadMoreListener;
    private boolean isShowEmptyEnable = true;

    public FRefreshManager(Context context, BaseAdapter adapter, FRefreshLayout layout) {
        this.context = context;
        this.adapter = adapter;
        this.layout = layout;
    }

    public FRefreshManager setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /**
     * Space in pixels between the items.
     */
    public FRefreshManager spaceDecoration(int space) {
        decorations.add(new SpaceDecoration(space));
        return this;
    }

    /**
     * A line of height dp under each data row, the last one included, inset by the margins (dp).
     */
    public FRefreshManager dividerDecoration(int color, float height, int marginLeft, int marginRight) {
        decorations.add(new DividerDecoration(color, DensityUtil.dp2px(context, height),
                DensityUtil.dp2px(context, marginLeft), DensityUtil.dp2px(context, marginRight), true, false));
        return this;
    }

    /**
     * A full-width line of height dp under the rows; the booleans say whether the last data row
     * and the header and footer rows get one.
     */
    public FRefreshManager dividerDefaultDecoration(int color, int height, boolean drawLastItem, boolean drawHeaderFooter) {
        decorations.add(new DividerDecoration(color, DensityUtil.dp2px(context, height), 0, 0, drawLastItem, drawHeaderFooter));
        return this;
    }

    /**
     * Pull-to-refresh is on only with a listener.
     */
    public FRefreshManager setOnRefreshListener(OnBaseListener.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
        return this;
    }

    /**
     * With a listener the list gets a load-more row, and onLoadMore is called when that row
     * comes into view while no page is loading and more may follow.
     */
    public FRefreshManager setOnLoadMoreListener(OnBaseListener.OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        return this;
    }

    /**
     * With false the layout never shows its empty view.
     */
    public FRefreshManager setIsShowEmptyEnable(boolean isShowEmptyEnable) {
        this.isShowEmptyEnable = isShowEmptyEnable;
        return this;
    }

    public FRefreshManager build() {
        final RecyclerView recyclerView = layout.getRecyclerview();
        // Set before the adapter so BaseAdapter.onAttachedToRecyclerView sees a grid and installs
        // the full-span lookup.
        recyclerView.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(context));
        // A layout built again (a screen re-running its setup) keeps one set of decorations.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        for (RecyclerView.ItemDecoration decoration : decorations) {
            recyclerView.addItemDecoration(decoration);
        }
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            // Header views are single views: a change animation would need a second holder.
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Set before setAdapter so the first item count already includes the load-more row. Null
        // removes the row.
        adapter.setOnLoadMoreListener(onLoadMoreListener);
        // Set before setAdapter, which updates the empty view.
        layout.setShowEmptyEnable(isShowEmptyEnable);
        layout.setOnRefreshListener(onRefreshListener);
        layout.setAdapter(adapter);
        // This removes every scroll listener on the list, so a rebuild never stacks two checks.
        recyclerView.clearOnScrollListeners();
        if (onLoadMoreListener != null) {
            // One Runnable, so removeCallbacks drops a pending check and at most one waits.
            final Runnable checkLoadMore = new Runnable() {
                @Override
                public void run() {
                    checkLoadMore(recyclerView);
                }
            };
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    // Scroll callbacks may run inside a layout pass, where the adapter must not
                    // change, so the check runs afterwards.
                    view.removeCallbacks(checkLoadMore);
                    view.post(checkLoadMore);
                }
            });
        }
        return this;
    }

    public void refreshComplete() {
        layout.refreshComplete();
    }

    private void checkLoadMore(RecyclerView recyclerView) {
        int state = adapter.getLoadMoreState();
        // A failed page passes this check, so scrolling asks for it again, as a tap does.
        if (state == BaseAdapter.STATE_LOADING || state == BaseAdapter.STATE_NONE || layout.isRefreshing()) {
            return;
        }
        int last = adapter.getItemCount() - 1;
        // No load-more row while there is no listener or the data is empty.
        if (last < 0 || adapter.getItemViewType(last) != BaseAdapter.TYPE_LOAD_MORE) {
            return;
        }
        // The last visible position counts a partly visible row.
        if (findLastVisiblePosition(recyclerView.getLayoutManager()) >= last) {
            // The state is set before the call, so a listener that reports back at once is not
            // overwritten.
            adapter.showLoadMoreLoding();
            onLoadMoreListener.onLoadMore();
        }
    }

    private int findLastVisiblePosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            // Each span reports its own last row. The highest one is the lowest row shown.
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        // Other layout managers never trigger load-more, since -1 is below every last row.
        return RecyclerView.NO_POSITION;
    }
}
