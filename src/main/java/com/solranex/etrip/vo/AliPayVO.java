/*
 * Holds the single signature string returned for an Alipay payment.
 */
package com.solranex.etrip.vo;

/**
 * 支付宝支付签名，空串表示活动已过期
 */
public class AliPayVO {
    private String alipaySign;

    public String getAlipaySign() {
        return alipaySign;
    }

    public void setAlipaySign(String alipaySign) {
        this.alipaySign = alipaySign;
    }
}
