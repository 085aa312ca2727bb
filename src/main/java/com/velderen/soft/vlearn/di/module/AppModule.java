/*
 * Supplies the application object to the Dagger graph as a singleton.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.vlearn.common.base.BaseApplication;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    private final BaseApplication application;

    public AppModule(BaseApplication application) {
        this.application = application;
    }

    /**
     * Returns the instance given to the constructor, so the graph never creates its own
     * application.
     */
    @Provides
    @Singleton
    BaseApplication provideApplication() {
        return application;
    }
}
