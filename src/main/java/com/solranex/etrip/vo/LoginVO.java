/*
 * Holds the signed-in user's fields with getters and setters only. Nothing here checks the token
 * or the car-type flag, so callers decide login state themselves.
 */
package com.solranex.etrip.vo;

/**
 * 登录用户；token为空串表示未登录，isSelectedCarType 1已选车型
 */
public class LoginVO {
    private String userCode;
    private String nickname;
    private String token;
    private String mobile;
    /**
     * This is 0 until set, which is not the value the class comment gives for a chosen car type.
     */
    private int isSelectedCarType;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIsSelectedCarType() {
        return isSelectedCarType;
    }

    public void setIsSelectedCarType(int isSelectedCarType) {
        this.isSelectedCarType = isSelectedCarType;
    }
}
