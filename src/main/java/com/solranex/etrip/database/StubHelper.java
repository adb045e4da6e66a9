/*
 * Keeps a read-write copy of a bundled charging-station database under the app's files directory,
 * and queries and updates it. getStubDatabase copies the raw resource into place when the file is
 * missing or when the app version saved at the last copy differs from the current one, and it
 * opens a new handle on each call. getStubs, getVersion and updateDatabase each open that handle,
 * use it and close it themselves.
 */
package com.solranex.etrip.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.solranex.etrip.R;
import com.solranex.etrip.util.AppVersionUtils;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.vo.SearchBean;
import com.solranex.etrip.vo.StubUpdateItem;
import com.solranex.etrip.vo.StubUpdateVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 使用sql语句在Android中查询数据库
 */
public class StubHelper {

    private String filename = "cs.db";
    private String STUB_TABLE_NAME = "cs_app";
    private String VERSION_TABLE_NAME = "version";

    private Context context;

    public StubHelper(Context context) {
        this.context = context;
        // The database lives in a mydatabase folder inside the internal files directory, not in
        // the default databases folder.
        sdpath = context.getFilesDir() + "/mydatabase";

    }

    private String sdpath;

    /**
     * 获取数据库
     *
     * @return
     */
    public synchronized SQLiteDatabase getStubDatabase() {

        File sdfile = new File(sdpath);
        if (!sdfile.exists()) {
            sdfile.mkdir();
        }
        String path = sdpath + "/" + filename;
        File file = new File(path);
        SQLiteDatabase sqLiteDatabase = null;
        if (!file.exists()) {    //判断数据库文件是否存在，若不存在则执行导入，否则直接打开数据库
            copyDatabase(path);
            sqLiteDatabase = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        } else {
            // A saved version that differs from the running app version causes the file to be
            // replaced by a fresh copy, which drops any station updates applied to the old file.
            if (AppVersionUtils.getAppVersion(context).equals(AppPreferences.getDatabaseVersion(context))) {
                sqLiteDatabase = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            } else {
                deleteFile(path);
                copyDatabase(path);
                sqLiteDatabase = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            }
        }
        return sqLiteDatabase;
    }

    public boolean deleteFile(String sPath) {
        // Returns true only when the path is an existing regular file and the deletion succeeds.
        boolean flag = false;
        File file = new File(sPath);
        // 路径为文件且不为空则进行删除
        if (file.isFile() && file.exists()) {
            flag = file.delete();
        }
        return flag;
    }

    /**
     * 导入数据库
     *
     * @param path
     */
    private void copyDatabase(String path) {
        // Streams the raw resource in 8 KB chunks. On any failure the partial file is deleted and
        // the error is rethrown unchecked, so a half-written file is not kept.
        try (InputStream is = context.getResources().openRawResource(R.raw.cs);
             FileOutputStream fos = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int count = 0;
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
            deleteFile(path);
            throw new IllegalStateException(e);
        }
        // The version is recorded only after a complete copy; getStubDatabase compares against
        // this value.
        AppPreferences.saveDatabaseVersion(context, AppVersionUtils.getAppVersion(context));
    }

    public ArrayList<Stub> getStubs(LatLng northwest, LatLng southeast, SearchBean bean) {
        ArrayList<Stub> stubs = new ArrayList<>();
        // The corners set the bounds: latitude must lie strictly between the southeast and
        // northwest values, and longitude strictly between the northwest and southeast values.
        String sql = "SELECT * FROM " + STUB_TABLE_NAME + " where latitude > " + southeast.latitude + " and latitude <" + northwest.latitude + " and longitude > " + northwest.longitude + " and longitude < " + southeast.longitude;
        // The type column is read as a string of single-character flags. chargeType 1 or 2 drops
        // rows whose first character is the other code, and any other value adds no filter;
        // belongType does the same on the second character.
        if (bean.chargeType == 1) {
            sql += " and substr(type,1,1) != '2'";
        } else if (bean.chargeType == 2) {
            sql += " and substr(type,1,1) != '1'";
        }
        if (bean.belongType == 1) {
            sql += " and substr(type,2,1) != '2'";
        } else if (bean.belongType == 2) {
            sql += " and substr(type,2,1) != '1'";
        }
        // freePark and allTime keep only rows with '1' in the third or fourth character.
        if (bean.freePark) {
            sql += " and substr(type,3,1) = '1'";
        }
        if (bean.allTime) {
            sql += " and substr(type,4,1) = '1'";
        }

        // When no brand is selected, no carrier filter is added.
        if (bean.select_brand_0 || bean.select_brand_1 || bean.select_brand_2 || bean.select_brand_3 || bean.select_brand_4 || bean.select_brand_5 || bean.select_brand_6) {
            // With select_brand_0 set, every carrier passes except those of brands left
            // unselected, so carriers outside the six lists still appear.
            if (bean.select_brand_0) {
                if (!bean.select_brand_1) {
                    sql += " and carr_id != 1 and carr_id != 68";
                }
                if (!bean.select_brand_2) {
                    sql += " and carr_id != 10";
                }
                if (!bean.select_brand_3) {
                    sql += " and carr_id != 6 and carr_id != 76";
                }
                if (!bean.select_brand_4) {
                    sql += " and carr_id != 17";
                }
                if (!bean.select_brand_5) {
                    sql += " and carr_id != 3";
                }
                if (!bean.select_brand_6) {
                    sql += " and carr_id != 58";
                }
            } else {
                // Otherwise only the listed carriers pass. The clause opens with the false 1=2 so
                // each selected brand can be appended with or; for example, selecting only brand 2
                // gives and(1=2 or carr_id = 10).
                sql += " and(1=2";
                if (bean.select_brand_1) {
                    sql += " or carr_id = 1 or carr_id = 68";
                }
                if (bean.select_brand_2) {
                    sql += " or carr_id = 10";
                }
                if (bean.select_brand_3) {
                    sql += " or carr_id = 6 or carr_id = 76";
                }
                if (bean.select_brand_4) {
                    sql += " or carr_id = 17";
                }
                if (bean.select_brand_5) {
                    sql += " or carr_id = 3";
                }
                if (bean.select_brand_6) {
                    sql += " or carr_id = 58";
                }
               sql+=")";
            }
        }


        SQLiteDatabase db = getStubDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Stub stub = new Stub();
            // These indexes assume the table's column order is carr_id, cs_code, latitude,
            // longitude, type.
            stub.setCarr_id(cursor.getInt(0));
            stub.setCs_code(cursor.getString(1));
            stub.setLatitude(cursor.getDouble(2));
            stub.setLongitude(cursor.getDouble(3));
            stub.setType(cursor.getString(4));
            stubs.add(stub);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return stubs;
    }

    public int getVersion() {
        String sql = "SELECT * FROM " + VERSION_TABLE_NAME;

        SQLiteDatabase db = getStubDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        // Reads the first column of the first row, so the version table must hold at least one
        // row.
        int i = cursor.getInt(0);
        cursor.close();
        db.close();
        return i;

    }

    /**
     * 更新充电站信息
     *
     * @param updateVO
     */
    public synchronized void updateDatabase(StubUpdateVO updateVO) {
        SQLiteDatabase db = getStubDatabase();
        db.beginTransaction();
        try {
            // All deletions run before any insertion, so a station listed for both removal and
            // insertion in one batch ends up present.
            for (StubUpdateItem updateItem : updateVO.getCharging_station()) {
                if (updateItem.getOptFlag().equals("2")) {
                    db.execSQL("DELETE FROM " + STUB_TABLE_NAME + " where cs_code = ?",
                            new Object[]{updateItem.getChargingStationCode()});
                }
            }
            for (StubUpdateItem updateItem : updateVO.getCharging_station()) {
                if (updateItem.getOptFlag().equals("1")) {
                    String sql = "INSERT INTO " + STUB_TABLE_NAME + " VALUES (?,?,?,?,?)";
                    db.execSQL(sql, new Object[]{
                            updateItem.getCarrierId(),
                            updateItem.getChargingStationCode(),
                            updateItem.getLatitude(),
                            updateItem.getLongitude(),
                            updateItem.getType()
                    });
                    Log.e("cc", sql);
                }
            }
            String sql = " update version set version=?";
            // If any statement throws, the transaction is not marked successful, so endTransaction
            // rolls back every change including the version, and the error is only printed.
            db.execSQL(sql, new Object[]{updateVO.getDataVerison()});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }
}
