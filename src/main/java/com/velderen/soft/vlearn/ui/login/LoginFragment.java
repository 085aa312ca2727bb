/*
 * Runs the login screen's UI for password entry, face login and WeChat login; each path hands its
 * credentials to LoginPresenter, and answers come back through the LoginContract.View callbacks.
 * When the presenter calls bindWechatTip, the face and WeChat options are hidden. Once the dialog
 * is confirmed, bindWechat is set, so the next successful password login also binds the openId
 * saved from WeChat. After a successful login the entered name and password are saved in FakeDB,
 * and initEventAndData reads them back to prefill the form; then MainActivity opens and this
 * activity finishes.
 */
package com.velderen.soft.vlearn.ui.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.BaseApplication;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.widget.dialog.DialogFactory;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.model.fake.FakeDB;
import com.velderen.soft.vlearn.ui.face.tip.FaceTipActivity;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFaceActivity;
import com.velderen.soft.vlearn.ui.home.MainActivity;

import java.util.HashMap;

public class LoginFragment extends MVPFragment<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.iv_clear_account) ImageView mIvClearAccount;
    @BindView(R.id.et_password) EditText etPassword;
    @BindView(R.id.iv_show_password) ImageView mIvShowPassword;
    @BindView(R.id.tv_forget_password) TextView mTvForgetPassword;
    @BindView(R.id.et_username) EditText etUsername;
    @BindView(R.id.bt_login) Button btLogin;
    @BindView(R.id.tv_face_login) TextView tvFaceLogin;
    @BindView(R.id.iv_wechat_login) ImageView ivWechatLogin;
    @BindView(R.id.ll_third_part) LinearLayout llThirdPart;
    /**
     * Tracks whether the password shows as plain text; it starts false, so the first tap on the
     * eye icon reveals it.
     */
    private boolean mIsPasswordShowing = false;
    /**
     * Request code for the face verification screen; onActivityResult acts only on results
     * carrying it.
     */
    public static final int REQUEST_CODE_VERIFY_FACE = 0x7b;

    @OnClick({R.id.iv_clear_account, R.id.iv_show_password, R.id.tv_forget_password, R.id.tv_face_login, R.id.iv_wechat_login})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_account:
                etUsername.setText("");
                break;
            case R.id.iv_show_password:
                if (mIsPasswordShowing) {
                    // Switch back to hidden password
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Changing the input type can move the caret, so it is put back at the end of
                    // the text.
                    etPassword.setSelection(etPassword.getText().length());
                    mIvShowPassword.setImageResource(R.mipmap.ic_view_pass);
                    mIsPasswordShowing = false;
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPassword.setSelection(etPassword.getText().length());
                    mIvShowPassword.setImageResource(R.mipmap.ic_view_pass_checked);
                    mIsPasswordShowing = true;
                }
                break;
            case R.id.tv_forget_password:
                // Only shows a dialog whose button dismisses it.
                DialogFactory.getWhiteTitleDialog(mContext, "提示", "请联系管理员!")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
            case R.id.tv_face_login:
                // The verification result comes back in onActivityResult under
                // REQUEST_CODE_VERIFY_FACE.
                startActivityForResult(FaceTipActivity.newInstance(getActivity(), VerifyFaceActivity.TYPE_LOGIN),
                        REQUEST_CODE_VERIFY_FACE);
                break;
            case R.id.iv_wechat_login:
                wechatLogin();
                break;
        }
    }

    /**
     * Set by the WeChat authorization callback and read later by onLoginResult when binding. It
     * stays null until a callback delivers a value.
     */
    private String openId;
    private void wechatLogin() {
        // The loading dialog is dismissed in each listener callback, or below when no WeChat
        // client is present.
        showLoadingDialog("");
        final Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        // Drops any cached authorization so the user is asked again.
        plat.removeAccount(true);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                dismissLoadingDialog();
                openId = (String) hashMap.get("openid");
                // The listener may be called off the main thread, so the presenter call is posted
                // to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty or missing openid ends the flow silently, with no message.
                        if (!TextUtils.isEmpty(openId)) {
                            boolean isInit = getActivity().getApplicationInfo().packageName.equals(BaseApplication.getCurProcessName(getActivity()));
                            mPresenter.loginByWechat(isInit, openId);
                        }
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                dismissLoadingDialog();
                ToastUtil.showLongToast("授权出错");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                dismissLoadingDialog();
            }
        });
        // The listener is set before this check, but without a WeChat client the flow stops here
        // and showUser is never called.
        if (!plat.isClientValid()) {
            ToastUtil.showLongToast("未安装微信客户端");
            dismissLoadingDialog();
            return;
        }
        // Starts authorization; the outcome arrives through the listener set above.
        plat.showUser(null);
    }

    /**
     * True only after the user confirms the bind dialog. Nothing here resets it, so it stays set
     * for later password logins in this fragment.
     */
    private boolean bindWechat ;
    @Override
    public void bindWechatTip() {
        // Hides face and WeChat login, so the user must sign in with name and password for the
        // binding.
        llThirdPart.setVisibility(View.INVISIBLE);
        tvFaceLogin.setVisibility(View.INVISIBLE);
        ivWechatLogin.setVisibility(View.INVISIBLE);
        DialogFactory.getAlertDialog(getActivity())
                .setTitle("提示")
                .setMessage("请输入账号密码验证登录并绑定微信")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button sets the flag, and the login button text
                        // changes to show that the next login also binds.
                        bindWechat = true;
                        btLogin.setText("登录并绑定微信");
                    }
                })
                .create().show();
    }

    @Override
    public void showBindWechatResult(HttpResult httpResult) {

        // Opens MainActivity and finishes whatever the result; only the toast differs.
        startActivity(MainActivity.getIntent(mContext));
        mActivity.finish();
        if(httpResult.getSuccess()){
            ToastUtil.showLongToast("账号与微信绑定成功");
        }else{
            ToastUtil.showLongToast("绑定失败");
        }


    }

    @OnClick(R.id.bt_login)
    public void onSubmit() {
        // Username is checked before password, so when both are empty only the username prompt
        // appears. No request is sent until both are filled.
        if (TextUtils.isEmpty(etUsername.getText())) {
            ToastUtil.showToast("请输入用户名");
        } else if (TextUtils.isEmpty(etPassword.getText())) {
            ToastUtil.showToast("请输入密码");
        } else {
            // The first argument is true when the package name equals the process name that
            // BaseApplication.getCurProcessName returns.
            mPresenter.login(getActivity().getApplicationInfo().packageName.equals(BaseApplication.getCurProcessName(getActivity())), etUsername.getText().toString(), etPassword.getText().toString());
        }
    }

    public static LoginFragment newInstance() {
        // No values are put in the arguments.
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        // Passes this fragment to the fragment component for injection.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_new;
    }

    @Override
    protected void initEventAndData() {
        // Prefills the form with the name and password that onLoginResult saved after the last
        // successful login.
        etUsername.setText(FakeDB.getInstance().getFromDB("loginName"));
        etPassword.setText(FakeDB.getInstance().getFromDB("password"));
    }


    @OnTextChanged(R.id.et_username)
    public void isShowClearBtn(CharSequence s) {
        // Uses GONE rather than INVISIBLE, so the clear icon takes no space while the name is
        // empty.
        if (!TextUtils.isEmpty(s)) {
            mIvClearAccount.setVisibility(View.VISIBLE);
        } else {
            mIvClearAccount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoginResult(boolean isSucceed, String msg) {

        if (isSucceed) {
            FakeDB.getInstance().save2DB("loginName", etUsername.getText().toString());
            FakeDB.getInstance().save2DB("password", etPassword.getText().toString());
            ((BaseApplication) mActivity.getApplication()).setLogin(true);
            // Binding needs both the confirmed dialog and an openId from an earlier WeChat
            // authorization.
            if(bindWechat && openId != null) {
                mPresenter.bindWechat(openId);
            }else{
                startActivity(MainActivity.getIntent(mContext));
                mActivity.finish();
            }

        } else {
            showToast(msg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled verification are ignored; with RESULT_OK the data
        // intent is expected to carry a mobile extra.
        if (requestCode == REQUEST_CODE_VERIFY_FACE && resultCode == Activity.RESULT_OK) {
            String mobile = data.getStringExtra("mobile");
            boolean isInit = getActivity().getApplicationInfo().packageName.equals(BaseApplication.getCurProcessName(getActivity()));
            mPresenter.loginByFace(isInit, mobile);
        }
    }
}
