/*
 * Wraps one UserInfo as body, which stays null until set.
 */
package com.solranex.etrip.vo;

/**
 * 用户信息接口的返回
 */
public class UserInfoBody {
    private UserInfo body;

    public UserInfo getBody() {
        return body;
    }

    public void setBody(UserInfo body) {
        this.body = body;
    }
}
