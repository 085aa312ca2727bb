/*
 * Swaps fragments inside one container of an activity. Every add or replace is pushed onto the
 * back stack under its tag, so popBackStack can step back but never below the first entry.
 */
package com.velderen.soft.vlearn.common.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * 在同一个容器中切换Fragment并维护回退栈
 */
public class FragmentManagerUtil {

    private FragmentManager mFragmentManager;
    private int mContainerId;

    public FragmentManagerUtil(FragmentActivity activity, int containerId) {
        mFragmentManager = activity.getSupportFragmentManager();
        mContainerId = containerId;
    }

    public void addFragmentAndAdd2BackStack(Fragment fragment, String tag) {
        // add leaves the previous fragment underneath in the container, while replace removes it.
        // Both commit asynchronously, so getCurrentFragment can still return the old fragment
        // until the transaction runs.
        mFragmentManager.beginTransaction()
                .add(mContainerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void replaceFragmentAndAdd2BackStack(Fragment fragment, String tag) {
        mFragmentManager.beginTransaction()
                .replace(mContainerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public Fragment getCurrentFragment() {
        return mFragmentManager.findFragmentById(mContainerId);
    }

    /**
     * 回退栈中只剩第一个Fragment时不再出栈，返回false
     */
    public boolean popBackStack() {
        // With one entry left, popping would empty the container, so the caller gets false and
        // handles back itself, e.g. by finishing the activity.
        if (mFragmentManager.getBackStackEntryCount() > 1) {
            mFragmentManager.popBackStackImmediate();
            return true;
        }
        return false;
    }
}
