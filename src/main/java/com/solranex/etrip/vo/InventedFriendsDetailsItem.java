package com.solranex.etrip.vo;

/**
 * 虚拟好友个数拼接规则
 */
public class InventedFriendsDetailsItem {
}
