package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.DriveClubDetailVO;

/**
 * Fills the drive club detail screen from the reply. An empty reply leaves the screen unchanged.
 */
class DriveClubDetailCallback extends JsonResultCallback {
    final DriveClubDetailActivity activity;

    DriveClubDetailCallback(DriveClubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        //解析jsonobject的字符串
        if (!TextUtils.isEmpty(json)) {
            activity.detail = JSON.parseObject(json, DriveClubDetailVO.class);
            activity.title = activity.detail.getTitle();
            activity.summary = activity.detail.getSummary();
            if (activity.detail.getPicUrls() != null && activity.detail.getPicUrls().length() > 0) {
                // Only the first of a comma-separated list is kept, e.g. "a.jpg,b.jpg" gives
                // "a.jpg".
                activity.picUrl = activity.detail.getPicUrls().contains(",") ? activity.detail.getPicUrls().split(",")[0] : activity.detail.getPicUrls();
            }
            activity.adapter.setHeaderData(activity.detail);
            //设置评论数
            activity.commentCountText.setText((Integer.parseInt(activity.detail.getCommentPraiseNum()) + Integer.parseInt(activity.detail.getCommentNum())) + "");
            //设置收藏按钮
            if (activity.detail.getIsCollection().equals("1")) {
                activity.collectImage.setImageResource(R.drawable.detail_icon_collected);
            } else {
                activity.collectImage.setImageResource(R.drawable.detail_icon_uncollect);
            }
            // Related activities are requested only once this reply has given the club code.
            activity.loadAboutActivities(activity.detail.getClubCode());
            //刷新列表   设置列表数据
            activity.refreshList();
            // firstLoad turns false only after a non-empty reply has been applied.
            activity.firstLoad = false;
        }
    }

    @Override
    public void onFail(int id, String error) {
        ToastUtil.showShort(activity, error);
    }

    @Override
    public void onAfter(int id) {
        activity.refreshView.e(false);
    }
}
