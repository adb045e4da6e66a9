/*
 * Applies a collect or uncollect result to H5DetailActivity. The flag given at construction tells
 * which request this reply belongs to. On success detailVo's flag and the icon are switched to
 * match, and on failure the error is toasted.
 */
package com.solranex.etrip.activity.contentdetail;

import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;

class H5DetailCollectCallback extends JsonResultCallback {
    final H5DetailActivity activity;
    /**
     * true for a collect request and false for an uncollect.
     */
    final boolean collect;

    H5DetailCollectCallback(H5DetailActivity activity, boolean collect) {
        this.activity = activity;
        this.collect = collect;
    }

    @Override
    public void onSuccess(String json) {
        //收藏或者取消收藏成功
        if (collect) {
            activity.detailVo.setCollecte(true);
            activity.collectIcon.setImageResource(R.drawable.detail_icon_collected);
        } else {
            activity.detailVo.setCollecte(false);
            activity.collectIcon.setImageResource(R.drawable.detail_icon_uncollect);
        }
    }

    @Override
    public void onFail(int id, String error) {
        ToastUtil.showShort(activity, error);
    }

    @Override
    public void onAfter(int id) {
        // The icon is re-enabled here, because neither onSuccess nor onFail does it.
        activity.collectIcon.setClickable(true);
    }
}
