/*
 * Holds one trip's record as a flat, mutable bean: trip basics such as creation time, vehicle
 * type, distance and duration, energy figures both computed and read from the meter, temperature
 * and air-conditioning inputs, correction factors, rankings, battery-health results and score. No
 * method computes anything, and each accessor only reads or writes its own field, so every derived
 * value has to be worked out by the caller and set in. Many fields start at 0 or the empty string.
 * The String fields with no initializer, such as travelCode and batteryStatus, start as null, so
 * readers must handle both.
 */
package com.solranex.etrip.vo;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so default Java serialization covers the whole record
 * with no nested objects to handle.
 */
public class HistoryItem implements Serializable{
	/*** 
	 * 行程行程集合
	 * 
	 */
    private long        createTime             =0;                       //创建时间
    /**
     * Starts as the empty string, not null, but the setter still accepts null, after which the
     * getter returns null.
     */
    private String      motorcycleTypeName     ="";                      //名称           
    /**
     * Distance as a bare double; nothing here rejects negative values, so range checks belong to
     * whoever fills the bean.
     */
    private double      mileage                =0;                     //里程
    /**
     * A percentage held as a double, so a fractional value such as 12.5 is kept; nothing ties it
     * to the text fields startElectricity and endElectricity.
     */
    private double      costElectricityPercent =0;               //耗电of百分比
    /**
     * Duration in milliseconds as a long: a 90-minute trip is 90 × 60 × 1000 = 5,400,000, and
     * turning it into hours means dividing by 3,600,000 in floating point so the fraction is kept.
     */
    private long        costTime               =0;                         //时间(毫秒)
    /**
     * Kept apart from theoryMileage: nothing here copies one into the other, so a caller that
     * treats them as equal must set both.
     */
    private double      cpMaxMileage           =0;                 //计算的最大里程
    private double      theoryMileage          =0;                //理论里程
    /**
     * Like costHundredElectricity and hundredPerPower, this is a stored double with no formula in
     * this class, so the computed, billed and meter per-100 km values can differ and none
     * overrides another.
     */
    private double      cpHundredElectricity   =0;                        //A计算的百公里耗电
    private double      costElectricityNum     =0;                    //计费用电量
    private double      costHundredElectricity =0;                      //百公里能耗
    /**
     * Meter-reported range kept beside the computed cpMaxMileage; the two can disagree, and no
     * getter chooses between them.
     */
    private double      maxMileage             =0;                 //电表显示的最大里程
    private double      hundredPerPower        =0;                      //电表显示的百公里电耗
    private double      motorcycleTypeVolume   =0;             //电池组总容量Ah
    /**
     * The band code is a String, so comparisons need equals("1") rather than ==. The empty default
     * matches none of the three codes. HistoryItemNew keeps the same kind of code as an int, and
     * its comment numbers the bands differently.
     */
    private String      degree                 =""; // 环境温度 0普通（15-35） 1低温（<15） 2高温(>35)
    /**
     * A share from 0 to 100, for example 30 when air conditioning ran for 30% of the trip. The int
     * setter does not clamp, so 150 or -5 would be stored as given.
     */
    private int         openAcTime               = 0;// 开启空调比例0~100
    /**
     * Counts are ints starting at 0, so a 0 cannot tell an event-free trip from one whose count
     * was never filled.
     */
    private int         dischargeTimes         = 0;// 放电次数
    private int         chargeDischargeNum      = 0;// 急充急放次数
    /**
     * An int rather than a boolean, so the setter keeps any value it receives; openAcTime holds
     * the share of time separately.
     */
    private int         openAc                 = 0;// 开空调
    /**
     * Both factors default to 0, so if a caller multiplies by one before setting it, the product
     * comes out 0.
     */
    private double      loadFactor             = 0;// 负载修正因子
    private double      speedFactor            = 0;// 速度转正因子
    private String      dottingSet             = "";// 是否优先市政道路
    private String      carBrandsImg           ="";//车型图片
    /**
     * Start and end battery levels are kept as text, unlike the double costElectricityPercent, so
     * arithmetic on them needs parsing first.
     */
    private String      startElectricity       ="";//开始电量百分比
    private String      endElectricity         ="";//结束点电量百分比
    //分享降低油耗的内容
    private String		evaluateContent		="";//评价内容
    
  //最近一次行程平均速度
  	private double perSpeed = 0;
  	//最近一次行程最大速度
  	private double maxSpeed = 0;
  	//载荷：0-轻 1-中 2-重
  	private String load = "";
  	//耗电量：百公里排行 (25%)
  	private int rankElectricityNum = 0;
  	//最高车速: 百公里排行  (10%)
  	private int rankHightSpeed = 0;
  	//续航偏差：百公里排行 (15%)
  	private int rankMileage = 0;
  	/**
  	 * Starts as the empty string while travelCode below starts as null, so a fresh instance
  	 * returns "" from getUserCode but null from getTravelCode.
  	 */
  	private String userCode = "";
  	private String travelCode;//行程代码
  	//电池充电电量
  	private String batteryStatus;
  	//移动基本充电电量百分比
  	private String electricityLevel;
  	//健康度因子参数
  	private String batteryComment;
  	//超过90电池状态充电电量
  	private int  batteryOverDegree = 0;
  	//理论耗电偏差
  	private String overcomeElectricityNum;
  	//理论耗电偏差比例
  	private String standardLoss;
  	//最大里程增值：
  	private String mileageMaxDiff;
  	//续航评级分子：2000KM*8/100-改车型百公里电耗
  	private double mileageMax;//2000KM*8/100
  	//电池健康度在mileageMax基础上提升的公里数
  	private String batteryMaxDiff;
  	//电池健康度在mileageMax基础上提升的公里数
  	private String	batteryMax;	
  	//行驶动力影响因子(2-用户百公里电耗)/(2-理论百公里电耗)
  	private String costHundredElectricityDiff;
  	/**
  	 * With no initializer Java sets 0.0, so an unset value cannot be told apart from a real zero.
  	 */
  	private double safeMiles;
  	private int addScore;//新增积分

  	//工况系数=计算出来的实际工况系数
  	private double degreeFactor;
  	//空调系数=计算出来的实际空调系数
  	private double acFactor;
  	//其他系数=计算出来的其他系数
  	private double otherFactor;
  	
  	/**
  	 * A String with no initializer, so getUnderSafePerLimit returns null until the setter runs.
  	 */
  	private String underSafePerLimit;
  	public String getUnderSafePerLimit() {
		return underSafePerLimit;
	}
	public void setUnderSafePerLimit(String underSafePerLimit) {
		this.underSafePerLimit = underSafePerLimit;
	}
	public int getAddScore() {
		return addScore;
	}
	public void setAddScore(int addScore) {
		this.addScore = addScore;
	}
	public double getSafeMiles() {
		return safeMiles;
	}
	public void setSafeMiles(double safeMiles) {
		this.safeMiles = safeMiles;
	}
	public String getCostHundredElectricityDiff() {
		return costHundredElectricityDiff;
	}
	public void setCostHundredElectricityDiff(String costHundredElectricityDiff) {
		this.costHundredElectricityDiff = costHundredElectricityDiff;
	}
	public String getBatteryMax() {
		return batteryMax;
	}
	public void setBatteryMax(String batteryMax) {
		this.batteryMax = batteryMax;
	}
	public String getBatteryMaxDiff() {
		return batteryMaxDiff;
	}
	public void setBatteryMaxDiff(String batteryMaxDiff) {
		this.batteryMaxDiff = batteryMaxDiff;
	}
	/**
	 * Returned as a double, while the related mileageMaxDiff, batteryMax and batteryMaxDiff are
	 * Strings, so combining them needs parsing.
	 */
	public double getMileageMax() {
		return mileageMax;
	}
	public void setMileageMax(double mileageMax) {
		this.mileageMax = mileageMax;
	}
	public String getMileageMaxDiff() {
		return mileageMaxDiff;
	}
	public void setMileageMaxDiff(String mileageMaxDiff) {
		this.mileageMaxDiff = mileageMaxDiff;
	}
	public String getStandardLoss() {
		return standardLoss;
	}
	public void setStandardLoss(String standardLoss) {
		this.standardLoss = standardLoss;
	}
	public String getOvercomeElectricityNum() {
		return overcomeElectricityNum;
	}
	public void setOvercomeElectricityNum(String overcomeElectricityNum) {
		this.overcomeElectricityNum = overcomeElectricityNum;
	}
	public String getBatteryComment() {
		return batteryComment;
	}
	public void setBatteryComment(String batteryComment) {
		this.batteryComment = batteryComment;
	}
	public String getElectricityLevel() {
		return electricityLevel;
	}
	public void setElectricityLevel(String electricityLevel) {
		this.electricityLevel = electricityLevel;
	}
	public String getBatteryStatus() {
		return batteryStatus;
	}
	public void setBatteryStatus(String batteryStatus) {
		this.batteryStatus = batteryStatus;
	}
	public int getBatteryOverDegree() {
		return batteryOverDegree;
	}
	public void setBatteryOverDegree(int batteryOverDegree) {
		this.batteryOverDegree = batteryOverDegree;
	}
  	
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getTravelCode() {
		return travelCode;
	}
	public void setTravelCode(String travelCode) {
		this.travelCode = travelCode;
	}
	/**
	 * The three rank fields are ints defaulting to 0; their comments give weights of 25%, 10% and
	 * 15%, but nothing in this class combines them.
	 */
	public int getRankElectricityNum() {
		return rankElectricityNum;
	}
	public void setRankElectricityNum(int rankElectricityNum) {
		this.rankElectricityNum = rankElectricityNum;
	}
	public int getRankHightSpeed() {
		return rankHightSpeed;
	}
	public void setRankHightSpeed(int rankHightSpeed) {
		this.rankHightSpeed = rankHightSpeed;
	}
	public int getRankMileage() {
		return rankMileage;
	}
	public void setRankMileage(int rankMileage) {
		this.rankMileage = rankMileage;
	}
	public String getLoad() {
		return load;
	}
	public void setLoad(String load) {
		this.load = load;
	} 
	public int getDischargeTimes() {
		return dischargeTimes;
	}
	public void setDischargeTimes(int dischargeTimes) {
		this.dischargeTimes = dischargeTimes;
	}
	public int getChargeDischargeNum() {
		return chargeDischargeNum;
	}
	public void setChargeDischargeNum(int chargeDischargeNum) {
		this.chargeDischargeNum = chargeDischargeNum;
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
	public String getDottingSet() {
		return dottingSet;
	}
	public void setDottingSet(String dottingSet) {
		this.dottingSet = dottingSet;
	}
	public String getEvaluateContent() {
		return evaluateContent;
	}
	public void setEvaluateContent(String evaluateContent) {
		this.evaluateContent = evaluateContent;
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
	public String getStartElectricity() {
		return startElectricity;
	}
	public void setStartElectricity(String startElectricity) {
		this.startElectricity = startElectricity;
	}
	public String getEndElectricity() {
		return endElectricity;
	}
	public void setEndElectricity(String endElectricity) {
		this.endElectricity = endElectricity;
	}
    /**
     * A 0 here means the setter was never called or was called with 0.
     */
    public long getCreateTime() {
        return createTime;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public String getMotorcycleTypeName() {
        return motorcycleTypeName;
    }
    public void setMotorcycleTypeName(String motorcycleTypeName) {
        this.motorcycleTypeName = motorcycleTypeName;
    }
    public double getMileage() {
        return mileage;
    }
    public void setMileage(double mileage) {
        this.mileage = mileage;
    }
    public double getCostElectricityPercent() {
        return costElectricityPercent;
    }
    public void setCostElectricityPercent(double costElectricityPercent) {
        this.costElectricityPercent = costElectricityPercent;
    }
    public long getCostTime() {
        return costTime;
    }
    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }
    public double getCpMaxMileage() {
        return cpMaxMileage;
    }
    public void setCpMaxMileage(double cpMaxMileage) {
        this.cpMaxMileage = cpMaxMileage;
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
    public String getDegree() {
        return degree;
    }
    public void setDegree(String degree) {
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
	/**
	 * Held as a double with Java's default of 0.0; HistoryItemNew keeps degreeFactor, acFactor and
	 * otherFactor as ints.
	 */
	public double getDegreeFactor() {
		return degreeFactor;
	}
	public void setDegreeFactor(double degreeFactor) {
		this.degreeFactor = degreeFactor;
	}
	public double getAcFactor() {
		return acFactor;
	}
	public void setAcFactor(double acFactor) {
		this.acFactor = acFactor;
	}
	public double getOtherFactor() {
		return otherFactor;
	}
	public void setOtherFactor(double otherFactor) {
		this.otherFactor = otherFactor;
	}
	public String getCarBrandsImg() {
		return carBrandsImg;
	}
	public void setCarBrandsImg(String carBrandsImg) {
		this.carBrandsImg = carBrandsImg;
	}

   
}
