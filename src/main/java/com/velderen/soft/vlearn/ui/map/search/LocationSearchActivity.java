/*
 * Hosts a single LocationSearchFragment on a transparent container, and passes a city keyword from
 * the launching intent into the fragment's arguments.
 */
package com.velderen.soft.vlearn.ui.map.search;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;

public class LocationSearchActivity extends SingleFragmentActivity {
    /**
     * Extra key used by both getIntent and onCreateFragment, so the keyword written by one is the
     * one read by the other.
     */
    private static final String KEY_WORD = "key_word_city";

    /**
     * 通过此方法来启动LocationSearchActivity
     * */
    public static Intent getIntent(Context mContext, String keyWord) {
        Intent i = new Intent();
        i.setClass(mContext, LocationSearchActivity.class);
        i.putExtra(KEY_WORD, keyWord);
        return i;
    }
    @Override
    protected void initContentView() {
        super.initContentView();
        findViewById(R.id.fragmentContainer)
                .setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
    }

    @Override
    protected Fragment onCreateFragment() {
        // keyWord is null if the caller passed null, and the fragment then requests suggestions
        // with an empty city.
        String keyWord = getIntent().getStringExtra(KEY_WORD);
        return LocationSearchFragment.newInstance(keyWord);
    }
}
