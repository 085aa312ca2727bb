/*
 * Shows the about page with a toolbar titled 关于我们 and the app version read from the package
 * manager, inserted into the about_us_version string.
 */
package com.velderen.soft.vlearn.ui.setting.aboutus;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.BaseActivity;

/**
 * 关于我们: 应用名称和版本
 */
public class AboutUsActivity extends BaseActivity {

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setToolBar((Toolbar) findViewById(R.id.toolbar), "关于我们");
        // Views are looked up only after setContentView, since before it the layout holding
        // tv_app_version is not in place.
        TextView version = (TextView) findViewById(R.id.tv_app_version);
        version.setText(getString(R.string.about_us_version, getVersionName()));
    }

    private String getVersionName() {
        try {
            // Flag 0 asks for no extra package details; only versionName is used. If this package
            // cannot be found, an empty name is returned, so the version text is the format string
            // with an empty argument.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
