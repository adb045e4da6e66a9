/*
 * Filter settings held as public mutable fields whose defaults mean no restriction, marked
 * Serializable so the whole object can be serialized.
 */
package com.solranex.etrip.vo;

import java.io.Serializable;

/**
 * The warning is suppressed because no serialVersionUID is declared, so changing these fields can
 * stop older serialized instances from being read back.
 */
@SuppressWarnings("serial")
public class SearchBean implements Serializable
{
	public int chargeType = 0;// 充电类型，0不限，1快充，2慢充
	public int belongType = 0;// 所属，0,不限，1公共，2私桩
	public boolean freePark = false;// 是否免费停车
	public boolean allTime = false;// 是否全天可开放
	/**
	 * Seven independent brand flags, numbered 1 to 6 plus 0 for others, all starting false.
	 */
	public boolean select_brand_1 = false;// 特来电
	public boolean select_brand_2 = false;// 普天
	public boolean select_brand_3 = false;// 星星
	public boolean select_brand_4 = false;// 国电为
	public boolean select_brand_5 = false;// 万帮
	public boolean select_brand_6 = false;// 终端
	public boolean select_brand_0 = false;// 其他
}
