/*
 * Turns an event detail reply into the shared H5DetailVO that H5DetailActivity shows. The fields
 * of ActivityDetailVO are copied across and the share title and image are set. The join button is
 * shown only when payment is open. The comment counter, the collect icon and the header are then
 * filled in before the comment list is refreshed. Failures are toasted, and afterwards the
 * load-more spinner stops and the progress dialog is dismissed.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.util.ToastUtils;
import com.solranex.etrip.vo.ActivityDetailVO;
import com.solranex.etrip.vo.H5DetailVO;

class H5ActivityDetailCallback extends JsonResultCallback {
    final H5DetailActivity activity;

    H5ActivityDetailCallback(H5DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        //解析jsonobject的字符串
        if (!TextUtils.isEmpty(json)) {
            activity.detailVo = new H5DetailVO();
            ActivityDetailVO detail = JSON.parseObject(json, ActivityDetailVO.class);
            // The collect flag is fixed to false here instead of being read from the reply, so the
            // icon below takes the uncollected branch.
            activity.detailVo.setCollecte(false);
            activity.detailVo.setCode(detail.getActivityCode());
            // Stores the sum of the comment and praise counts; for example, 3 comments and 2
            // praises give 5.
            activity.detailVo.setCommentNum(detail.getCommentNum() + detail.getCommentPraiseNum());
            activity.detailVo.setTitle(detail.getActivityTitle());
            activity.shareTitle = detail.getActivityTitle();
            activity.detailVo.setShortContent(detail.getActivityContent());
            activity.detailVo.setUrl(detail.getActivityUrl());
            activity.shareImageUrl = detail.getActivityPic();
            activity.detailVo.setData(detail.getActivityContent());
            // An isPayEnabled of "0" means payment is open, and the same test just below shows or
            // hides the join button.
            activity.detailVo.setPayEnabled(detail.getIsPayEnabled().equals("0"));
            // Type "0" marks an event, while H5ArticleDetailCallback uses "1" for articles.
            activity.detailVo.setType("0"); //活动类型
            if (detail.getIsPayEnabled().equals("0")) {
                activity.joinInText.setVisibility(View.VISIBLE);
            } else {
                activity.joinInText.setVisibility(View.GONE);
            }
            activity.commentNumText.setText((activity.detailVo.getCommentNum() + activity.detailVo.getCommentPraiseNum()) + "");
            if (activity.detailVo.isCollecte()) {
                activity.collectIcon.setImageResource(R.drawable.detail_icon_collected);
            } else {
                activity.collectIcon.setImageResource(R.drawable.detail_icon_uncollect);
            }
            activity.adapter.setHeaderData(activity.detailVo);
            //刷新列表   设置列表数据
            activity.refreshCommentList();
            activity.refreshAll = false;
        }
    }

    @Override
    public void onFail(int id, String error) {
        ToastUtil.showShort(activity, error);
    }

    @Override
    public void onAfter(int id) {
        activity.refreshLayout.setLoadingMore(false);
        // The progress dialog is dismissed here; onFail only toasts.
        ToastUtils.dismissProgress();
    }
}
