/*
 * Turns an article detail reply into the shared H5DetailVO used by H5DetailActivity. Unlike the
 * event callback, it reads the collection flag from the reply, sets a share description instead of
 * an image, and leaves payment off. After the counter, collect icon and header are filled in, the
 * comment list is refreshed. Failures are toasted, and the load-more spinner stops afterwards.
 */
package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.H5ArticleDetailVO;
import com.solranex.etrip.vo.H5DetailVO;

class H5ArticleDetailCallback extends JsonResultCallback {
    final H5DetailActivity activity;

    H5ArticleDetailCallback(H5DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        //解析jsonobject的字符串
        if (!TextUtils.isEmpty(json)) {
            activity.detailVo = new H5DetailVO();
            H5ArticleDetailVO detail = JSON.parseObject(json, H5ArticleDetailVO.class);
            // The flag comes from isCurrentUserCollected, so the icon chosen below reflects the
            // user's saved state.
            activity.detailVo.setCollecte(detail.isCurrentUserCollected());
            activity.detailVo.setCode(detail.getArticleCode());
            activity.shareTitle = detail.getArticleTitle();
            activity.shareDesc = detail.getArticleSummary();
            activity.detailVo.setCommentNum(detail.getCommentNum() + detail.getCommentPraiseNum());
            activity.detailVo.setTitle(detail.getArticleTitle());
            activity.detailVo.setShortContent(detail.getArticleSummary());
            activity.detailVo.setUrl(detail.getArticleUrl());
            activity.detailVo.setData(detail.getArticleContent());
            // Articles are marked as not payable, and this callback leaves the join button
            // untouched.
            activity.detailVo.setPayEnabled(false);
            // Type "1" marks an article, while events use "0".
            activity.detailVo.setType("1");   //文章
            activity.commentNumText.setText((activity.detailVo.getCommentNum() + activity.detailVo.getCommentPraiseNum()) + "");
            if (activity.detailVo.isCollecte()) {
                activity.collectIcon.setImageResource(R.drawable.detail_icon_collected);
            } else {
                activity.collectIcon.setImageResource(R.drawable.detail_icon_uncollect);
            }
            activity.adapter.setHeaderData(activity.detailVo);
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
    }
}
