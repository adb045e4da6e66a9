/*
 * Exposes the figures of one trip through flat getters that read a nested Travels object. The
 * outer class owns that object, creates it when constructed and forwards each getter call to it.
 */
package com.solranex.etrip.vo;

public class LastHistoryVo {
	/**
	 * Created at construction so the delegating getters work at once: travelCode reads null and
	 * every number reads 0 until values are set.
	 */
	private Travels travels = new Travels(); // 行程信息
	
	public Travels getTravels() {
		return travels;
	}

	/**
	 * Replacing the nested object with null makes each delegating getter below throw
	 * NullPointerException.
	 */
	public void setTravels(Travels travels) {
		this.travels = travels;
	}
	
	/**
	 * Each of these getters forwards to the nested object, so it returns whatever the current
	 * Travels instance holds.
	 */
	public String getTravelCode() {
		return travels.getTravelCode();
	}

	public float getCostHundredElectricity() {
		return travels.getCostHundredElectricity();
	}

	public int getTotalMile() {
		return travels.getTotalMile();
	}

	public int getLeftMile() {
		return travels.getLeftMile();
	}

	public int getPickedLeftElectricity() {
		return travels.getPickedLeftElectricity();
	}

	/**
	 * 行程
	 */
	private class Travels {
		/**
		 * Each numeric field has an explicit zero initializer, so a fresh trip reports 0 rather
		 * than being absent.
		 */
		private String travelCode; // 《行程编码》

		private int totalMile = 0; // 《行车总里程》
		private int leftMile = 0;// 《剩余里程》
		private int pickedLeftElectricity = 0;// 《剩余电量》
		private float costHundredElectricity = 0f;// 《百公里平均电量》

		public int getTotalMile() {
			return totalMile;
		}

		public void setTotalMile(int totalMile) {
			this.totalMile = totalMile;
		}

		public int getLeftMile() {
			return leftMile;
		}

		public void setLeftMile(int leftMile) {
			this.leftMile = leftMile;
		}

		public int getPickedLeftElectricity() {
			return pickedLeftElectricity;
		}

		public void setPickedLeftElectricity(int pickedLeftElectricity) {
			this.pickedLeftElectricity = pickedLeftElectricity;
		}

		public float getCostHundredElectricity() {
			return costHundredElectricity;
		}

		public void setCostHundredElectricity(float costHundredElectricity) {
			this.costHundredElectricity = costHundredElectricity;
		}

		public String getTravelCode() {
			return travelCode;
		}

		public void setTravelCode(String travelCode) {
			this.travelCode = travelCode;
		}
	}
}
