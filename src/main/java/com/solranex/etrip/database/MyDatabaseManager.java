/*
 * Reads and writes GPS points in the nodes table through a database handle supplied by the caller.
 * Inserts skip a point whose coordinates equal the last one this instance stored, so a device that
 * is not moving adds no rows. Reads map each row by column position onto a NodeGPS, and the full
 * read thins its result so it stays near MAX_NODE_SIZE entries.
 */
package com.solranex.etrip.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class MyDatabaseManager {

    /**
     * Target size for getNodes; a table with fewer rows than this is returned whole.
     */
    private final static int MAX_NODE_SIZE = 1000;
    private final static String TABLE_NAME = "nodes";


    private SQLiteDatabase db = null;
    private int nodeSize = 0;
    /**
     * Coordinates of the last point written; they start at 0, so a first point at exactly 0,0 is
     * skipped.
     */
    private double lastLat = 0;
    private double lastLon = 0;


    public MyDatabaseManager(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * 插入结点
     *
     * @param nodeGPS
     */
    public synchronized void insert(NodeGPS nodeGPS) {
        SQLiteDatabase database = db;
        // Counts every call, including points dropped below as duplicates.
        nodeSize++;
        if (lastLat != nodeGPS.getmLatitude() || lastLon != nodeGPS.getmLongitude()) {
            Object args[] = new Object[]{
                    nodeGPS.getmLatitude(),
                    nodeGPS.getmLongitude(),
                    nodeGPS.getTimeStamp(),
                    nodeGPS.getDistance(),
                    nodeGPS.getMaxSpeed(),
                    nodeGPS.getDirection()
            };
            lastLat = nodeGPS.getmLatitude();
            lastLon = nodeGPS.getmLongitude();
            String sql = "INSERT INTO " + TABLE_NAME + " (mLatitude,mLongitude,timePassed,distance,maxSpeed,direction) VALUES(?,?,?,?,?,?)";
            database.execSQL(sql, args);
        }
    }

    /**
     * 根据id删除结点
     *
     * @param id
     */
    public void deleteNodeById(int id) {
        SQLiteDatabase database = db;
        Object args[] = new Object[]{id};
        String sql = "DELETE FROM " + TABLE_NAME + " WHERE nodeNumber=?";
        database.execSQL(sql, args);
    }

    /**
     * 清空数据表
     */
    public void clearNodes() {
        // lastLat and lastLon keep their values, so after clearing, a point at the last stored
        // position is still not written.
        nodeSize = 0;
        SQLiteDatabase database = db;
        String sql = "DELETE FROM " + TABLE_NAME + " WHERE 1=1";
        database.execSQL(sql);
    }

    /**
     * 返回最后一个结点数据
     *
     * @return
     */
    public NodeGPS getLastNode() {
        NodeGPS nodeGPS = null;
        // Returns null when the table is empty; the column indexes below follow the DatabaseHelper
        // schema order, and the time stamp is read from the timePassed column.
        Cursor cursor = db.rawQuery("select * from nodes where nodeNumber = (select max(nodeNumber) from nodes)", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            nodeGPS = new NodeGPS();
            nodeGPS.setNodeNumber(cursor.getInt(0));
            nodeGPS.setmLatitude(cursor.getDouble(1));
            nodeGPS.setmLongitude(cursor.getDouble(2));
            nodeGPS.setTimeStamp(cursor.getLong(3));
            nodeGPS.setDistance(cursor.getFloat(4));
            nodeGPS.setMaxSpeed(cursor.getFloat(5));
            nodeGPS.setDirection(cursor.getInt(6));

            cursor.close();
        } else {
            cursor.close();

        }
        return nodeGPS;
    }

    /**
     * 返回当前所有结点数据
     *
     * @return
     */
    public ArrayList<NodeGPS> getNodes() {
        ArrayList<NodeGPS> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);
        // Each pass skips skipCount rows and then reads one, so one row in skipCount + 1 is kept.
        // With 2,500 rows, skipCount is 2 and rows 2, 5, 8 and so on are read, about 833 in all;
        // below 1,000 rows it is 0 and every row is kept.
        int skipCount = cursor.getCount() / MAX_NODE_SIZE;
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            for (int i = 0; i < skipCount; i++) {
                // Stops skipping at the last row so the read below never lands past the end.
                if (!cursor.isLast()) {
                    cursor.moveToNext();
                }
            }
            NodeGPS nodeGPS = new NodeGPS();
            nodeGPS.setNodeNumber(cursor.getInt(0));
            nodeGPS.setmLatitude(cursor.getDouble(1));
            nodeGPS.setmLongitude(cursor.getDouble(2));
            nodeGPS.setTimeStamp(cursor.getLong(3));
            nodeGPS.setDistance(cursor.getFloat(4));
            nodeGPS.setMaxSpeed(cursor.getFloat(5));
            nodeGPS.setDirection(cursor.getInt(6));
            list.add(nodeGPS);
            cursor.moveToNext();
        }
        nodeSize = list.size();
        cursor.close();
        return list;
    }


}
