/*
 * A plain data holder for one GPS point of a trip record: its position, time, running distance,
 * top speed and heading, together with a node number. Each getter and setter only reads or writes
 * its field, with no validation or conversion. Numbers default to zero until set.
 */
package com.solranex.etrip.database;

/**
 * 行程记录中的一个GPS点（gps.db 的 nodes 表一行）
 */
public class NodeGPS {

    private int nodeNumber;
    /**
     * The position accessors keep the m prefix in their names: getmLatitude, setmLongitude and so
     * on.
     */
    private double mLatitude;
    private double mLongitude;
    /** 记录时间，毫秒 */
    private long timeStamp;
    /** 本次行程至此的累计里程，米 */
    private float distance;
    /** 本次行程至此的最高速度 */
    private float maxSpeed;
    /** 方向角，度 */
    private int direction;

    public int getNodeNumber() {
        return nodeNumber;
    }

    public void setNodeNumber(int nodeNumber) {
        this.nodeNumber = nodeNumber;
    }

    public double getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public double getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
