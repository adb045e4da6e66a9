/*
 * Wraps one list of MessageVO, which is null until set; the getter returns that same list, not a
 * copy.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

/**
 * 消息列表
 */
public class MessageListVO {
    private ArrayList<MessageVO> messages;

    public ArrayList<MessageVO> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<MessageVO> messages) {
        this.messages = messages;
    }
}
