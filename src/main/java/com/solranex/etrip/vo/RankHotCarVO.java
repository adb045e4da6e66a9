/*
 * Holds one car model's name, code and minimum consumption value, all as strings that start as
 * null.
 */
package com.solranex.etrip.vo;

public class RankHotCarVO {
	private String carVehiclesName;
	private String carVehiclesCode;
	/**
	 * The minimum value is kept as text and is never parsed here.
	 */
	private String eclctricityMin;
	public String getCarVehiclesName() {
		return carVehiclesName;
	}
	public void setCarVehiclesName(String carVehiclesName) {
		this.carVehiclesName = carVehiclesName;
	}
	public String getCarVehiclesCode() {
		return carVehiclesCode;
	}
	public void setCarVehiclesCode(String carVehiclesCode) {
		this.carVehiclesCode = carVehiclesCode;
	}
	public String getEclctricityMin() {
		return eclctricityMin;
	}
	public void setEclctricityMin(String eclctricityMin) {
		this.eclctricityMin = eclctricityMin;
	}
	
	
}
