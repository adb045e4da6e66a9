package com.solranex.etrip.vo;

/**
 * 登录状态变化（EventBus）：登录成功为true，退出为false
 */
public class EventLoginVO {
    /**
     * This starts as true, so a new instance reports success unless setSuccess(false) is called.
     */
    private boolean success = true;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
