/*
 * Drives one employee form in four modes chosen by an int argument: creating an employee,
 * modifying one, showing the user's own profile, and showing another employee's read-only detail.
 * initEventAndData reads the arguments and locks fields according to the mode. The modify mode
 * fills the form from the passed bean, while both detail modes ask the presenter for fresh data,
 * which arrives in autoFillEmpData. Dialogs, popups and the department picker write display text
 * into the InputItems and keep ids in mSelectedDeptId, mSelectedPostId and mJobNatureId. The menu
 * handler validates the text, turns it into codes and passes the ids plus the uploaded avatar url
 * to createEmp or modifyEmp, and the result callbacks finish the activity with RESULT_OK. WeChat
 * binding authorizes through ShareSDK and then calls the presenter, and changeBindState updates
 * the row label.
 */
package com.velderen.soft.vlearn.ui.employee.newcreate;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.adapter.CheckableItem;
import com.velderen.soft.vlearn.adapter.SingleCheckableAdapter;
import com.velderen.soft.vlearn.api.employee.EmployeeBean;
import com.velderen.soft.vlearn.api.employee.JobNature;
import com.velderen.soft.vlearn.api.employee.PostBean;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.PermissionsUtils;
import com.velderen.soft.vlearn.common.utils.Preconditions;
import com.velderen.soft.vlearn.common.utils.StringUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.AvatarPopupWindow;
import com.velderen.soft.vlearn.common.widget.dialog.CommonAlertDialog;
import com.velderen.soft.vlearn.common.widget.dialog.DialogFactory;
import com.velderen.soft.vlearn.common.widget.dialog.PopUpWindowAnimation;
import com.velderen.soft.vlearn.common.widget.dialog.PopupWindowFactory;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.common.widget.input.InputItem;
import com.velderen.soft.vlearn.common.widget.recycle.MyDividerItemDecoration;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.enums.Gender;
import com.velderen.soft.vlearn.model.user.UserLoginManager;
import com.velderen.soft.vlearn.ui.filter.area_dept.AreaDeptFilterActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * The presenter reached as mPresenter does all loading, uploading and saving, and answers through
 * the CreateEmpContract.View methods overridden below, so most user actions complete in two steps:
 * a request here, then a callback.
 */
public class CreateEmployeeFragment extends MVPFragment<CreateEmpPresenter> implements CreateEmpContract.View {

    /**
     * Bundle key for the operation mode; newInstance writes it and initEventAndData reads it back.
     */
    private static final String EMP_TYPE = "emp_operate_type";
    /**
     * Bundle key for the employee bean, which may be null when creating.
     */
    private static final String EMP_DETAIL = "emp_need_modify";
    /**
     * onActivityResult matches this code to tell a department pick apart from the avatar results
     * it forwards to mWindow.
     */
    private static final int REQUEST_CODE_SELECT_DEPT = 291;

    /**
     * Created on the first allowed avatar tap and reused afterwards; it also receives every
     * activity result and is dismissed in onDestroyView.
     */
    private AvatarPopupWindow mWindow;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.lly_avatar)
    LinearLayout mLlyAvatar;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.iv_avatar_right)
    ImageView mIAvatarRight;
    @BindView(R.id.inp_name)
    InputItem mInpName;
    @BindView(R.id.inp_sex)
    InputItem mInpSex;
    @BindView(R.id.inp_account)
    InputItem mInpAccount;
    @BindView(R.id.inp_department)
    InputItem mInpDepartment;
    @BindView(R.id.inp_job)
    InputItem mInpJob;
    @BindView(R.id.inp_contact)
    InputItem mInpContact;
    @BindView(R.id.inp_email)
    InputItem mInpEmail;
    @BindView(R.id.inp_birthday)
    InputItem mInpBirthday;
    @BindView(R.id.inp_job_status)
    InputItem mInpJobStatus;
    @BindView(R.id.inp_job_nature)
    InputItem mInpJonNature;
    @BindView(R.id.inp_bind_wechat)
    InputItem mInpBindWechat;


    /**
     * Shared by the post list and the job nature list; each opening replaces the reference, so
     * cancel and item taps dismiss whichever popup was shown last.
     */
    private PopupWindow mPopUpWindow;
    /**
     * Bottom-sheet content inflated once by initBottomView and reused by both lists.
     */
    View mSelectView;
    private RecyclerView mRcvPostSelect;
    private SingleCheckableAdapter<PostBean> mSelectPostAdapter;
    private SingleCheckableAdapter<JobNature> mSelectJobNatureAdapter;
    private FrameLayout mPostLoadingPage;
    private ProgressBar mSelectPostPgbar;
    private TextView mSelectPostEmptyTip;
    private TimePickerDialog mTimePickerDialog;
    private DatePickerDialog mDatePickerDialog;
    /**
     * Department id from the picker or from the loaded employee; it stays 0 until one of them sets
     * it, and it is what getPostList receives.
     */
    private Long mSelectedDeptId = 0L;
    /**
     * Reset to 0 whenever a new department is picked, so a post from the previous department is
     * not submitted.
     */
    private Long mSelectedPostId = 0L;
    /**
     * Stays -1 until a job nature is tapped in the popup; autoFillEmpData does not set it, so a
     * modify without a new pick sends -1.
     */
    private int mJobNatureId = -1;

    @OnClick(R.id.lly_avatar)
    public void onAvatarClick() {
        //类型3为员工详情（只读），不允许修改头像
        if(mEmpOpType != CreateEmployeeActivity.TYPE_EMP_DETAIL) {
            // The callback gets whether the camera permission was granted; on false nothing is
            // shown.
            PermissionsUtils.getCameraPermission(getActivity(), new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if(aBoolean) {
                        if (mWindow == null) {
                            // Routes the camera, gallery and crop intents through this fragment's
                            // startActivityForResult, so their results reach onActivityResult,
                            // which hands them back to this window.
                            mWindow = new AvatarPopupWindow(getActivity()) {
                                @Override
                                public void getCamera(Intent intent, int index) {
                                    startActivityForResult(intent, index);
                                }

                                @Override
                                public void getPhoto(Intent intent, int index) {
                                    startActivityForResult(intent, index);
                                }

                                @Override
                                public void getCrop(Intent intent, int index) {
                                    startActivityForResult(intent, index);
                                }

                                @Override
                                public void getImagePath(String imgPath) {
                                    // The final image is uploaded; the presenter answers through
                                    // showAvatar, which stores the remote url used when saving.
                                    mPresenter.uploadAvatar(imgPath);
                                }
                            };
                        }

                        // Anchored to the avatar view; the window is reused on later taps.
                        mWindow.show(mIvAvatar);
                    }
                }
            });

        }
    }

    /**
     * Remote url of an avatar uploaded during this visit, set only by showAvatar; it stays null
     * otherwise.
     */
    private String imageUrl;

    /**
     * One handler for all selectable rows: some open a local dialog, one starts the department
     * picker, and the rest ask the presenter for data whose arrival opens a popup
     * (beforeGetPostList or showNature).
     */
    @OnClick({R.id.inp_sex, R.id.inp_department, R.id.inp_job,
            R.id.inp_birthday, R.id.inp_job_nature, R.id.inp_job_status})
    public void onInputIntemClick(InputItem item) {
        switch (item.getId()) {
            case R.id.inp_sex:
                showSelectSexDialog();
                break;
            case R.id.inp_birthday:
                showDatePicker();
                break;
            case R.id.inp_department:
                startActivityForResult(AreaDeptFilterActivity.getIntent(mContext, "选择部门"),
                        REQUEST_CODE_SELECT_DEPT);
                break;
            case R.id.inp_job:
                // Posts are requested for the current department id, which is 0 if no department
                // has been chosen or loaded yet.
                mPresenter.getPostList(mSelectedDeptId);
                break;
            case R.id.inp_job_nature:
                mPresenter.getAllJobNature();
                break;
            case R.id.inp_job_status:
                // showSelectPostDialog offers the two job-status choices, not posts.
                showSelectPostDialog();
                break;
            default:
                break;
        }
    }

    private void showDatePicker() {
        // The picker opens on today's date, as the year, month and day read here are passed to it.
        Calendar mCalendar = Calendar.getInstance();
        mDatePickerDialog = new DatePickerDialog(mContext,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        mDatePickerDialog.dismiss();
                        // The month from the picker is zero-based, hence the +1; picking 5 March
                        // 1990 gives month 2 and the text "1990-3-5", with no zero padding.
                        mInpBirthday.setInputText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                },
                mCalendar.get(Calendar.YEAR), // 传入年份
                mCalendar.get(Calendar.MONTH), // 传入月份
                mCalendar.get(Calendar.DAY_OF_MONTH) // 传入天数
        );
        mDatePickerDialog.setTitle("设置生日");
        mDatePickerDialog.show();
    }


    /**
     * Set in initEventAndData; it decides which fields are locked, which menu is inflated, whether
     * the avatar can be changed and whether the new avatar is saved to the login user.
     */
    private int mEmpOpType;
    /**
     * The bean passed in, later replaced by the bean given to autoFillEmpData; modify and both
     * detail modes read it directly, so it must be non-null there.
     */
    private EmployeeBean mEmpNeedModify;

    /**
     * Stores the mode and the optional bean in the arguments, so they are read back in
     * initEventAndData.
     */
    public static CreateEmployeeFragment newInstance(int opType, @Nullable EmployeeBean empBean) {
        Bundle args = new Bundle();
        args.putInt(EMP_TYPE, opType);
        args.putParcelable(EMP_DETAIL, empBean);
        CreateEmployeeFragment fragment = new CreateEmployeeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_employee_create;
    }
    /**
     * Mirrors the bind row text; autoFillEmpData sets it from the bean and changeBindState from
     * the server reply, and bindWechat uses it to choose between unbinding and authorizing.
     */
    private boolean isBindWechat;

    @OnClick(R.id.inp_bind_wechat)
    public void bindWechat(){
        //判断是否已经绑定微信
        if (isBindWechat){
            //用户要求解绑
            DialogFactory.getAlertDialog(getContext())
                    .setTitle("解绑提示")
                    .setMessage("确定要将账号与微信解绑吗？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //解绑
                            mPresenter.unbindWechat();
                        }
                    })
                    .create()
                    .show();
        }else {
            // Each listener path and the missing-client branch below dismiss this loading dialog.
            showLoadingDialog("");
            //授权绑定
            Platform plat = ShareSDK.getPlatform(Wechat.NAME);
            // Clears any cached account on the platform, so each bind goes through authorization
            // again.
            plat.removeAccount(true);
            plat.SSOSetting(false);

            plat.setPlatformActionListener(new PlatformActionListener() {

                @Override
                public void onComplete(Platform platform, int i,
                                       HashMap<String, Object> hashMap) {
                    dismissLoadingDialog();
                    // The open id is read from the returned user map; if it is empty, no bind
                    // request is sent, and the loading dialog is already gone.
                    String open_id = (String) hashMap.get("openid");
                    if(!TextUtils.isEmpty(open_id)){
                        mPresenter.bindWechat(open_id);
                    }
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
            // Checked after the listener is set; without the client installed the flow stops
            // before showUser, and only this branch dismisses the loading dialog.
            if(!plat.isClientValid()) {
                ToastUtil.showLongToast( "未安装微信客户端");
                dismissLoadingDialog();
                return;
            }
            // Starts authorization and the user-info request, which ends in onComplete, onError or
            // onCancel.
            plat.showUser(null);
        }
    }
    /**
     * bindState 1 means bound and any other value means unbound; the server message is shown
     * either way.
     */
    @Override
    public void changeBindState(int bindState,String msg){
        ToastUtil.showLongToast(msg);
        //修改状态
        if(bindState == 1){
            //绑定成功
            mInpBindWechat.getEditText().setText("已绑定");
            isBindWechat = true;
        }else{
            mInpBindWechat.getEditText().setText("未绑定");
            isBindWechat = false;
        }
    }
    /**
     * Mode 0 (create) leaves every field blank and editable, mode 1 fills the form straight from
     * the passed bean, and modes 2 and 3 lock fields and load fresh data by id.
     */
    @Override
    protected void initEventAndData() {

        // Phone keyboard for the contact field and an email keyboard for the email field;
        // validation still happens on submit.
        mInpContact.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        mInpEmail.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        // Must run before anything reads mEmpOpType; onAvatarClick and onCreateOptionsMenu depend
        // on it.
        mEmpOpType = getArguments().getInt(EMP_TYPE);
        mEmpNeedModify = getArguments().getParcelable(EMP_DETAIL);
        //操作类型：0 新建，1 修改，2 个人信息，3 员工详情
        if (mEmpOpType == CreateEmployeeActivity.TYPE_NEW_CREATE) {
            setToolBar(mToolbar, "新建员工");
        } else if (mEmpOpType == CreateEmployeeActivity.TYPE_MODIFY) {
            setToolBar(mToolbar, "修改员工");
            // In modify mode the login account is shown but cannot be changed.
            mInpAccount.showForwardView(false);
            mInpAccount.setClickable(false);
            autoFillEmpData(mEmpNeedModify);
        } else if (mEmpOpType == CreateEmployeeActivity.TYPE_MY_DETAIL || mEmpOpType == CreateEmployeeActivity.TYPE_EMP_DETAIL) {

            // Own profile and employee detail both lock account, department, post, job nature and
            // job status; employee detail also locks the personal fields below.
            mInpAccount.setClickable(false);
            mInpAccount.showForwardView(false);
            mInpDepartment.setClickable(false);
            mInpDepartment.showForwardView(false);
            mInpJob.setClickable(false);

            mInpJonNature.setClickable(false);
            mInpJonNature.showForwardView(false);
            mInpJob.showForwardView(false);

            mInpJobStatus.setClickable(false);
            mInpJobStatus.showForwardView(false);

            //用员工id请求员工的数据
            mPresenter.getEmpById(mEmpNeedModify.getId());

            if (mEmpOpType == CreateEmployeeActivity.TYPE_MY_DETAIL) {
                setToolBar(mToolbar, "个人信息");
            } else {
                setToolBar(mToolbar, "员工详情");

                // Only the arrow is hidden here; onAvatarClick itself ignores taps in this mode.
                mIAvatarRight.setVisibility(View.INVISIBLE);
                mInpName.setClickable(false);
                mInpSex.setClickable(false);
                mInpSex.showForwardView(false);
                mInpContact.setClickable(false);
                mInpEmail.setClickable(false);
                mInpBirthday.setClickable(false);
            }
        }
    }

    @Override
    protected void initInject() {
        // Runs the fragment component's injection into this fragment.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Employee detail gets the edit menu with its filter item hidden, create gets the create
        // menu, and modify and own profile get the finish menu.
        if (mEmpOpType == CreateEmployeeActivity.TYPE_EMP_DETAIL) {
            inflater.inflate(R.menu.menu_edit_employee, menu);
            if (menu.findItem(R.id.act_filter) != null) {
                menu.findItem(R.id.act_filter).setVisible(false);
            }
        } else if (mEmpOpType == CreateEmployeeActivity.TYPE_NEW_CREATE) {
            inflater.inflate(R.menu.menu_create, menu);
        } else {
            inflater.inflate(R.menu.menu_finished, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // A null item is reported as handled, so nothing else runs.
        if (item == null) return true;
        //编辑
        if (item.getItemId() == R.id.act_edit) {
            // Edit reopens the screen as type 1 with the same bean and closes this one without a
            // transition, so the switch looks like it happens in place; the caller's result goes on
            // to it.
            startActivity(CreateEmployeeActivity.getIntent(mContext, CreateEmployeeActivity.TYPE_MODIFY, mEmpNeedModify).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
            mActivity.finish();
            mActivity.overridePendingTransition(0, 0);
        }

        //新建 || 完成
        if (item.getItemId() == R.id.act_create || item.getItemId() == R.id.action_finished) {
            // Everything is read back from the displayed text, so the ids stored earlier are sent
            // alongside it and not derived from it.
            String empName = mInpName.getInputText().toString();
            int empSex = Gender.getCode(mInpSex.getInputText().toString());
            String empAccount = mInpAccount.getInputText().toString();
            String empPhone = mInpContact.getInputText().toString();
            String empEmail = mInpEmail.getInputText().toString();
            String empDept = mInpDepartment.getInputText().toString();
            String empPost = mInpJob.getInputText().toString();
            String jobStatus = mInpJobStatus.getInputText().toString();
            //空校验
            if (StringUtils.isEmpty(empName)) {
                // Checks run in a fixed order and the first failure shows a toast and returns
                // true, consuming the tap without saving: name, name length, sex, account,
                // department, post, job status, then phone and email only when filled in.
                showToast("姓名不能为空");
                return true;
            }

            // Counts Java chars, so a name of 11 characters is rejected and one of 10 passes.
            if (empName.length() > 10) {
                showToast("姓名长度超过10位");
                return true;
            }
            // -1 is taken to mean that no gender is chosen.
            if (empSex == -1) {
                showToast("请选择性别");
                return true;
            }
            if (StringUtils.isEmpty(empAccount)) {
                showToast("账号不能为空");
                return true;
            }
            if (StringUtils.isEmpty(empDept)) {
                showToast("请设置员工所在部门");
                return true;
            }
            if (StringUtils.isEmpty(empPost)) {
                showToast("请设置员工岗位");
                return true;
            }
            if (StringUtils.isEmpty(jobStatus)) {
                showToast("请设置员工岗位状态");
                return true;
            }
            // Phone and email are optional; they are validated only when they are not empty.
            if (!StringUtils.isEmpty(empPhone)) {
                if (!StringUtils.isPhone(empPhone)) {
                    showToast("请输入正确的手机号码");
                    return true;
                }
            }
            if (!StringUtils.isEmpty(empEmail)) {
                if (!StringUtils.isEmail(empEmail)) {
                    showToast("请输入正确的邮箱地址");
                    return true;
                }
            }
            int jobStatu;
            // "岗前" maps to 0 and any other text to 1; autoFillEmpData reverses this (0 to "岗前",
            // else "在岗"), so a loaded status round-trips unchanged.
            if(jobStatus.equals("岗前")){
                jobStatu = 0;
            }else{
                jobStatu = 1;
            }

            // Birthday is passed as displayed and is not validated, so it may be empty.
            if (item.getItemId() == R.id.act_create) {
                mPresenter.createEmp(imageUrl, empName, empSex, mInpBirthday.getInputText().toString(), empAccount,
                        empPhone, empEmail, mSelectedDeptId, mSelectedPostId,jobStatu,mJobNatureId);
                return true;
            }else{
                //修改
                String headUrl = imageUrl;
                // If no avatar was uploaded during this visit, imageUrl is empty and the employee
                // keeps his own picture.
                if(StringUtils.isEmpty(headUrl)) {
                    headUrl = mEmpNeedModify.getHead_pic_url();
                }
                // Uses the id of mEmpNeedModify, which in the detail modes is the bean loaded by
                // getEmpById.
                mPresenter.modifyEmp(mEmpNeedModify.getId(), headUrl, empName,
                        mInpBirthday.getInputText().toString(), empSex, empAccount, empPhone,
                        empEmail, mSelectedDeptId, mSelectedPostId,jobStatu,mJobNatureId);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mWindow != null) {
            mWindow.onActivityForResult(requestCode, resultCode, data);
        }
        // Every result was already offered to mWindow above; only a successful department pick is
        // handled here.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_DEPT) {
            // Falls back to 0 when the picker returns no "result_id"; both extra names must match
            // what the picker puts in its result.
            mSelectedDeptId = data.getLongExtra("result_id", 0L);
            String deptName = data.getStringExtra("result_name");
            mInpDepartment.setInputText(deptName);

            //清除岗位
            mInpJob.setInputText("");
            // Clears the post id together with the post text.
            mSelectedPostId = 0L;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a two-item list with "男" checked by default and adjusts the check to the current
     * text, so an empty field opens with "男" selected.
     */
    private void showSelectSexDialog() {
        RecyclerView recyclerView = new RecyclerView(mContext);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final SingleCheckableAdapter<String> adapter = new SingleCheckableAdapter<String>(mContext, R.layout.item_checkable_text1) {
            @Override
            public void onBindData(BaseRecycleViewHolder viewHolder, CheckableItem<String> item) {
                viewHolder.getTextView(R.id.tv_left).setText(item.getItem());
                viewHolder.getImageView(R.id.iv_selected_icon).setVisibility(
                        item.getChecked() ? View.VISIBLE : View.GONE);
            }

            // Left empty; the choice is read only when the confirm button is pressed.
            @Override
            public void onItemClick(BaseRecycleViewHolder viewHolder, CheckableItem<String> item) {
            }
        };
        // The same list is given to the adapter and indexed on confirm, so the two must keep the
        // same order.
        final List<CheckableItem<String>> list = new ArrayList<>();
        CheckableItem<String> man = new CheckableItem<>("男", true);
        CheckableItem<String> women = new CheckableItem<>("女", false);
        list.add(man);
        list.add(women);

        if ("男".equals(mInpSex.getInputText().toString())) {
            man.setChecked(true);
            women.setChecked(false);
        } else if ("女".equals(mInpSex.getInputText().toString())) {
            women.setChecked(true);
            man.setChecked(false);
        }

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MyDividerItemDecoration(mContext));
        adapter.setData(list);
        CommonAlertDialog sexSelectDialog = new CommonAlertDialog.Builder(mContext)
                .setTitle("选择性别")
                .setContentView(recyclerView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The adapter's selected position indexes back into list to get the text
                        // written into the field.
                        int position = adapter.getSelectedPosition();

                        mInpSex.setInputText(list.get(position).getItem());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        sexSelectDialog.show();
    }

    /**
     * Same dialog pattern as showSelectSexDialog, for job status; the man and women variables hold
     * "岗前" and "在岗", and "岗前" is checked when the field is empty.
     */
    private void showSelectPostDialog() {
        RecyclerView recyclerView = new RecyclerView(mContext);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final SingleCheckableAdapter<String> adapter = new SingleCheckableAdapter<String>(mContext, R.layout.item_checkable_text1) {
            @Override
            public void onBindData(BaseRecycleViewHolder viewHolder, CheckableItem<String> item) {
                viewHolder.getTextView(R.id.tv_left).setText(item.getItem());
                viewHolder.getImageView(R.id.iv_selected_icon).setVisibility(
                        item.getChecked() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemClick(BaseRecycleViewHolder viewHolder, CheckableItem<String> item) {
            }
        };
        final List<CheckableItem<String>> list = new ArrayList<>();
        CheckableItem<String> man = new CheckableItem<>("岗前", true);
        CheckableItem<String> women = new CheckableItem<>("在岗", false);
        list.add(man);
        list.add(women);

        // The current field text decides which choice starts checked; any other text leaves "岗前"
        // checked.
        if ("岗前".equals(mInpJobStatus.getInputText().toString())) {
            man.setChecked(true);
            women.setChecked(false);
        } else if ("在岗".equals(mInpJobStatus.getInputText().toString())) {
            women.setChecked(true);
            man.setChecked(false);
        }

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MyDividerItemDecoration(mContext));
        adapter.setData(list);
        // Despite the variable name, this dialog sets job status; confirm writes "岗前" or "在岗",
        // which onOptionsItemSelected later maps to 0 or 1.
        CommonAlertDialog sexSelectDialog = new CommonAlertDialog.Builder(mContext)
                .setTitle("选择岗位状态")
                .setContentView(recyclerView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int position = adapter.getSelectedPosition();

                        mInpJobStatus.setInputText(list.get(position).getItem());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        sexSelectDialog.show();
    }


    /**
     * Called directly in modify mode and by the presenter after getEmpById in both detail modes.
     */
    @Override
    public void autoFillEmpData(EmployeeBean employeeBean) {


        // The bind row is set up here, so it only becomes tappable once employee data is loaded.
        isBindWechat = employeeBean.isWeixin_state();
        EditText editText = mInpBindWechat.getEditText();
        // Makes the text non-focusable so a tap reaches the row's click handler (bindWechat)
        // instead of opening the keyboard.
        editText.setFocusable(false);
        mInpBindWechat.setClickable(true);
        editText.setTextColor(getResources().getColor(R.color.text_theme_primary));
        if(isBindWechat){
            mInpBindWechat.setInputText("已绑定");
        }else{
            mInpBindWechat.setInputText("未绑定");
        }

        // Stored so that a later modify uses the loaded id and head picture url.
        mEmpNeedModify = employeeBean;
        ImageHelper.loadAvatar(mContext, employeeBean.getHead_pic_url(), mIvAvatar, true);

        mInpName.setInputText(Preconditions.checkNotNull(employeeBean.getName(), ""));

        mInpSex.setInputText(Preconditions.checkNotNull(Gender.getGender(employeeBean.getSex().intValue()), ""));
        mInpAccount.setInputText(Preconditions.checkNotNull(employeeBean.getLogin_name(), ""));
        mInpDepartment.setInputText(Preconditions.checkNotNull(employeeBean.getDept_name(), ""));
        mInpJob.setInputText(Preconditions.checkNotNull(employeeBean.getStation_name(), ""));
        mInpContact.setInputText(Preconditions.checkNotNull(employeeBean.getMobile(), ""));
        mInpEmail.setInputText(Preconditions.checkNotNull(employeeBean.getEmail(), ""));
        // Status 0 shows "岗前" and any other value shows "在岗".
        mInpJobStatus.setInputText(employeeBean.getStation_status() == 0?"岗前":"在岗");

        mInpBirthday.setInputText(Preconditions.checkNotNull(employeeBean.getBirthday(), ""));
        mInpJonNature.setInputText(Preconditions.checkNotNull(employeeBean.getStation_nature_name(),""));
        //记录Id
        mSelectedDeptId = employeeBean.getDept_id();
        // Stores the ids so that an unchanged department and post are submitted as they were; the
        // job nature id is not set here.
        mSelectedPostId = employeeBean.getStation_id();
    }

    /**
     * Displays the local file at once and keeps the remote url for saving; in own-profile mode a
     * successful modify also copies it to the login user.
     */
    @Override
    public void showAvatar(String filePath,String imageUrl) {
        ImageHelper.loadAvatar(mContext, filePath, mIvAvatar, true,false);
        this.imageUrl = imageUrl;
    }

    /**
     * Builds a new job nature adapter and popup on each call; the list is already loaded, so the
     * loading views are hidden first, and a tap stores the name and id and closes the popup.
     */
    @Override
    public void showNature(List<JobNature> list){
        initBottomView();
        mSelectPostEmptyTip.setVisibility(View.GONE);
        mSelectPostPgbar.setVisibility(View.GONE);
        mRcvPostSelect.setVisibility(View.VISIBLE);
        mPostLoadingPage.setVisibility(View.GONE);
        //工作性质列表
        mSelectJobNatureAdapter = new SingleCheckableAdapter<JobNature>(mContext, R.layout.item_checkable_text1) {
            @Override
            public void onBindData(BaseRecycleViewHolder viewHolder, CheckableItem<JobNature> item) {
                viewHolder.getTextView(R.id.tv_left).setText(StringUtils.checkNotNull(item.getItem().getName()));
                // No check icon is shown for job natures; a tap selects and closes the popup.
                viewHolder.getImageView(R.id.iv_selected_icon).setVisibility(View.GONE );
            }

            @Override
            public void onItemClick(BaseRecycleViewHolder viewHolder, CheckableItem<JobNature> item) {
                //关闭popupWindow
                mPopUpWindow.dismiss();
                mInpJonNature.setInputText(item.getItem().getName());
                // This is the id later sent as mJobNatureId.
                mJobNatureId = item.getItem().getId();
            }
        };

        mRcvPostSelect.setLayoutManager(new LinearLayoutManager(mContext));
        mRcvPostSelect.setAdapter(mSelectJobNatureAdapter);

        TextView tvCancel = mSelectView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopUpWindow.isShowing()) {
                    mPopUpWindow.dismiss();
                }
            }
        });
        mSelectJobNatureAdapter.setCheckableData(list);
        // A new popup is created over the shared content view on each call, replacing
        // mPopUpWindow.
        mPopUpWindow = PopupWindowFactory.getCommonPopupWindow(
                mActivity, mSelectView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        mPopUpWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }


    public void initBottomView(){
        // Inflates the shared bottom-sheet content only once; because the same views are reused,
        // each caller sets the visibility of the views it needs.
        if (mSelectView == null) {
            mSelectView = LayoutInflater.from(mContext).inflate(R.layout.ppw_department_select, null);
            mRcvPostSelect = mSelectView.findViewById(R.id.rcv_department);
            mPostLoadingPage = mSelectView.findViewById(R.id.fly_loading);
            mSelectPostPgbar = mSelectView.findViewById(R.id.pgb_loading);
            mSelectPostEmptyTip = mSelectView.findViewById(R.id.tv_tip);
        }
    }
    /**
     * Opens the post popup at once in its loading state with a new adapter; onGetPostListResult
     * fills it later, so this must run first, as that method uses mSelectPostAdapter and these
     * views.
     */
    @Override
    public void beforeGetPostList() {
        initBottomView();
        mSelectPostEmptyTip.setVisibility(View.GONE);
        mSelectPostPgbar.setVisibility(View.VISIBLE);

        mSelectPostAdapter = new SingleCheckableAdapter<PostBean>(mContext, R.layout.item_checkable_text1) {
            @Override
            public void onBindData(BaseRecycleViewHolder viewHolder, CheckableItem<PostBean> item) {
                viewHolder.getTextView(R.id.tv_left).setText(item.getItem().getName());
                viewHolder.getImageView(R.id.iv_selected_icon).setVisibility(item.getChecked() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemClick(BaseRecycleViewHolder viewHolder, CheckableItem<PostBean> item) {
                //关闭popupWindow
                mPopUpWindow.dismiss();

                mInpJob.setInputText(item.getItem().getName());
                mSelectedPostId = item.getItem().getStation_id();
            }
        };

        mRcvPostSelect.setLayoutManager(new LinearLayoutManager(mContext));
        mRcvPostSelect.setAdapter(mSelectPostAdapter);

        TextView tvCancel = mSelectView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopUpWindow.isShowing()) {
                    mPopUpWindow.dismiss();
                }
            }
        });

        //loading
        mRcvPostSelect.setVisibility(View.GONE);
        // The loading page covers the list until the result arrives.
        mPostLoadingPage.setVisibility(View.VISIBLE);

        // Like showNature, each call creates a new popup and replaces mPopUpWindow.
        mPopUpWindow = PopupWindowFactory.getCommonPopupWindow(
                mActivity, mSelectView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        mPopUpWindow.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onGetPostListResult(List<PostBean> postBeans) {
        // An empty result keeps the loading page, hides only the spinner and shows the empty tip;
        // otherwise the list replaces the loading page.
        if (ListUtils.isEmpty(postBeans)) {
            mSelectPostEmptyTip.setText("无相关岗位");
            mSelectPostEmptyTip.setVisibility(View.VISIBLE);
            mSelectPostPgbar.setVisibility(View.GONE);
        } else {
            mRcvPostSelect.setVisibility(View.VISIBLE);
            mPostLoadingPage.setVisibility(View.GONE);

            mSelectPostAdapter.setCheckableData(postBeans);

        }
    }

    /**
     * The message is always shown; on success the activity returns RESULT_OK to its caller and
     * closes.
     */
    @Override
    public void onCreateResult(boolean isSuccess, String des) {
        showToast(des);
        if (isSuccess) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    /**
     * On success the activity returns RESULT_OK and closes; in own-profile mode with a newly
     * uploaded avatar, the stored login user is updated with the new picture url first.
     */
    @Override
    public void onModifyResult(boolean isSuccess, String des) {
        showToast(des);
        if (isSuccess) {
            // Only own-profile mode updates the login user, and only when an avatar was uploaded
            // during this visit.
            if(mEmpOpType == CreateEmployeeActivity.TYPE_MY_DETAIL && !TextUtils.isEmpty(imageUrl)){
                //需要将修改的头像保存到本地
                UserLoginInfo userLoginInfo = UserLoginManager.getInstance().getCurrentLoginUser();
                userLoginInfo.setPicUrl(imageUrl);
                UserLoginManager.getInstance().setCurrentLoginUser(userLoginInfo);

            }
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    /**
     * ShareSDK is stopped with this fragment's activity when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        ShareSDK.stopSDK(getActivity());
        super.onDestroy();
    }

    /**
     * Both popups are shown over this fragment's views, so they are dismissed before those views
     * are torn down.
     */
    @Override
    public void onDestroyView() {
        if (mWindow != null) {
            if (mWindow.isShowing())
                mWindow.dismiss();
        }
        if (mPopUpWindow != null && mPopUpWindow.isShowing()) {
            mPopUpWindow.dismiss();
        }

        super.onDestroyView();
    }


}
