/*
 * Holds four start readings as Strings, with getters and setters only. Nothing converts or checks
 * units or number formats, so callers must parse the values and cope with null for any reading
 * whose setter was never called.
 */
package com.solranex.etrip.vo;

public class StartInfo
{
	private String startMileage;
	private String startLifeMileage;
	private String startElectricity;
	private String startWeight;

	public String getStartMileage()
	{
		return startMileage;
	}

	public void setStartMileage(String startMileage)
	{
		this.startMileage = startMileage;
	}

	public String getStartLifeMileage()
	{
		return startLifeMileage;
	}

	public void setStartLifeMileage(String startLifeMileage)
	{
		this.startLifeMileage = startLifeMileage;
	}

	public String getStartElectricity()
	{
		return startElectricity;
	}

	public void setStartElectricity(String startElectricity)
	{
		this.startElectricity = startElectricity;
	}

	public String getStartWeight()
	{
		return startWeight;
	}

	public void setStartWeight(String startWeight)
	{
		this.startWeight = startWeight;
	}
}
