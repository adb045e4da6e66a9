/*
 * A ListView subclass that adds no behaviour of its own: each of its three constructors only
 * forwards its arguments to the matching ListView constructor.
 */
package com.solranex.etrip.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 由 ExpandableLayoutItem 组成的列表，每一项点标题展开或收起
 */
public class ExpandableLayoutListView extends ListView {

    public ExpandableLayoutListView(Context context) {
        super(context);
    }

    public ExpandableLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLayoutListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
