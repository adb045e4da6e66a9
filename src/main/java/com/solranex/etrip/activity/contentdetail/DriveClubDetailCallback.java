/*
 * Loads the club detail header for DriveClubDetailActivity. A non-empty reply is parsed into
 * clubDetail, which supplies the share title, summary and first picture. The header, the comment
 * counter and the collect icon are then filled in, and the related clubs are requested by club
 * code. On failure only a toast is shown, and the load-more spinner is stopped afterwards.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.DriveClubDetailVO;

class DriveClubDetailCallback extends JsonResultCallback {
    final DriveClubDetailActivity activity;

    DriveClubDetailCallback(DriveClubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        //解析jsonobject的字符串
        if (!TextUtils.isEmpty(json)) {
            activity.clubDetail = JSON.parseObject(json, DriveClubDetailVO.class);
            activity.shareTitle = activity.clubDetail.getTitle();
            activity.shareContent = activity.clubDetail.getSummary();
            // picUrls is a comma-separated list and only its first entry is used: "a.jpg,b.jpg"
            // gives "a.jpg", while a single entry is taken whole. When picUrls is null or empty,
            // shareImagePath keeps its earlier value.
            if (activity.clubDetail.getPicUrls() != null && activity.clubDetail.getPicUrls().length() > 0) {
                activity.shareImagePath = activity.clubDetail.getPicUrls().contains(",") ? activity.clubDetail.getPicUrls().split(",")[0] : activity.clubDetail.getPicUrls();
            }
            activity.adapter.setHeaderData(activity.clubDetail);
            //设置评论数
            activity.commentNumText.setText((Integer.parseInt(activity.clubDetail.getCommentPraiseNum()) + Integer.parseInt(activity.clubDetail.getCommentNum())) + "");
            //设置收藏按钮
            if ("1".equals(activity.clubDetail.getIsCollection())) {
                activity.collectIcon.setImageResource(R.drawable.detail_icon_collected);
            } else {
                activity.collectIcon.setImageResource(R.drawable.detail_icon_uncollect);
            }
            // The related clubs are requested only after the detail arrives, because the request
            // needs the club code taken from it.
            activity.loadRelatedClubs(activity.clubDetail.getClubCode());
            //刷新列表   设置列表数据
            activity.refreshAdapter();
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
    }
}
