/*
 * Handles the page-one reply for MessageListFragment by parsing it into MessageListVO. A non-empty
 * reply replaces the fragment's messages, notifies the adapter and advances page from 1 to 2,
 * ready for load-more. An empty one only shows the empty view. onFail toasts the error text, and
 * onAfter ends the refresh spinner.
 */
package com.solranex.etrip.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.MessageListVO;
import com.solranex.etrip.vo.MessageVO;

import java.util.ArrayList;

class MessageFirstPageCallback extends JsonResultCallback {
    final MessageListFragment owner;

    MessageFirstPageCallback(MessageListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String jsonString) {
        MessageListVO listVO = JSON.parseObject(jsonString, MessageListVO.class);
        ArrayList<MessageVO> messageVOs = listVO.getMessages();
        // On an empty reply the list, emptied by loadFirstPage, stays empty and page stays 1.
        if(messageVOs.isEmpty()){
            owner.emptyView.setVisibility(View.VISIBLE);
        }else {
            owner.emptyView.setVisibility(View.INVISIBLE);
            // Clear before adding so the list holds only this first page.
            owner.messages.clear();
            owner.messages.addAll(messageVOs);
            owner.adapter.notifyDataSetChanged();
            owner.page++;
        }
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        ToastUtil.showShort(owner.getActivity(), errorMsg);
    }

    @Override
    public void onAfter(int id) {
        // Ends the spinner started by InitialLoadTask or by a pull.
        owner.refreshLayout.setRefreshing(false);
    }
}
