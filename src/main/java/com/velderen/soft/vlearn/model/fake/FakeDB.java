/*
 * Acts as a small key-value store on top of one named preferences file, holding text, booleans, or
 * any object turned into JSON with Gson. Callers reach it only through getInstance, which also
 * builds the preferences helper used by every read and write.
 */
package com.velderen.soft.vlearn.model.fake;

import com.google.gson.Gson;
import com.velderen.soft.vlearn.common.utils.ContextUtil;
import com.velderen.soft.vlearn.common.utils.PreferencesUtils;
import com.velderen.soft.vlearn.common.utils.StringUtils;

public class FakeDB {
    private static final String PRF_MOCK_DB = "fake_db";

    private static PreferencesUtils preferencesUtils;
    private static FakeDB sInstance;

    public static FakeDB getInstance() {
        if (sInstance == null) {
            sInstance = new FakeDB();
        }
        // Runs on every call, not only the first, so each getInstance builds a fresh helper over
        // the same preferences file; the instance methods rely on this static field having been
        // set here.
        preferencesUtils = new PreferencesUtils(ContextUtil.getApplication(), PRF_MOCK_DB);
        return sInstance;
    }

    public void save2DB(String name, String content) {
        preferencesUtils.putValue(name, content);
    }

    public String getFromDB(String name) {
        return preferencesUtils.getValue(name);
    }

    public void save2DB(String name, boolean state) {
        // Stored as the text "true" or "false".
        preferencesUtils.putValue(name, "" + state);
    }

    public boolean getStateFromDB(String name) {
        // Boolean.valueOf gives true only for "true" in any letter case, so a missing key or any
        // other text reads as false.
        return Boolean.valueOf(preferencesUtils.getValue(name));
    }

    public <T> void save2DB(String name, T content) {
        Gson gson = new Gson();
        // Gson writes the object's fields as JSON; a null content becomes the text "null".
        String contentJson = gson.toJson(content);

        preferencesUtils.putValue(name, contentJson);
    }

    public <T> T getFromDB(String name, Class<T> type) {
        String contentJson = preferencesUtils.getValue(name);

        // An empty stored value, such as the one the clear methods write, returns null without
        // calling Gson; anything else must be JSON that fits type, or Gson throws.
        return StringUtils.isEmpty(contentJson) ? null : (new Gson()).fromJson(contentJson, type);
    }
}
