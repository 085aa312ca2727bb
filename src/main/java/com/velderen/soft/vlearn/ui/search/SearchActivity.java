/*
 * Opens the search screen as a single-fragment activity: callers start it with the explicit intent
 * from getIntent, and the base activity takes the page content from onCreateFragment, which
 * returns a new SearchFragment.
 */
package com.velderen.soft.vlearn.ui.search;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class SearchActivity extends SingleFragmentActivity {
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SearchActivity.class);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return SearchFragment.newInstance();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
