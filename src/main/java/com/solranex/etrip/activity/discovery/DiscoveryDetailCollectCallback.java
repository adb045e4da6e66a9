/*
 * Applies a successful collect or uncollect request on the detail screen by flipping the collected
 * flag and its icon. It then posts a DiscoverEventBusVo on the default EventBus with the position,
 * article code and new state, for subscribers elsewhere. A failure leaves the flag and icon
 * untouched and shows the server's message. onAfter re-enables the collect button.
 */
package com.solranex.etrip.activity.discovery;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.DiscoverEventBusVo;

import org.greenrobot.eventbus.EventBus;

class DiscoveryDetailCollectCallback extends JsonResultCallback {
    final DiscoveryDetailActivity activity;

    DiscoveryDetailCollectCallback(DiscoveryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        // The icon and flag swap together, so the button always reflects collected.
        if (activity.collected) {
            activity.collectButton.setBackground(activity.getResources().getDrawable(R.drawable.shoucang_big));
            activity.collected = false;
        } else {
            activity.collectButton.setBackground(activity.getResources().getDrawable(R.drawable.shoucang_bigliang));
            activity.collected = true;
        }
        DiscoverEventBusVo collectEventBusVo = new DiscoverEventBusVo();
        collectEventBusVo.setPostion(activity.position);
        collectEventBusVo.setArticleCode(activity.objectCode);
        collectEventBusVo.setCollectionType(2);
        // The event carries collected after the flip, so subscribers receive the new state rather
        // than the old one.
        collectEventBusVo.setCollect(activity.collected);
        EventBus.getDefault().post(collectEventBusVo);
    }

    @Override
    public void onFail(int stateCode, String message) {
        ToastUtil.showShort(activity, message);
    }

    @Override
    public void onAfter(int stateCode) {
        // Re-enabling here lets the user toggle again once the request has ended.
        activity.collectButton.setEnabled(true);
    }
}
