/*
 * Keeps the login token and the last contact-update timestamp as strings in FakeDB under two fixed
 * keys, with each save paired with a get on the same key.
 */
package com.velderen.soft.vlearn.model.message;

import com.velderen.soft.vlearn.model.fake.FakeDB;

public class IMDB {

    /**
     * These key strings are what FakeDB stores values under, so changing one makes earlier saved
     * values unreachable through these methods.
     */
    private static final String RONGIM_TOKEN = "LOGIN_TOKEN";
    private static final String CONTACT_LAST_UPDATE_TIME = "contact_last_update_time";

    /**
     * @param token 要保存的 Rong Token
     */
    public static void saveToken(String token) {
        FakeDB.getInstance().save2DB(RONGIM_TOKEN, token);
    }

    /**
     * @return 获取 Rong Token
     */
    public static String getToken() {
        return FakeDB.getInstance().getFromDB(RONGIM_TOKEN);
    }

    public static void saveContactUpdateTime(String timeStamp){
        FakeDB.getInstance().save2DB(CONTACT_LAST_UPDATE_TIME, timeStamp);
    }

    public static String getLastContactUpdateTime(){
        return FakeDB.getInstance().getFromDB(CONTACT_LAST_UPDATE_TIME);
    }
}
