/*
 * Click handler that opens RankActivity with only the extra "type" set to 2. Unlike the hot-car
 * listeners, which send type 1, it adds no car code or name.
 */
package com.solranex.etrip.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.etrip.activity.rank.RankActivity;

class RankTypeTwoClickListener implements View.OnClickListener {
    final RankAdapter2 owner;

    RankTypeTwoClickListener(RankAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, RankActivity.class);
        intent.putExtra("type", 2);
        owner.context.startActivity(intent);
    }
}
