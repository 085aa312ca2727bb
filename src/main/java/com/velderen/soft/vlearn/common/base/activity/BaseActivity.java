/*
 * Base for activities that registers each instance in the shared ActivityUtils list on creation
 * and removes it on destruction. It binds ButterKnife views whenever a layout resource is set and
 * offers a toolbar with an up button. It also offers a start-activity variant that applies a
 * transition's enter and exit animations. The Unbinder from setContentView is released in
 * onDestroy before the activity leaves the list.
 */
package com.velderen.soft.vlearn.common.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.velderen.soft.vlearn.common.utils.ActivityUtils;
import com.velderen.soft.vlearn.enums.ActivityTransition;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类: 标题栏、切换动画、ButterKnife绑定
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so ActivityUtils.removeAllActivity can finish it later; the matching
        // removal is in onDestroy.
        ActivityUtils.addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must come after super has inflated the layout, otherwise the annotated views are
        // not found.
        mUnBinder = ButterKnife.bind(this);
    }

    /**
     * 设置标题栏, 左侧为返回按钮
     */
    public void setToolBar(Toolbar toolbar, String title) {
        mToolbar = toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
        }
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * 标题栏返回按钮
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through onBackPressed so it behaves like the back key;
        // returning true marks the event handled.
        onBackPressed();
        return true;
    }

    public void startActivity(Intent intent, ActivityTransition transition) {
        startActivity(intent);
        // overridePendingTransition has to follow startActivity directly to apply to that
        // transition.
        overridePendingTransition(transition.inAnimId, transition.outAnimId);
    }

    @Override
    protected void onDestroy() {
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        // Removed before super.onDestroy so the registry no longer lists an activity that is being
        // torn down.
        ActivityUtils.removeActivity(this);
        super.onDestroy();
    }
}
