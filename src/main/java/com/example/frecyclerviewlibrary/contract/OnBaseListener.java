package com.example.frecyclerviewlibrary.contract;

/**
 * Listeners handed to FRefreshManager for pull-to-refresh and load-more.
 */
public interface OnBaseListener {

    interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Called on the UI thread, with the state already loading. Report back with showLoadMoreEnd,
     * showLoadMoreNone or showLoadMoreFaild.
     */
    interface OnLoadMoreListener {
        void onLoadMore();
    }
}
