/*
 * Handles the page-1 response for TopicListFragment2. onSuccess replaces the topics list and
 * resets page, but leaves the adapter refresh and the spinner to onAfter. In recommend mode with
 * no banners held yet, onAfter chains loadBanners instead, so the list and the banners are shown
 * together.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.TopicOfContentListVO;

import okhttp3.Call;

class TopicFirstPageCallback extends JsonResultCallback {
    final TopicListFragment2 fragment;

    TopicFirstPageCallback(TopicListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        TopicOfContentListVO topicOfContentListVO = JSON.parseObject(result, TopicOfContentListVO.class);
        // The list is cleared and refilled in place because the adapter holds this same ArrayList.
        fragment.topics.clear();
        fragment.topics.addAll(topicOfContentListVO.getContentList());
        fragment.page = 1;
    }

    @Override
    public void onFail(int code, String msg) {
        ToastUtil.showShort(fragment.getContext(), msg);
    }

    @Override
    public void onError(Call call, Exception e , int id) {
        super.onError(call, e, id);
    }

    @Override
    public void onAfter(int id) {
        // 推荐模式下若还没有 banner，先加载 banner
        if (!fragment.banners.isEmpty()) {
            // With banners already held, only the list needs redrawing before the spinner stops.
            fragment.adapter.notifyDataSetChanged();
            fragment.refreshLayout.setRefreshing(false);
        } else if (fragment.isQueryRecommend == 1) {
            // This branch neither notifies the adapter nor calls setRefreshing(false); it leaves both to the
            // loadBanners path.
            fragment.loadBanners();
        } else {
            fragment.adapter.notifyDataSetChanged();
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
