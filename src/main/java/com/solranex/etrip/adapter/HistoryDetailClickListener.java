/*
 * Click handler bound to one rank item that opens HistoryDetailActivity for that item, using the
 * owning adapter's context.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.drive.HistoryDetailActivity;
import com.solranex.etrip.vo.RankItemVO;

class HistoryDetailClickListener implements View.OnClickListener {
    final RankAdapter2 owner;
    final RankItemVO item;

    HistoryDetailClickListener(RankAdapter2 owner, RankItemVO item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, HistoryDetailActivity.class);
        // The travel code goes under the key "detail_data" and the user code under "userCode", so
        // the receiving activity must read these exact keys.
        intent.putExtra("detail_data", item.getTravelCode());
        intent.putExtra("userCode", item.getUserCode());
        owner.context.startActivity(intent);
    }
}
