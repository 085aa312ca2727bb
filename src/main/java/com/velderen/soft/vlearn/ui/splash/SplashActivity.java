/*
 * Hosts the splash screen by returning a SplashFragment from onCreateFragment.
 */
package com.velderen.soft.vlearn.ui.splash;

import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class SplashActivity extends SingleFragmentActivity {
	/**
	 * Only delegates to the base implementation, so the content view is set up exactly as in
	 * SingleFragmentActivity.
	 */
	@Override
	protected void initContentView() {
		super.initContentView();
	}

	@Override
	protected Fragment onCreateFragment() {
		return SplashFragment.newInstance();
	}
}
