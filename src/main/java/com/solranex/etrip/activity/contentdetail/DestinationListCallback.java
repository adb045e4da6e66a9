/*
 * Parses the nearby-destinations reply and hands it to the comment adapter only when the list has
 * entries. Failures are ignored, and onAfter stops the load-more indicator.
 */
package com.solranex.etrip.activity.contentdetail;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.vo.DestinationListVO;

class DestinationListCallback extends JsonResultCallback {

    final DestinationDetailActivity activity;

    DestinationListCallback(DestinationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String jsonStr) {
        DestinationListVO destinationListVO = JSON.parseObject(jsonStr, DestinationListVO.class);
        // An empty list skips the bind, so whatever the adapter already shows for nearby
        // destinations stays as it is.
        if (!destinationListVO.getDestinations().isEmpty())
            activity.commentsAdapter.bindNearDestinations(destinationListVO);
    }

    @Override
    public void onFail(int errId, String errMsg) {

    }

    @Override
    public void onAfter(int id) {
        activity.refreshLayout.setLoadingMore(false);
    }

}
