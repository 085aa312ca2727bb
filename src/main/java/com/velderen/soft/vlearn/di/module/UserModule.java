/*
 * Binds UserLoginManager, taken from its static getInstance, as a singleton and derives
 * UserLoginInfo from that manager's current login user.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.model.user.UserLoginManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class UserModule {
    @Provides
    @Singleton
    public UserLoginManager provideLoginInfo(){
        return UserLoginManager.getInstance();
    }

    /**
     * Unscoped, so the current user is read again at each injection.
     */
    @Provides
    public UserLoginInfo provideLoginUser(UserLoginManager  loginManager){
        return loginManager.getCurrentLoginUser();
    }
}
