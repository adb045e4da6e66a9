/*
 * Applies one collected-destinations reply to DestinationCollectFragment's fields. The mode set at
 * construction chooses replace or append, and the empty view or a no-more toast. onAfter stops
 * both indicators, because refresh and load-more share this callback.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.DestinationListVO;

class DestinationPageCallback extends JsonResultCallback {

    final DestinationCollectFragment fragment;
    final int mode;


    DestinationPageCallback(DestinationCollectFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onSuccess(String result){
        DestinationListVO reply = JSON.parseObject(result, DestinationListVO.class);
        // A null destination list leaves the list, emptyView and currentPage untouched.
        if (reply.getDestinations() != null) {//数据不为空
            if(reply.getDestinations().isEmpty()){//没有更多数据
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
            // An empty reply adds nothing, so after a refresh the list stays cleared.
            fragment.items.addAll(reply.getDestinations());
            fragment.adapter.notifyDataSetChanged();
            // This runs after every non-null reply except an empty load-more reply.
            if (mode == fragment.firstPage || !reply.getDestinations().isEmpty()) {
                // For example, a refresh with 10 destinations moves currentPage from 1 to 2. A
                // refresh with none also moves it from 1 to 2, so the next load-more asks for page
                // 2.
                fragment.currentPage++;
            }
        }
    }

    @Override
    public void onFail(int i, String s) {
        // The message s is shown as given.
        ToastUtil.showShort(this.fragment.getContext(), s);
    }

    /**
     * Both indicators are stopped, whichever one started the request.
     */
    @Override
    public void onAfter(int i) {
        (this.fragment.refreshLayout).setRefreshing(false);
        (this.fragment.refreshLayout).setLoadingMore(false);
    }
}
