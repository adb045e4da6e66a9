/*
 * Completes a like request sent by RankAdapter2.praise: on success it flips the item's liked flag,
 * moves the like count by one and redraws the whole list.
 */
package com.solranex.etrip.adapter;

import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.vo.RankItemVO;

class PraiseCallback2 extends JsonResultCallback {
    final RankAdapter2 adapter;
    final RankItemVO item;

    PraiseCallback2(RankAdapter2 rankAdapter2, RankItemVO rankItemVO) {
        this.adapter = rankAdapter2;
        this.item = rankItemVO;
    }

    @Override
    public void onSuccess(String s) {
        // The response body is not read, so success alone decides the change: a liked item with 5
        // likes becomes unliked with 4, and an unliked one with 5 becomes liked with 6.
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
     * A failed request leaves the item as it was and shows nothing to the user.
     */
    @Override
    public void onFail(int i, String s) {
    }

    @Override
    public void onAfter(int i) {
    }
}
