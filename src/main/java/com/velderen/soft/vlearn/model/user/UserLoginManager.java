/*
 * Lazily created singleton that reads and writes the current UserLoginInfo in FakeDB under a
 * single key. Setting stores the object, and clearing writes null under that same key.
 */
package com.velderen.soft.vlearn.model.user;

import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.model.fake.FakeDB;

/**
 * Description: 当前用户登录信息管理工具
 */
public class UserLoginManager {

    private static final String TAG = UserLoginManager.class.getSimpleName();

    private static final String CURRENT_LOGIN_INFO = "current_login_info";

    private static UserLoginManager sInstance;

    private UserLoginManager() {
    }

    public static UserLoginManager getInstance() {
        if (sInstance == null) {
            // The lock is the TAG string constant rather than the class object.
            synchronized (TAG) {
                if (sInstance == null) {
                    sInstance = new UserLoginManager();
                }
            }
        }
        return sInstance;
    }

    public UserLoginInfo getCurrentLoginUser() {
        return FakeDB.getInstance().getFromDB(CURRENT_LOGIN_INFO, UserLoginInfo.class);
    }

    /**
     * Each call overwrites the previously stored login info under the same key.
     */
    public void setCurrentLoginUser(UserLoginInfo user) {
        FakeDB.getInstance().save2DB(CURRENT_LOGIN_INFO, user);
    }

    public void clearCurrentLoginUser() {
        FakeDB.getInstance().save2DB(CURRENT_LOGIN_INFO, null);
    }
}
