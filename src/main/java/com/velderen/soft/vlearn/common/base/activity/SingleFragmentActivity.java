/*
 * Activity that hosts one fragment in R.id.fragmentContainer. onCreate sets the layout through
 * initContentView, then asks the subclass for the fragment via onCreateFragment only when the
 * container is empty, so a recreated activity keeps the fragment the FragmentManager restored.
 * Subclasses may override getLayoutResId, but the layout must still contain that container id.
 */
package com.velderen.soft.vlearn.common.base.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.velderen.soft.vlearn.R;

/**
 * 只承载一个Fragment的Activity, Fragment放在 R.id.fragmentContainer 中
 */
public abstract class SingleFragmentActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        FragmentManager fm = getSupportFragmentManager();
        // 重建时 FragmentManager 已经恢复了原来的 Fragment
        if (fm.findFragmentById(R.id.fragmentContainer) == null) {
            // onCreateFragment runs only on first creation, not after recreation, so it must not
            // hold per-launch setup that is needed every time.
            fm.beginTransaction().add(R.id.fragmentContainer, onCreateFragment()).commit();
        }
    }

    /**
     * 设置布局, 布局中须有 R.id.fragmentContainer
     */
    protected void initContentView() {
        setContentView(getLayoutResId());
    }

    /**
     * @return 布局文件 默认 R.layout.activity_fragment
     */
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.activity_fragment;
    }

    protected abstract Fragment onCreateFragment();

    /**
     * @return 当前承载的 Fragment
     */
    public Fragment getFragment() {
        // Looked up on each call rather than cached, so it returns the restored instance after
        // recreation, and null while the first add is not yet committed.
        return getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }
}
