/*
 * Dagger module that provides the Activity hosting the given Fragment, in FragmentScope.
 */
package com.velderen.soft.vlearn.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        // Fragment.getActivity() is null while the fragment is detached, and the factory rejects
        // null, so the Activity must only be requested while the fragment is attached.
        return fragment.getActivity();
    }
}
