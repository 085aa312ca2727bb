/*
 * Shows the screen that comes before face verification and fits its title, tips line and phone
 * field to the verifyType read from the fragment arguments. Pressing start launches
 * VerifyFaceActivity for a result, passing the type and the trimmed phone text. The outcome is
 * handed to the hosting activity: on success it sets RESULT_OK, with the entered mobile for login,
 * and finishes; on RESULT_BACK it also finishes. initEventAndData must read the arguments before
 * anything else, because every later decision depends on verifyType.
 */
package com.velderen.soft.vlearn.ui.face.tip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFaceActivity;

/**
 * @说明 人脸识别提示界面
 **/

public class FaceTipFragment extends SimpleFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.iv_clear_account)
    ImageView ivClear;
    @BindView(R.id.bt_start)
    Button btStart;
    @BindView(R.id.iv_main_title)
    ImageView ivMainTitle;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Set from the arguments in getIntentData; it decides the title, which views show, whether an
     * empty phone number is allowed and what result goes back to the host.
     */
    private int verifyType;

    /**
     * Tags the VerifyFaceActivity launch so onActivityResult can pick out its result; results
     * under any other request code are ignored.
     */
    private static final int REQUEST_CODE_VERIFY_FACE = 111;

    /**
     * Trimmed phone text captured at the last start click, so onActivityResult returns the number
     * that was sent to verification even if the field has changed since.
     */
    private String mobile;

    /**
     * The type travels in the fragment arguments under "verifyType", so it is still there if the
     * framework recreates the fragment.
     */
    public static FaceTipFragment newInstance(int verifyType) {
        Bundle args = new Bundle();
        args.putInt("verifyType", verifyType);
        FaceTipFragment fragment = new FaceTipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_face_tip;
    }

    @Override
    protected void initEventAndData() {
        // Must run first, since initView and the title choice below both read verifyType, which
        // holds only its default value until this sets it.
        getIntentData();
        initView();
        String title;
        // Only login (TYPE_LOGIN) shows the tips line. INVISIBLE keeps its space in the layout for the
        // other flows.
        if(verifyType == VerifyFaceActivity.TYPE_LOGIN){
            title = "刷脸登录";
            tvTips.setVisibility(View.VISIBLE);
        }else if(verifyType == VerifyFaceActivity.TYPE_REGISTER){
            title = "人脸设置";
            tvTips.setVisibility(View.INVISIBLE);
        }else{
            tvTips.setVisibility(View.INVISIBLE);
            title = "人脸识别";
        }
        setToolBar(toolbar, title);
    }

    /**
     * Only login shows the phone row and its divider; the other flows use INVISIBLE, so the layout
     * keeps their space.
     */
    private void initView() {
        if(verifyType == VerifyFaceActivity.TYPE_LOGIN){
            llMobile.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }else{
            llMobile.setVisibility(View.INVISIBLE);
            divider.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Relies on the fragment having been built by newInstance; without arguments getArguments()
     * returns null and this line throws.
     */
    private void getIntentData() {
        verifyType = getArguments().getInt("verifyType");
    }

    /**
     * Shows the clear icon only while the field has text: typing one digit shows it, deleting that
     * digit hides it again with GONE.
     */
    @OnTextChanged(value = R.id.et_mobile, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChange(CharSequence s, int start, int before, int count) {
        if (etMobile.getText().length() > 0) {
            ivClear.setVisibility(View.VISIBLE);
        } else {
            ivClear.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_clear_account)
    public void clearText() {
        etMobile.getText().clear();
    }

    /**
     * The empty check blocks only login: input of "  " trims to "" and shows a toast for
     * TYPE_LOGIN, while TYPE_REGISTER or any other type goes on to verification with an empty
     * mobile.
     */
    @OnClick(R.id.bt_start)
    public void start(){
        mobile = etMobile.getText().toString().trim();
        if(mobile.length() == 0 && verifyType == VerifyFaceActivity.TYPE_LOGIN){
            ToastUtil.showLongToast("请输入手机号码");
        }else{
            startActivityForResult(VerifyFaceActivity.newInstance(getActivity(),verifyType,mobile),REQUEST_CODE_VERIFY_FACE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQUEST_CODE_VERIFY_FACE are handled; any other result code, such as a
        // plain cancel, leaves this screen open.
        if (requestCode == REQUEST_CODE_VERIFY_FACE && resultCode == Activity.RESULT_OK) {
            //认证成功
            if(verifyType == VerifyFaceActivity.TYPE_LOGIN){
                //刷脸登录
                Intent intent = new Intent();
                // The login caller gets the phone number under "mobile" together with RESULT_OK;
                // the other flows return RESULT_OK with no data.
                intent.putExtra("mobile",mobile);
                getActivity().setResult(Activity.RESULT_OK,intent);
            }else{
                getActivity().setResult(Activity.RESULT_OK);
            }
            getActivity().finish();
        }else if(requestCode == REQUEST_CODE_VERIFY_FACE && resultCode == VerifyFaceActivity.RESULT_BACK){
            // On RESULT_BACK the non-login flows still report RESULT_OK, while login finishes
            // without setting a result, so its caller sees whatever result was set before, which
            // is RESULT_CANCELED by default.
            if(verifyType != VerifyFaceActivity.TYPE_LOGIN){
                getActivity().setResult(Activity.RESULT_OK);
            }
            getActivity().finish();
        }
    }

}
