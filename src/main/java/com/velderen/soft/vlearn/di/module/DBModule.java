/*
 * Opens a per-user greenDAO database and hands its DAOs to Dagger. The session is a singleton
 * built on first request from the logged-in user's ID. Each DAO provider is unscoped and asks that
 * one shared session for its DAO.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.common.base.BaseApplication;
import com.velderen.soft.vlearn.model.db.DeptEntityDao;
import com.velderen.soft.vlearn.model.db.EmployeeEntityDao;
import com.velderen.soft.vlearn.model.message.DaoMaster;
import com.velderen.soft.vlearn.model.message.DaoSession;
import com.velderen.soft.vlearn.model.message.GroupItemDao;
import com.velderen.soft.vlearn.model.message.GroupMemberDao;
import com.velderen.soft.vlearn.model.user.UserLoginManager;

import dagger.Provides;

import javax.inject.Singleton;

import org.greenrobot.greendao.database.Database;

@dagger.Module
public class DBModule {

    /**
     * 生成操作使用的DaoSession
     *
     * @param application
     * @return
     */
    @Provides
    @Singleton
    public DaoSession getDaoSession(BaseApplication application) {
        // The login user is read only when the session is first built. Because of @Singleton, a
        // later change of login does not open another database within the same component.
        UserLoginInfo info = UserLoginManager.getInstance().getCurrentLoginUser();
        String userId = null;
        if(info != null){
            // The database name comes from the ID, so ID 42 gives user_42. With no logged-in user,
            // userId stays null and string concatenation yields user_null.
            userId = info.getId() + "";
        }

        //判断是否存在数据库，如果没有则创建
        DaoMaster.DevOpenHelper devHelper = new
                DaoMaster.DevOpenHelper(application, "user_" + userId);

        Database db = devHelper.getWritableDb();
        DaoMaster master = new DaoMaster(db);

        return master.newSession();
    }

    @Provides
    public EmployeeEntityDao provideEmployeeDao(DaoSession daoSession) {
        return daoSession.getEmployeeEntityDao();
    }

    @Provides
    public DeptEntityDao provideDeptDao(DaoSession daoSession) {
        return daoSession.getDeptEntityDao();
    }

    @Provides
    public GroupItemDao provideGroupItemDao(DaoSession daoSession) {
        return daoSession.getGroupItemDao();
    }

    @Provides
    public GroupMemberDao provideGroupMemberDao(DaoSession daoSession) {
        return daoSession.getGroupMemberDao();
    }
}
