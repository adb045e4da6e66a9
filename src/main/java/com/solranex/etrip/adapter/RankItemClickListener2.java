/*
 * Click handler that hands its captured RankItemVO to RankAdapter2.praise, leaving all praise
 * handling to the adapter.
 */
package com.solranex.etrip.adapter;

import android.view.View;

import com.solranex.etrip.vo.RankItemVO;

class RankItemClickListener2 implements View.OnClickListener {
    final RankAdapter2 owner;
    final RankItemVO item;

    RankItemClickListener2(RankAdapter2 owner, RankItemVO item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        owner.praise(item);
    }
}
