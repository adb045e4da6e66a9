package com.solranex.etrip.activity.contentdetail;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.H5ArticleDetailVO;
import com.solranex.etrip.vo.H5DetailVO;

/**
 * Builds an H5DetailVO from an article reply. An empty reply leaves the screen as it was.
 */
class H5ArticleDetailCallback extends JsonResultCallback {
    final H5DetailActivity activity;

    H5ArticleDetailCallback(H5DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        //解析jsonobject的字符串
        if (!TextUtils.isEmpty(json)) {
            activity.detail = new H5DetailVO();
            H5ArticleDetailVO detail = JSON.parseObject(json, H5ArticleDetailVO.class);
            // Unlike activities, the collected state here comes from the reply.
            activity.detail.setCollecte(detail.isCurrentUserCollected());
            activity.detail.setCode(detail.getArticleCode());
            activity.title = detail.getArticleTitle();
            activity.summary = detail.getArticleSummary();
            // Comment and praise counts are stored as one sum, e.g. 4 and 2 give 6.
            activity.detail.setCommentNum(detail.getCommentNum() + detail.getCommentPraiseNum());
            activity.detail.setTitle(detail.getArticleTitle());
            activity.detail.setShortContent(detail.getArticleSummary());
            activity.detail.setUrl(detail.getArticleUrl());
            activity.detail.setData(detail.getArticleContent());
            // Articles never enable payment. Type "1" marks them, and activities use "0".
            activity.detail.setPayEnabled(false);
            activity.detail.setType("1");   //文章
            activity.commentCountText.setText((activity.detail.getCommentNum() + activity.detail.getCommentPraiseNum()) + "");
            if (activity.detail.isCollecte()) {
                activity.collectImage.setImageResource(R.drawable.detail_icon_collected);
            } else {
                activity.collectImage.setImageResource(R.drawable.detail_icon_uncollect);
            }
            activity.adapter.setHeaderData(activity.detail);
            activity.refreshList();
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
