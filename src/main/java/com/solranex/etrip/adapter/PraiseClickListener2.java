/*
 * Forwards a tap to RankAdapter.praise with the rank item captured when the row was bound, so the
 * request uses that item's codes.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.RankItemVO;

class PraiseClickListener2 implements View.OnClickListener {
    final RankAdapter adapter;
    final RankItemVO item;

    PraiseClickListener2(RankAdapter adapter, RankItemVO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.praise(item);
    }
}
