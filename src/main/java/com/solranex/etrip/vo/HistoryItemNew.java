/*
 * Carries one trip's figures as a mutable bean with a smaller field set than HistoryItem:
 * distance, duration, computed and metered energy use, temperature band, air-conditioning,
 * correction factors, speeds and an evaluation text. Each accessor just reads or writes its field.
 * No field has an initializer, so an unset String reads null and an unset number reads 0, unlike
 * HistoryItem where many Strings start empty. Several names shared with HistoryItem have different
 * types here, so values moved between the two classes need converting rather than plain
 * assignment.
 */
package com.solranex.etrip.vo;

import java.io.Serializable;

/**
 * newAppHome接口中行程vo
 */
public class HistoryItemNew implements Serializable {
    private double costElectricityPercent; // 耗电百分比
    private double mileage; // 里程
    private double cpMaxMileage; // 计算的最大里程=理论里程
    /**
     * Same millisecond unit as in HistoryItem; a 2-hour trip is 7,200,000, which fits easily in
     * the long.
     */
    private long costTime; // 时间(毫秒)
    /**
     * Held as an int, while HistoryItem keeps acFactor as a double, so copying a value across
     * needs an explicit narrowing cast.
     */
    private int acFactor; // 空调系数，空调使用时间占到总行程时间的2成及以上则空调系数-0.1，大于等于10-0.5，大于等于50-1，大于等于120:分钟
    private double theoryMileage; // 理论里程
    private double cpHundredElectricity; // A计算的百公里耗电
    private double costElectricityNum; // 计费用电量
    private double costHundredElectricity; // 百公里能耗
    private double maxMileage; // 电表显示的最大里程
    private double hundredPerPower; // 电表显示的百公里电耗
    private double motorcycleTypeVolume; // 电池组总容量Ah
    /**
     * An int code, while HistoryItem keeps a String whose comment gives 0 normal, 1 low, 2 high.
     * By the comment here low is 1, normal 2 and high 3, so a copied code must be remapped:
     * HistoryItem "0" becomes 2 here.
     */
    private int degree; // 环境温度 1低温（<15） 2普通（15-35）3高温(>35)
    /**
     * A 0 to 100 share by its comment; the int setter stores any value, so out-of-range numbers
     * are not clamped.
     */
    private int openAcTime; // 开启空调比例0~100
    private int openAc; // 开空调
    /**
     * degreeFactor and otherFactor are ints here but doubles in HistoryItem.
     */
    private int degreeFactor; // 工况系数
    private int otherFactor; // 其他系数
    private String motorcycleTypeName; // 车辆名称(型号)
    private double perSpeed; // 最近一次行程平均速度
    private double maxSpeed; // 最近一次行程最大速度
    /**
     * No initializer, so this reads null until set, where HistoryItem's field of the same name
     * starts as the empty string.
     */
    private String dottingSet; //车辆运行行程轨迹
    private int dischargeTimes; // 放电次数
    private double loadFactor; // 负载修正因子
    private double speedFactor; // 速度转正因子
    private String evaluateContent;//评价内容
    private int chargeDischargeNum;// 急充急放次数

    public double getCostElectricityPercent() {
        return costElectricityPercent;
    }

    public void setCostElectricityPercent(double costElectricityPercent) {
        this.costElectricityPercent = costElectricityPercent;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public double getCpMaxMileage() {
        return cpMaxMileage;
    }

    public void setCpMaxMileage(double cpMaxMileage) {
        this.cpMaxMileage = cpMaxMileage;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public int getAcFactor() {
        return acFactor;
    }

    public void setAcFactor(int acFactor) {
        this.acFactor = acFactor;
    }

    public double getTheoryMileage() {
        return theoryMileage;
    }

    public void setTheoryMileage(double theoryMileage) {
        this.theoryMileage = theoryMileage;
    }

    public double getCpHundredElectricity() {
        return cpHundredElectricity;
    }

    public void setCpHundredElectricity(double cpHundredElectricity) {
        this.cpHundredElectricity = cpHundredElectricity;
    }

    public double getCostElectricityNum() {
        return costElectricityNum;
    }

    public void setCostElectricityNum(double costElectricityNum) {
        this.costElectricityNum = costElectricityNum;
    }

    public double getCostHundredElectricity() {
        return costHundredElectricity;
    }

    public void setCostHundredElectricity(double costHundredElectricity) {
        this.costHundredElectricity = costHundredElectricity;
    }

    public double getMaxMileage() {
        return maxMileage;
    }

    public void setMaxMileage(double maxMileage) {
        this.maxMileage = maxMileage;
    }

    public double getHundredPerPower() {
        return hundredPerPower;
    }

    public void setHundredPerPower(double hundredPerPower) {
        this.hundredPerPower = hundredPerPower;
    }

    public double getMotorcycleTypeVolume() {
        return motorcycleTypeVolume;
    }

    public void setMotorcycleTypeVolume(double motorcycleTypeVolume) {
        this.motorcycleTypeVolume = motorcycleTypeVolume;
    }

    /**
     * An unset value reads 0, which lies outside the 1 to 3 codes in the field comment, so callers
     * can treat 0 as never set.
     */
    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public int getOpenAcTime() {
        return openAcTime;
    }

    public void setOpenAcTime(int openAcTime) {
        this.openAcTime = openAcTime;
    }

    public int getOpenAc() {
        return openAc;
    }

    public void setOpenAc(int openAc) {
        this.openAc = openAc;
    }

    public int getDegreeFactor() {
        return degreeFactor;
    }

    public void setDegreeFactor(int degreeFactor) {
        this.degreeFactor = degreeFactor;
    }

    public int getOtherFactor() {
        return otherFactor;
    }

    public void setOtherFactor(int otherFactor) {
        this.otherFactor = otherFactor;
    }

    public String getMotorcycleTypeName() {
        return motorcycleTypeName;
    }

    public void setMotorcycleTypeName(String motorcycleTypeName) {
        this.motorcycleTypeName = motorcycleTypeName;
    }

    public double getPerSpeed() {
        return perSpeed;
    }

    public void setPerSpeed(double perSpeed) {
        this.perSpeed = perSpeed;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public String getDottingSet() {
        return dottingSet;
    }

    public void setDottingSet(String dottingSet) {
        this.dottingSet = dottingSet;
    }

    public int getDischargeTimes() {
        return dischargeTimes;
    }

    public void setDischargeTimes(int dischargeTimes) {
        this.dischargeTimes = dischargeTimes;
    }

    public double getLoadFactor() {
        return loadFactor;
    }

    public void setLoadFactor(double loadFactor) {
        this.loadFactor = loadFactor;
    }

    public double getSpeedFactor() {
        return speedFactor;
    }

    public void setSpeedFactor(double speedFactor) {
        this.speedFactor = speedFactor;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public int getChargeDischargeNum() {
        return chargeDischargeNum;
    }

    public void setChargeDischargeNum(int chargeDischargeNum) {
        this.chargeDischargeNum = chargeDischargeNum;
    }
}
