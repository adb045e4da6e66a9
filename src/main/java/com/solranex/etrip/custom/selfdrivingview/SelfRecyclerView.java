/*
 * A RecyclerView that adds nothing of its own; its constructors only forward to RecyclerView, and
 * SelfScrollView checks whether this list can still scroll up to decide when its lock ends.
 */
package com.solranex.etrip.custom.selfdrivingview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 自驾游首页各页的列表，页头被 SelfScrollView 推到顶部后由它接着滚动
 */
public class SelfRecyclerView extends RecyclerView {

    public SelfRecyclerView(Context context) {
        super(context);
    }

    public SelfRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
