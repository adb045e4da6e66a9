/*
 * Opens HistoryDetailActivity for a tapped history row and sets is_from_history to true. The whole
 * record is serialized into a Bundle under "detail_data", and that Bundle is sent under the
 * "bundle" extra. Because of this, the record type has to be Serializable.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solranex.etrip.activity.drive.HistoryDetailActivity;
import com.solranex.etrip.vo.HistoryItem;

class HistoryClickListener implements View.OnClickListener {

    final HistoryAdapter adapter;
    final HistoryItem item;

    HistoryClickListener(HistoryAdapter adapter, HistoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, HistoryDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail_data", item);
        intent.putExtra("bundle", bundle);
        intent.putExtra("is_from_history", true);
        adapter.context.startActivity(intent);
    }
}
