/*
 * Opens the change-password screen: getIntent builds an explicit Intent for this activity, and the
 * single-fragment base class hosts the ModifyPassFragment returned by onCreateFragment.
 */
package com.velderen.soft.vlearn.ui.setting.modifypass;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class ModifyPassActivity extends SingleFragmentActivity {
	public static Intent getIntent(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, ModifyPassActivity.class);
		return intent;
	}

	@Override
	protected Fragment onCreateFragment() {
		return ModifyPassFragment.newInstance();
	}
}
