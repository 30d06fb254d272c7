// Stand-in for pwittchen's InfiniteScroll library
// (com.github.pwittchen.infinitescroll.library.InfiniteScrollListener): calls onScrolledToEnd when
// the last item of a list holding at least one full page comes into view.
package com.github.pwittchen.infinitescroll.library;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    private final int maxItemsPerRequest;
    private final LinearLayoutManager layoutManager;

    public InfiniteScrollListener(int maxItemsPerRequest, LinearLayoutManager layoutManager) {
        this.maxItemsPerRequest = maxItemsPerRequest;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int itemCount = layoutManager.getItemCount();
        boolean lastItemShown = layoutManager.findLastVisibleItemPosition() == itemCount - 1;
        if (lastItemShown && itemCount >= maxItemsPerRequest) {
            onScrolledToEnd(layoutManager.findFirstVisibleItemPosition());
        }
    }

    /** Shows the given adapter and keeps the list at the given position. */
    protected void refreshView(RecyclerView view, RecyclerView.Adapter adapter, int position) {
        view.setAdapter(adapter);
        view.invalidate();
        view.scrollToPosition(position);
    }

    public abstract void onScrolledToEnd(int firstVisibleItemPosition);
}
