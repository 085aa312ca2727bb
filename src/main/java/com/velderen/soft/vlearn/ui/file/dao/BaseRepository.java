/*
 * Gives repositories database handles and SQL helpers. Each getter call fetches the
 * BaseDatabaseHelper instance through the application context, tableExists looks the name up in
 * sqlite_master as a bound parameter, and the two list helpers build comma-separated bodies for
 * SQL IN clauses.
 */
package com.velderen.soft.vlearn.ui.file.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velderen.soft.vlearn.common.utils.ContextUtil;

import java.util.List;

public class BaseRepository {

	public SQLiteDatabase getWritableDatabase() {

		String packName = "";
		
		BaseDatabaseHelper databaseHelper = BaseDatabaseHelper.getInstance(
				ContextUtil.getApplication(), packName);
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		
		return database;
	}
	
	
	public SQLiteDatabase getReadableDatabase() {

		String packName = "";
		
		BaseDatabaseHelper databaseHelper = BaseDatabaseHelper.getInstance(
				ContextUtil.getApplication(), packName);
		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		
		return database;
	}	
	
	
	public boolean tableExists(String tableName) {
		String selectTablesSql = "select name from sqlite_master where type = 'table' and name = ?";
		
		Cursor cursor = null;
		try {
			// The table exists when the query returns at least one row; the finally block closes
			// the cursor even on the early return.
			cursor = getReadableDatabase().rawQuery(selectTablesSql, new String[]{tableName});
			if (cursor.moveToNext()) {
				return true;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return false;
	}
	
	
	
	/**
	 * Quotes each value and doubles any embedded single quote, so [a, it's] gives 'a','it''s'; an
	 * empty list gives an empty string.
	 */
	public String getInStringParams(List<String> list) {
		StringBuffer params = new StringBuffer();
		for (int i = 0; i < list.size(); i++) {
			// 单引号转义，避免破坏 SQL 字符串字面量
			String value = String.valueOf(list.get(i)).replace("'", "''");
			if (i == (list.size() - 1)) {
				params.append("'" + value + "'");
			} else {
				params.append("'" + value + "',");
			}
		}
		return params.toString();
	}
	
	/**
	 * Joins the values unquoted and unescaped, so [1, 2, 3] gives 1,2,3.
	 */
	public String getInParams(List<String> list) {
		StringBuffer params = new StringBuffer();
		for (int i = 0; i < list.size(); i++) {
			if (i == (list.size() - 1)) {
				params.append(list.get(i));
			} else {
				params.append(list.get(i) + ",");
			}
		}
		return params.toString();
	}	
}
