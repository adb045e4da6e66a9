/*
 * Handles the reply to the destination-detail request. A non-empty body is parsed into
 * DestinationDetailVO and stored on the activity; the share fields, comment adapter, comment
 * count, title and collect icon are then filled from it. After that the comment list is refreshed,
 * fullRefresh is cleared and related content is requested by the destination code. The comment
 * count shown is the praise count plus the comment count, both parsed as integers, so "3" and "5"
 * display "8". A failure shows its message in a short toast, and onAfter stops the load-more
 * indicator and closes the loading dialog.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.DestinationDetailVO;

class DestinationDetailLoadCallback extends JsonResultCallback {

    final DestinationDetailActivity activity;

    DestinationDetailLoadCallback(DestinationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String jsonStr) {
        // An empty body leaves every activity field as it was; only the loading dialog is closed
        // before returning.
        if(TextUtils.isEmpty(jsonStr)){
            ToastUtils.dismissLoading();
            return;
        }
        activity.destinationDetail = JSON.parseObject(jsonStr, DestinationDetailVO.class);


        //为分享数据赋值
        activity.shareTitle = activity.destinationDetail.getDtName();
        activity.shareText = activity.destinationDetail.getDtDesc();
        if (activity.destinationDetail.getDtPics() != null && activity.destinationDetail.getDtPics().length() > 0) {
            // The first comma-separated picture becomes the share image, so "a.jpg,b.jpg" gives
            // "a.jpg"; a single entry is used whole.
            activity.shareImageUrl = (activity.destinationDetail.getDtPics().contains(",")) ? activity.destinationDetail.getDtPics().split(",")[0] : activity.destinationDetail.getDtPics();
        }
        //设置评论适配器数据
        activity.commentsAdapter.setDetail(activity.destinationDetail);
        //设置评论数
        activity.commentNumTv.setText("" + (Integer.parseInt(activity.destinationDetail.getCommentPraiseNum()) + Integer.parseInt(activity.destinationDetail.getCommentNum())));
        //设置标题
        activity.titleTv.setText(activity.destinationDetail.getDtName());
        //设置收藏状态
        if (activity.destinationDetail.getCurrentUserCollected() == 1) {
            // Only the value 1 counts as collected; any other value shows the uncollected icon.
            activity.collectIv.setImageResource(R.drawable.detail_icon_collected);
        } else {
            activity.collectIv.setImageResource(R.drawable.detail_icon_uncollect);
        }
        //刷新评论列表
        activity.refreshCommentList();
        //设置状态为false
        activity.fullRefresh = false;
        //加载相关内容
        activity.loadRelatedContent(activity.destinationDetail.getDtCode());
    }

    @Override
    public void onFail(int errId, String errMsg) {
        ToastUtil.showShort(activity,errMsg);
    }

    @Override
    public void onAfter(int id) {
        activity.refreshLayout.setLoadingMore(false);
        ToastUtils.dismissLoading();
    }

}
