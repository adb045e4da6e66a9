package com.solranex.etrip.vo;

/**
 * 累计里程等级
 */
public class TotalMilesDetailsItem {
}
