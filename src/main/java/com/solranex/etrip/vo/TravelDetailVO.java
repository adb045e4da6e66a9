/*
 * Holds the details of one trip as twenty-one String fields plus a list of NodesPoint, all reached
 * through getter and setter pairs with no logic. Some Strings are given "0" or empty-text defaults
 * and the rest start null, so callers must handle both kinds of unset value.
 */
package com.solranex.etrip.vo;

import java.util.ArrayList;

public class TravelDetailVO
{
	private String tripCode;
	private String title;
	/**
	 * startPointCode and destinationCode hold codes only; pointList is a separate field and is
	 * never checked against them.
	 */
	private String startPointCode;
	private String destinationCode;
	private String picUrl;
	/**
	 * mark starts as the text "0", so an unset mark reads as "0" rather than null.
	 */
	private String mark = "0";
	private String tags;
	private String dayNum;
	private String distance;
	private String route;
	private String createTime;
	private String frontDesc;
	private String endDesc;
	/**
	 * carPicUrls and chargingIds default to empty text instead of null; the class does no
	 * splitting or parsing of these single Strings.
	 */
	private String carPicUrls = "";
	private String chargingIds = "";
	/**
	 * isCollection is a String flag that starts at "0", not a boolean.
	 */
	private String isCollection = "0";
	/**
	 * Of these String counters, commentNum, praiseNum and commentPraiseNum default to "0", but
	 * viewNum and collectNum have no initializer and stay null. Code that reads every counter must
	 * handle both "0" and null, and must parse the text before doing arithmetic.
	 */
	private String commentNum = "0";
	private String viewNum;
	private String praiseNum = "0";
	private String commentPraiseNum = "0";
	private String collectNum;
	/**
	 * pointList is null until set, and the setter keeps the caller's list itself, so later changes
	 * to that list show through getPointList.
	 */
	private ArrayList<NodesPoint> pointList;

	public String getTripCode()
	{
		return tripCode;
	}

	public void setTripCode(String tripCode)
	{
		this.tripCode = tripCode;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getStartPointCode()
	{
		return startPointCode;
	}

	public void setStartPointCode(String startPointCode)
	{
		this.startPointCode = startPointCode;
	}

	public String getDestinationCode()
	{
		return destinationCode;
	}

	public void setDestinationCode(String destinationCode)
	{
		this.destinationCode = destinationCode;
	}

	public String getPicUrl()
	{
		return picUrl;
	}

	public void setPicUrl(String picUrl)
	{
		this.picUrl = picUrl;
	}

	public String getMark()
	{
		return mark;
	}

	public void setMark(String mark)
	{
		this.mark = mark;
	}

	public String getTags()
	{
		return tags;
	}

	public void setTags(String tags)
	{
		this.tags = tags;
	}

	public String getDayNum()
	{
		return dayNum;
	}

	public void setDayNum(String dayNum)
	{
		this.dayNum = dayNum;
	}

	public String getDistance()
	{
		return distance;
	}

	public void setDistance(String distance)
	{
		this.distance = distance;
	}

	public String getRoute()
	{
		return route;
	}

	public void setRoute(String route)
	{
		this.route = route;
	}

	public String getCreateTime()
	{
		return createTime;
	}

	public void setCreateTime(String createTime)
	{
		this.createTime = createTime;
	}

	public String getFrontDesc()
	{
		return frontDesc;
	}

	public void setFrontDesc(String frontDesc)
	{
		this.frontDesc = frontDesc;
	}

	public String getEndDesc()
	{
		return endDesc;
	}

	public void setEndDesc(String endDesc)
	{
		this.endDesc = endDesc;
	}

	public String getCarPicUrls()
	{
		return carPicUrls;
	}

	public void setCarPicUrls(String carPicUrls)
	{
		this.carPicUrls = carPicUrls;
	}

	public String getChargingIds()
	{
		return chargingIds;
	}

	public void setChargingIds(String chargingIds)
	{
		this.chargingIds = chargingIds;
	}

	public String getIsCollection()
	{
		return isCollection;
	}

	public void setIsCollection(String isCollection)
	{
		this.isCollection = isCollection;
	}

	public String getCommentNum()
	{
		return commentNum;
	}

	public void setCommentNum(String commentNum)
	{
		this.commentNum = commentNum;
	}

	public String getViewNum()
	{
		return viewNum;
	}

	public void setViewNum(String viewNum)
	{
		this.viewNum = viewNum;
	}

	public String getPraiseNum()
	{
		return praiseNum;
	}

	public void setPraiseNum(String praiseNum)
	{
		this.praiseNum = praiseNum;
	}

	public String getCommentPraiseNum()
	{
		return commentPraiseNum;
	}

	public void setCommentPraiseNum(String commentPraiseNum)
	{
		this.commentPraiseNum = commentPraiseNum;
	}

	public String getCollectNum()
	{
		return collectNum;
	}

	public void setCollectNum(String collectNum)
	{
		this.collectNum = collectNum;
	}

	public ArrayList<NodesPoint> getPointList()
	{
		return pointList;
	}

	public void setPointList(ArrayList<NodesPoint> pointList)
	{
		this.pointList = pointList;
	}

}
