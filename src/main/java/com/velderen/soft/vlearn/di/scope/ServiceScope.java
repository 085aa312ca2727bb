package com.velderen.soft.vlearn.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * ================================================
 * 自定义Scope,被标注的对象在持有他的组件内是单例的
 * ================================================
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceScope {
}
