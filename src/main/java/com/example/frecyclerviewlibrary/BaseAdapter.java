/*
 * Backs the refresh list's RecyclerView by mapping adapter positions onto header views, the data
 * list, footer views and a load-more row. getItemViewType encodes each own row by adding its index
 * to a type base, and onCreateViewHolder decodes that type back to the stored view. getDataIndex
 * is the one position mapping that binding, the grid span lookup and DividerDecoration share. The
 * load-more row's text and click follow loadMoreState, which setNewData resets and the show
 * methods set, and which FRefreshManager reads to decide when to call onLoadMore.
 */
package com.example.frecyclerviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.frecyclerviewlibrary.contract.OnBaseListener;
import com.example.frecyclerviewlibrary.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the refresh list. Rows are, in order: the header views, the data, the footer views,
 * and a load-more row (only while a load-more listener is set and there is data).
 * Subclasses only see data indexes: getItemType and BaseViewHolder.setData get the position in
 * mData, not the adapter position.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    // The own row types sit far above the small values subclasses return from getItemType.
    private static final int TYPE_HEADER = 0x10000000;
    /**
     * Header i gets type TYPE_HEADER + i and footer i gets TYPE_FOOTER + i, so each own view has a
     * distinct type that onCreateViewHolder can map back; with two headers the second has type
     * 0x10000001.
     */
    private static final int TYPE_FOOTER = 0x20000000;
    static final int TYPE_LOAD_MORE = 0x30000000;

    // 加载更多的状态
    static final int STATE_END = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_NONE = 2;
    /**
     * FAILD is the only state in which the load-more row accepts taps.
     */
    static final int STATE_FAILD = 3;

    /**
     * Not final, because setNewData swaps the reference; a list taken from getData before that
     * call no longer backs the adapter.
     */
    protected List<T> mData = new ArrayList<>();
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private OnBaseListener.OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts at END, so the first load-more row reads as ready to load.
     */
    private int loadMoreState = STATE_END;

    public abstract BaseViewHolder<T> initViewHolder(ViewGroup parent, int viewType);

    /**
     * View type of the data row at this data index.
     */
    public int getItemType(int position) {
        // By default all data rows share type 0; overrides must stay below TYPE_HEADER, or
        // onCreateViewHolder treats them as own rows.
        return 0;
    }

    public void addData(T data) {
        mData.add(data);
        // A full refresh also covers the load-more row appearing when the list stops being empty.
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        // Notifies even when the page is null.
        notifyDataSetChanged();
    }

    /**
     * Replaces the data with the given list itself (null gives an empty list). More pages may
     * follow it again.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        // Reset so a new first page drops a stale NONE or FAILD state and scrolling can load more
        // again.
        loadMoreState = STATE_END;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the row at this data index.
     */
    public void remove(int position) {
        // Takes a data index, not an adapter position; an index outside mData throws
        // IndexOutOfBoundsException.
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyDataSetChanged();
    }

    public void showLoadMoreLoding() {
        setLoadMoreState(STATE_LOADING);
    }

    /**
     * The page has arrived; more may follow.
     */
    public void showLoadMoreEnd() {
        setLoadMoreState(STATE_END);
    }

    /**
     * There are no more pages.
     */
    public void showLoadMoreNone() {
        setLoadMoreState(STATE_NONE);
    }

    public void showLoadMoreFaild() {
        setLoadMoreState(STATE_FAILD);
    }

    /**
     * Set by FRefreshManager.build; a null listener removes the load-more row.
     */
    void setOnLoadMoreListener(OnBaseListener.OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        notifyDataSetChanged();
    }

    int getLoadMoreState() {
        return loadMoreState;
    }

    /**
     * The data index of this adapter position, or -1 for a header, footer or load-more row.
     */
    int getDataIndex(int position) {
        // With 2 headers and 5 data items, positions 2 to 6 map to indexes 0 to 4, while position
        // 1 and position 7 both give -1.
        int index = position - headerViews.size();
        return index >= 0 && index < mData.size() ? index : -1;
    }

    private boolean hasLoadMoreRow() {
        // Without data there is no load-more row, so an adapter with no data, headers or footers
        // has a count of 0, and the layout's empty view can show.
        return onLoadMoreListener != null && !mData.isEmpty();
    }

    private void setLoadMoreState(int state) {
        loadMoreState = state;
        // Redraws only the last row, which is the load-more row whenever one exists; otherwise the
        // state is only stored and used the next time the row is bound.
        if (hasLoadMoreRow()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 1 header, 10 items, no footers and a listener give 1 + 10 + 0 + 1 = 12
        // rows.
        return headerViews.size() + mData.size() + footerViews.size() + (hasLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return TYPE_HEADER + position;
        }
        int index = position - headerViews.size();
        if (index < mData.size()) {
            return getItemType(index);
        }
        index -= mData.size();
        if (index < footerViews.size()) {
            return TYPE_FOOTER + index;
        }
        // Any position past the footers is the load-more row.
        return TYPE_LOAD_MORE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Types below TYPE_HEADER go to the subclass; the ranges above it are decoded back to the
        // load-more row or to the stored footer or header view.
        if (viewType == TYPE_LOAD_MORE) {
            view = createLoadMoreView(parent.getContext());
        } else if (viewType >= TYPE_FOOTER && viewType < TYPE_LOAD_MORE) {
            view = footerViews.get(viewType - TYPE_FOOTER);
        } else if (viewType >= TYPE_HEADER && viewType < TYPE_FOOTER) {
            view = headerViews.get(viewType - TYPE_HEADER);
        } else {
            return initViewHolder(parent, viewType);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        RecyclerView.LayoutManager layoutManager = parent instanceof RecyclerView ? ((RecyclerView) parent).getLayoutManager() : null;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Own rows take the whole width of a staggered grid.
            StaggeredGridLayoutManager.LayoutParams staggeredParams;
            // The existing params are copied, keeping their margins when present, because full
            // span can only be set on StaggeredGridLayoutManager.LayoutParams.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                staggeredParams = new StaggeredGridLayoutManager.LayoutParams((ViewGroup.MarginLayoutParams) params);
            } else if (params != null) {
                staggeredParams = new StaggeredGridLayoutManager.LayoutParams(params);
            } else {
                staggeredParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            staggeredParams.setFullSpan(true);
            view.setLayoutParams(staggeredParams);
        } else if (params == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The holder only wraps the stored view; its setData does nothing.
        return new FixedHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Data rows receive the data index, not the adapter position.
        int index = getDataIndex(position);
        if (index >= 0) {
            holder.setData(mData.get(index), index);
        } else if (holder.getItemViewType() == TYPE_LOAD_MORE) {
            bindLoadMoreView((TextView) holder.itemView);
        }
    }

    /**
     * In a grid the header, footer and load-more rows take the whole row; the data rows keep the
     * span sizes of the lookup already set, asked with their data index.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup dataLookup = gridLayoutManager.getSpanSizeLookup();
            if (dataLookup instanceof BaseAdapter.FullSpanLookup) {
                // Attached again: wrap the data rows' own lookup, not the previous wrapper.
                dataLookup = ((BaseAdapter.FullSpanLookup) dataLookup).dataLookup;
            }
            // Set only on attach, so the layout manager must already be on the RecyclerView when
            // the adapter is set, as FRefreshManager.build does.
            gridLayoutManager.setSpanSizeLookup(new FullSpanLookup(gridLayoutManager, dataLookup));
        }
    }

    private View createLoadMoreView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(14);
        // Fixed height of 40dp, converted to pixels.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 40)));
        return textView;
    }

    private void bindLoadMoreView(TextView textView) {
        switch (loadMoreState) {
            case STATE_LOADING:
                textView.setText("正在加载...");
                break;
            case STATE_NONE:
                textView.setText("没有更多了");
                break;
            case STATE_FAILD:
                textView.setText("加载失败，点击重试");
                break;
            default:
                textView.setText("上拉加载更多");
                break;
        }
        // setOnClickListener makes a view clickable even when passed null, so the other states
        // also clear clickable.
        if (loadMoreState == STATE_FAILD) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at tap time, because the listener or the state may have
                    // changed since the row was bound; switching to LOADING first redraws the row
                    // and makes FRefreshManager's scroll check skip a second load.
                    if (onLoadMoreListener != null && loadMoreState == STATE_FAILD) {
                        showLoadMoreLoding();
                        onLoadMoreListener.onLoadMore();
                    }
                }
            });
        } else {
            textView.setOnClickListener(null);
            textView.setClickable(false);
        }
    }

    private class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {

        private final GridLayoutManager gridLayoutManager;
        private final GridLayoutManager.SpanSizeLookup dataLookup;

        FullSpanLookup(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup dataLookup) {
            this.gridLayoutManager = gridLayoutManager;
            this.dataLookup = dataLookup;
        }

        @Override
        public int getSpanSize(int position) {
            int index = getDataIndex(position);
            // Own rows span the whole grid; a data row asks the wrapped lookup with its data
            // index, so with one header, position 3 asks for index 2.
            return index < 0 ? gridLayoutManager.getSpanCount() : dataLookup.getSpanSize(index);
        }
    }

    /**
     * Holder of a header, footer or load-more row.
     */
    private static class FixedHolder extends BaseViewHolder<Object> {

        FixedHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(Object data, int position) {
        }
    }
}
