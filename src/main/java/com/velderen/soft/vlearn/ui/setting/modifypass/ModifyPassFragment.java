/*
 * Collects the old, new and confirmation passwords, checks them locally and hands valid input to
 * the injected presenter. When the confirmation field gains focus, the new password must be
 * non-empty and differ from the old one. When submit is tapped, all three fields must be filled
 * and the new and confirmation values must match. The presenter then calls showSubmitResult, which
 * either closes the activity or shows the server's message.
 */
package com.velderen.soft.vlearn.ui.setting.modifypass;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;

public class ModifyPassFragment extends MVPFragment<ModifyPassPresenter>
		implements ModifyPassContract.View {

	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.et_pass_old)
	EditText mEtPassOld;
	@BindView(R.id.et_pass_new)
	EditText mEtPassNew;
	@BindView(R.id.et_pass_confirm)
	EditText mEtPassConfirm;
	@BindView(R.id.tv_submit)
	TextView mTvSubmit;

	/**
	 * Runs on both gaining and losing focus, so each branch also tests isFocus. Focus is sent back
	 * to the new-password field so the user fixes that field first.
	 */
	@OnFocusChange(R.id.et_pass_confirm)
	public void onFoucusChange(boolean isFocus) {
		if (isFocus && TextUtils.isEmpty(mEtPassNew.getText())) {
			showToast("请先输入新密码！");
			mEtPassNew.requestFocus();
		} else if (isFocus && mEtPassNew.getText().toString()
				.equals(mEtPassOld.getText().toString())) {
			showToast("不能使用原来的密码！");
			mEtPassNew.requestFocus();
		}
	}

	/**
	 * 提交密码到服务器
	 */
	@OnClick(R.id.tv_submit)
	public void onSubmitChange() {
		String oldPass = mEtPassOld.getText().toString();
		String newPass = mEtPassNew.getText().toString();
		String confirm = mEtPassConfirm.getText().toString();
		// The checks run in order and only the first failing one shows a toast, so an empty old
		// password hides every later problem.
		if (TextUtils.isEmpty(oldPass)) {
			showToast("请输入密码");
		} else if (TextUtils.isEmpty(newPass)) {
			showToast("请输入新密码");
		} else if (TextUtils.isEmpty(confirm)) {
			showToast("请确认密码");
		} else if (!newPass.equals(confirm)) {
			showToast("确认密码与新密码不同");
		} else {
			// The confirmation text is passed as the new password; it has just been checked to
			// equal newPass.
			mPresenter.submitChange(mEtPassOld.getText().toString(),
					mEtPassConfirm.getText().toString());
		}
	}

	public static ModifyPassFragment newInstance() {
		Bundle args = new Bundle();
		ModifyPassFragment fragment = new ModifyPassFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initInject() {
		getFragmentComponent().inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_modify_pass;
	}

	@Override
	protected void initEventAndData() {
		setToolBar(mToolbar, "修改密码");
	}

	@Override
	public void showSubmitResult(boolean isSucceed, String message) {
		// On success the hosting activity finishes, so the screen closes after the toast; on
		// failure it stays open with the entered values kept.
		if (isSucceed) {
			showToast("修改密码成功");
			mActivity.finish();
		} else {
			showToast("修改密码失败," + message);
		}
	}

}
