package com.velderen.soft.vlearn.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * ================================================
 * 和用户相关的东西,生命周期和用户绑定
 * ================================================
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface UserScope {
}
