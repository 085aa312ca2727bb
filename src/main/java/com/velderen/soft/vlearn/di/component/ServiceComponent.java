/*
 * Dagger component that injects WorkPublishService, built from an AppComponent and a
 * ServiceModule.
 */
package com.velderen.soft.vlearn.di.component;

import android.app.Service;

import com.velderen.soft.vlearn.component.server.WorkPublishService;
import com.velderen.soft.vlearn.di.module.ServiceModule;
import com.velderen.soft.vlearn.di.scope.ServiceScope;

import dagger.Component;

@ServiceScope
@Component(dependencies = AppComponent.class, modules = ServiceModule.class)
public interface ServiceComponent {
    Service getService();

    /**
     * Matches only this exact class; a subclass passed here gets only this class's members.
     */
    void inject(WorkPublishService workPublishService);
}
