/*
 * Holds the Service passed to its constructor and offers it for injection in ServiceScope,
 * returning that same object on every call.
 */
package com.velderen.soft.vlearn.di.module;

import android.app.Service;

import com.velderen.soft.vlearn.di.scope.ServiceScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceModule {
    private Service mService;
    public ServiceModule(Service mService){
        this.mService = mService;
    }

    @ServiceScope
    @Provides
    public Service provideService(){
        return mService;
    }
}
