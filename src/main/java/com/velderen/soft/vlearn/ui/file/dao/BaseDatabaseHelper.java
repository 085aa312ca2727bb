/*
 * Lazily created, process-wide SQLiteOpenHelper for the file module. Its database file name is the
 * given prefix followed by file.db, and onCreate and onUpgrade define no tables.
 */
package com.velderen.soft.vlearn.ui.file.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 文件模块的数据库, 以包名前缀区分库文件, 全局单例
 */
public class BaseDatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "file.db";
    private static final int DB_VERSION = 1;

    private static BaseDatabaseHelper sInstance;

    private BaseDatabaseHelper(Context context, String packName) {
        super(context, packName + DB_NAME, null, DB_VERSION);
    }

    public static synchronized BaseDatabaseHelper getInstance(Context context, String packName) {
        if (sInstance == null) {
            // Only the first call's prefix takes effect; later calls with another prefix get the
            // same instance. The application context is kept so no Activity is held.
            sInstance = new BaseDatabaseHelper(context.getApplicationContext(), packName);
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
