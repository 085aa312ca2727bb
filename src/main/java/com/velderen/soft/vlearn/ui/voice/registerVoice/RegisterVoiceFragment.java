/*
 * Entry screen for voiceprint registration: the start button opens VerifyVoiceActivity in register
 * mode with the login name read from FakeDB, and when that activity reports success the host
 * activity finishes with RESULT_OK as well. Any other outcome, such as the user backing out,
 * leaves this screen open so registration can be started again.
 */
package com.velderen.soft.vlearn.ui.voice.registerVoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.model.fake.FakeDB;
import com.velderen.soft.vlearn.ui.voice.verifyVoice.VerifyVoiceActivity;

/**
 * 声纹注册入口: 以当前登录账号为声纹id进入声纹训练
 */
public class RegisterVoiceFragment extends MVPFragment<RegisterVoicePresenter> implements RegisterVoiceContract.View {

    /**
     * Matched in onActivityResult to recognise the result of the register flow started below.
     */
    private static final int REQUEST_CODE_REGISTER = 0x101;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    public static RegisterVoiceFragment newInstance() {
        Bundle args = new Bundle();
        RegisterVoiceFragment fragment = new RegisterVoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_voice;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "声纹注册");
    }

    @OnClick(R.id.bt_start)
    public void startRegister() {
        // The login name stored under this key is what the register flow receives as its
        // voiceprint id.
        String loginName = FakeDB.getInstance().getFromDB("loginName");
        startActivityForResult(VerifyVoiceActivity.newInstance(mContext, VerifyVoiceActivity.TYPE_REGISTER, loginName),
                REQUEST_CODE_REGISTER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold: other request codes may belong to other flows, and a
        // cancelled register comes back without RESULT_OK.
        if (requestCode == REQUEST_CODE_REGISTER && resultCode == Activity.RESULT_OK) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }
}
