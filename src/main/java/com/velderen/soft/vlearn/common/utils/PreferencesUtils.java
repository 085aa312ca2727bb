/*
 * Wraps one private SharedPreferences file, chosen by name, for storing and reading string values
 * by key.
 */
package com.velderen.soft.vlearn.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences读写
 */
public class PreferencesUtils {

    private SharedPreferences mPreferences;

    public PreferencesUtils(Context context, String name) {
        // MODE_PRIVATE limits the file to this app's own user id.
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putValue(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // following getValue already sees the new value.
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * 不存在时返回null
     */
    public String getValue(String key) {
        // A key that was never stored comes back as null, not as an empty string.
        return mPreferences.getString(key, null);
    }
}
