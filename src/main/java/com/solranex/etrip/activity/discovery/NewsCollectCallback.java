/*
 * Handles the article collect response. On success it flips the activity's collected flag and the
 * button image, then posts a DiscoverEventBusVo on the default EventBus carrying the article code,
 * list position and new state. Failures show the server message, and onAfter re-enables the
 * collect button.
 */
package com.solranex.etrip.activity.discovery;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.DiscoverEventBusVo;

/**
 * 设置收藏之后的回调
 */
class NewsCollectCallback extends JsonResultCallback {
    final NewsDetailActivity activity;

    NewsCollectCallback(NewsDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        //切换收藏状态
        if (activity.collected) {
            // Was collected: show the shoucang_big image and clear the flag; the else branch does
            // the reverse.
            activity.collectButton.setBackground(activity.getResources().getDrawable(R.drawable.shoucang_big));
            activity.collected = false;
        } else {
            activity.collectButton.setBackground(activity.getResources().getDrawable(R.drawable.shoucang_bigliang));
            activity.collected = true;
        }
        //通知收藏状态变化
        DiscoverEventBusVo discoverEventBusVo = new DiscoverEventBusVo();
        // Filled after the toggle, so subscribers receive the new collected state, tagged with
        // collection type 1.
        discoverEventBusVo.setArticleCode(activity.articleCode);
        discoverEventBusVo.setPostion(activity.position);
        discoverEventBusVo.setCollectionType(1);
        discoverEventBusVo.setCollect(activity.collected);
        org.greenrobot.eventbus.EventBus.getDefault().post(discoverEventBusVo);
    }

    @Override
    public void onFail(int code, String msg){
        //显示错误信息
        ToastUtil.showShort(activity, msg);
    }

    @Override
    public void onAfter(int code){
        // Re-enables the button in the after hook, so another toggle can be sent.
        activity.collectButton.setEnabled(true);
    }
}
