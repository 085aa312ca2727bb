/*
 * Callback the host activity implements so its child fragments can ask for a switch to another
 * fragment by tag.
 */
package com.velderen.soft.vlearn.ui.file.inter;

import android.support.v4.app.Fragment;

/**
 * 由宿主Activity实现: 切换到指定的Fragment
 */
public interface NavigateToFragmentListener {
    void navigateToFragment(Fragment fragment, String tag);
}
