package com.solranex.etrip.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LoadMoreRecyclerView extends RecyclerView {

    OnLoadMoreListener onLoadMoreListener;
    private LinearLayoutManager layoutManager;
    private final LoadMoreRunnable loadMoreRunnable = new LoadMoreRunnable(this);
    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // A layout manager that is not a LinearLayoutManager fails this cast.
        layoutManager = (LinearLayoutManager)layout;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Needs an adapter and layout manager already set; each call that meets this puts the one
        // pending callback back, so a run of scroll events loads once.
        if (layoutManager.findLastVisibleItemPosition()==getAdapter().getItemCount()-1) {
            if (onLoadMoreListener!=null) {
                // The listener runs 500 ms after the last such event, on the view's message queue.
                removeCallbacks(loadMoreRunnable);
                postDelayed(loadMoreRunnable,500);
            }
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }


}
