/*
 * Completes a like request for a RankAdapter item: on success it toggles the liked flag, changes
 * the count by one and redraws the list.
 */
package com.solranex.etrip.adapter;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.vo.RankItemVO;

class RankPraiseCallback extends JsonResultCallback {
    final RankAdapter adapter;
    final RankItemVO item;

    RankPraiseCallback(RankAdapter rankAdapter, RankItemVO rankItemVO) {
        this.adapter = rankAdapter;
        this.item = rankItemVO;
    }

    @Override
    public void onSuccess(String s) {
        // Success alone decides the change: an unliked item with 0 likes becomes liked with 1, and
        // a liked one drops back by 1.
        int praiseNum = this.item.getPraiseNum();
        if (this.item.isCurrentUserPraised()) {
            this.item.setCurrentUserPraised(false);
            this.item.setPraiseNum(praiseNum - 1);
        } else {
            this.item.setCurrentUserPraised(true);
            this.item.setPraiseNum(praiseNum + 1);
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * A failed request leaves the item unchanged and shows no message.
     */
    @Override
    public void onFail(int i, String s) {
    }

    @Override
    public void onAfter(int i) {
    }
}
