/*
 * Holds one invited user's icon, nickname and mobile as Strings with getters and setters only, and
 * no format check is made on the mobile.
 */
package com.solranex.etrip.vo;

/**
 * 我邀请的人
 */
public class InvitedVO {
    private String userIcon;
    private String userNickname;
    private String userMobile;

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
