/*
 * Wraps a list of PromotionalCampaignInfo; it is null until set, and the setter keeps the caller's
 * list reference.
 */
package com.solranex.etrip.vo;

import java.util.List;

public class StationActiveVo {
	private List<PromotionalCampaignInfo> promotions;

	public List<PromotionalCampaignInfo> getPromotions() {
		return promotions;
	}

	public void setPromotions(List<PromotionalCampaignInfo> promotions) {
		this.promotions = promotions;
	}

}
