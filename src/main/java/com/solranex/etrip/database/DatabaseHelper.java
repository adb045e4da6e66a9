/*
 * Creates and upgrades the local SQLite file gps.db. It holds one table, nodes, where each row is
 * a recorded GPS point with coordinates, time, distance, top speed and heading, keyed by an
 * auto-incrementing node number.
 */
package com.solranex.etrip.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    // 数据库名
    private static final String DATABASE_NAME = "gps.db";
    // 数据库版本
    private static final int DATABASE_VERSION = 1;
    // 数据表名
    private static final String TABLE_NAME = "nodes";


    /**
     * Passes version 1 with no cursor factory; raising DATABASE_VERSION makes the framework call
     * onUpgrade on an existing file.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE " + TABLE_NAME
                + "("
                + "nodeNumber INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "mLatitude REAL,"
                + "mLongitude REAL,"
                + "timePassed INTEGER,"
                + "distance REAL,"
                + "maxSpeed REAL,"
                + "direction INTEGER"
                + ")";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards every recorded point instead of migrating them, because the table is
        // dropped and rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
