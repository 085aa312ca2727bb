package com.velderen.soft.vlearn.ui.file.dao;

import android.database.sqlite.SQLiteDatabase;

/**
 * Callbacks for creating the default tables and upgrading between versions.
 */
public interface DBHelper {

	/**
	 * 创建默认的表
	 * @param db
	 */
	public void onCreate(SQLiteDatabase db);
	
	/**
	 * 表升级
	 * @param db
	 * @param oldVersion
	 * @param newVersion
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
