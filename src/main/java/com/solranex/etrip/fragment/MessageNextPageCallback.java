/*
 * Processes a load-more reply for MessageListFragment. If the page is empty, it toasts that there
 * is no more and keeps page unchanged, so a later load-more retries the same page. If not, it
 * appends the messages and increments page. Errors are toasted, and onAfter stops the load-more
 * indicator.
 */
package com.solranex.etrip.fragment;

import com.alibaba.fastjson.JSON;
import com.solranex.etrip.R;
import com.solranex.etrip.http.JsonResultCallback;
import com.solranex.etrip.util.ToastUtil;
import com.solranex.etrip.vo.MessageListVO;
import com.solranex.etrip.vo.MessageVO;

import java.util.ArrayList;

class MessageNextPageCallback extends JsonResultCallback {
    final MessageListFragment owner;

    MessageNextPageCallback(MessageListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String jsonString) {
        MessageListVO listVO = JSON.parseObject(jsonString, MessageListVO.class);
        ArrayList<MessageVO> messageVOs = listVO.getMessages();
        if (messageVOs.isEmpty()) {
            ToastUtil.showShort(owner.getActivity(), R.string.common_have_not_more);
        } else {
            messageVOs = listVO.getMessages();
            // Appended to the end of the existing list.
            owner.messages.addAll(messageVOs);
            owner.adapter.notifyDataSetChanged();
            // Example: after page 3 is appended, page becomes 4.
            owner.page++;
        }
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        ToastUtil.showShort(owner.getActivity(), errorMsg);
    }

    @Override
    public void onAfter(int id) {
        owner.refreshLayout.setLoadingMore(false);
    }
}
