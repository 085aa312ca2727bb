/*
 * Declares an empty qualifier annotation, retained at runtime, for distinguishing bindings of the
 * same type.
 */
package com.velderen.soft.vlearn.di.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface UploadOrDownloadFile {
}
