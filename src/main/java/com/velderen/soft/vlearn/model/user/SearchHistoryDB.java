/*
 * Singleton that keeps search-history lists as JSON string arrays in FakeDB, one list per key
 * chosen with setHistorySp. add2History reads the current list, drops any earlier copy of the
 * entry, evicts the oldest entry when 30 are held and the entry is new, appends the entry at the
 * end and writes the list back. The key lives on the shared instance, so a key set by one caller
 * stays in force for the next. getFromHistory reads whatever key is currently set and does not
 * apply the MAIN_TAG default itself.
 */
package com.velderen.soft.vlearn.model.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velderen.soft.vlearn.model.fake.FakeDB;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchHistoryDB {

    private static final int MAX_SIZE = 30;
    public static final String MAIN_TAG = "history_main";

    public static final String KO_TAG = "history_k";
    public static final String KO_DES_TAG = "history_k_des";
    public static final String KO_N_TAG = "history_n_des";

    private static volatile SearchHistoryDB sInstance;

    private Integer libId;
    private Integer stuId;
    private String HISTORY_SP;

    private SearchHistoryDB() {
    }

    public static SearchHistoryDB getSearchHistoryDB() {
        if (sInstance == null) {
            synchronized (SearchHistoryDB.class) {
                if (sInstance == null) {
                    sInstance = new SearchHistoryDB();
                }
            }
        }
        return sInstance;
    }

    public Integer getLibId() {
        return libId;
    }

    public SearchHistoryDB setLibId(Integer libId) {
        this.libId = libId;
        return this;
    }

    public Integer getStuId() {
        return stuId;
    }

    public SearchHistoryDB setStuId(Integer stuId) {
        this.stuId = stuId;
        return this;
    }

    public String getHistorySp() {
        // An empty or unset key falls back to MAIN_TAG and is stored, so later reads use the same
        // list.
        if (TextUtils.isEmpty(HISTORY_SP)) {
            HISTORY_SP = MAIN_TAG;
        }
        return HISTORY_SP;
    }

    /**
     * 设置历史标识
     *
     * @param historySp List 的key
     */
    public SearchHistoryDB setHistorySp(String historySp) {
        HISTORY_SP = historySp;
        return this;
    }

    public void add2History(String history) {
        if (TextUtils.isEmpty(HISTORY_SP)) {
            HISTORY_SP = MAIN_TAG;
        }
        List<String> historyList = getFromHistory();
        // Gson returns null when nothing has been saved under the key yet, so a new list is
        // started.
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        // Eviction happens only for a new entry on a full list: with 30 entries and a new "abc",
        // index 0 (the oldest) goes and the append brings the size back to 30; an existing entry
        // is moved instead, so the size stays the same.
        if (historyList.size() >= MAX_SIZE && !historyList.contains(history)) {
            historyList.remove(0);
        }

        // add2History never stores duplicates, so the first match is the only copy; removing it
        // and appending below moves the entry to the newest position.
        Iterator<String> it = historyList.iterator();
        while (it.hasNext()) {
            if (it.next().equals(history)) {
                it.remove();
                break;
            }
        }

        historyList.add(history);

        Gson gson = new Gson();
        // The TypeToken tells Gson the generic List<String> type, which is lost at runtime through
        // erasure.
        String gsonStr = gson.toJson(historyList, new TypeToken<List<String>>() {
        }.getType());
        FakeDB.getInstance().save2DB(HISTORY_SP, gsonStr);
    }

    public List<String> getFromHistory() {
        String historyListStr = FakeDB.getInstance().getFromDB(HISTORY_SP);
        Gson gson = new Gson();
        return gson.fromJson(historyListStr, new TypeToken<List<String>>() {
        }.getType());
    }

}
