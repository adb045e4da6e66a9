/*
 * Applies one collected-articles reply to ArticleCollectFragment's fields. The mode fixed at
 * construction chooses between replacing and appending, and between showing the empty view and a
 * no-more toast. onAfter stops both indicators of the shared layout.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.MyCollectionListVO;

class ArticlePageCallback extends JsonResultCallback {

    final ArticleCollectFragment fragment;
    final int mode;


    ArticlePageCallback(ArticleCollectFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onSuccess(String result){
        MyCollectionListVO replys = JSON.parseObject(result, MyCollectionListVO.class);
        // A null article list changes nothing: the list, emptyView and currentPage keep their
        // values.
        if (replys.getArticles() != null) {//数据不为空
            if (replys.getArticles().isEmpty()) {//没有更多数据
                //没的梯更多数据，看看是否第一页
                if (mode == fragment.firstPage) {
                    //如果是第一页 看看是否有数据,提示没有数据的界面
                    fragment.emptyView.setVisibility(View.VISIBLE);
                } else {
                    //不是第一页，这说没有更多数据要加载了,提示
                    ToastUtil.showShort(fragment.getActivity(), R.string.common_have_not_more);
                }
            }else {//有数据，则隐藏没有数据时候显示的界面
                fragment.emptyView.setVisibility(View.GONE);
            }
            if (mode == fragment.firstPage) {
                //刷新操作
                //清除不需要的
                fragment.items.clear();
            }
            // For an empty reply this adds nothing, so an empty refresh leaves the list cleared.
            fragment.items.addAll(replys.getArticles());
            fragment.adapter.notifyDataSetChanged();
            // This advances only when the page held articles.
            if (!replys.getArticles().isEmpty()) {
                // For example, a first page of 10 articles moves currentPage from 1 to 2, which is
                // the page the next load-more asks for.
                fragment.currentPage++;
            }
        }
    }

    @Override
    public void onFail(int i, String s) {
        ToastUtil.showShort(this.fragment.getContext(), s);
    }

    /**
     * Both indicators are cleared here, since the same callback serves refresh and load-more.
     */
    @Override
    public void onAfter(int i) {
        (this.fragment.refreshLayout).setRefreshing(false);
        (this.fragment.refreshLayout).setLoadingMore(false);
    }
}
