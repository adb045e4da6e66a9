/*
 * Opens HistoryDetailActivity for one RankAdapter ranking item, using the adapter's context and
 * passing the item's travel code as detail_data and its user code as userCode.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.drive.HistoryDetailActivity;
import com.solranex.etrip.vo.RankItemVO;

class RankItemClickListener implements View.OnClickListener {
    final RankAdapter adapter;
    final RankItemVO item;

    RankItemClickListener(RankAdapter rankAdapter, RankItemVO rankItemVO) {
        this.adapter = rankAdapter;
        this.item = rankItemVO;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, HistoryDetailActivity.class);
        intent.putExtra("detail_data", this.item.getTravelCode());
        intent.putExtra("userCode", this.item.getUserCode());
        this.adapter.context.startActivity(intent);
    }
}
