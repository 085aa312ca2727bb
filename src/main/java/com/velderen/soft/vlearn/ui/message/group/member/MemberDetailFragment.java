/*
 * Shows one employee's profile card and opens a private chat with them. initEventAndData reads the
 * user id and optional avatar URL from the host activity's intent, then getUserInfo fetches the
 * employee over HTTP. On success, showData fills the views and records the name in title.
 * sendMessage later uses the id and title to start the chat. When no avatar URL was passed,
 * getPortrains asks IMContactSetting for one by id and name.
 */
package com.velderen.soft.vlearn.ui.message.group.member;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.employee.EmployeeApi;
import com.velderen.soft.vlearn.api.employee.EmployeeBean;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.base.message.IMContactSetting;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class MemberDetailFragment extends SimpleFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_detail_icon)
    ImageView mIvDetailIcon;
    @BindView(R.id.tv_detail_name)
    TextView mTvDetailName;
    @BindView(R.id.tv_detail_job)
    TextView mTvDetailJob;
    @BindView(R.id.iv_detail_sex)
    ImageView mIvDetailSex;
    @BindView(R.id.tv_detail_com_name)
    TextView mTvDetailComName;
    @BindView(R.id.tv_detail_com_phone)
    TextView mTvDetailComPhone;
    @BindView(R.id.tv_detail_com_email)
    TextView mTvDetailComEmail;
    @BindView(R.id.tv_detail_com_addr)
    TextView mTvDetailComAddr;
    @BindView(R.id.tv_detail_send)
    TextView mTvDetailSend;

    @Inject
    EmployeeApi mApi;

    /**
     * Set only in showData, so it stays null until the profile request succeeds, and a chat
     * started before then has no title.
     */
    String title;
    Long id;
    String avatarUri;

    /**
     * The arguments bundle is empty because this fragment reads its input from the activity
     * intent, not from its arguments.
     */
    public static MemberDetailFragment newInstance() {
        Bundle args = new Bundle();
        MemberDetailFragment fragment = new MemberDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_detail;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "个人详情");
        // A missing USER_ID reads as 0, and that 0 is sent to the API and used as the chat target.
        id = getActivity().getIntent().getLongExtra("USER_ID", 0);
        avatarUri = getActivity().getIntent().getStringExtra("USER_AVATAR");
        getUserInfo(id);
    }

    private void showData(EmployeeBean entity) {
        // TextUtils.isEmpty treats both null and "" as no avatar, which is the null that
        // AllMemberFragment passes for a member without a picture.
        if (TextUtils.isEmpty(avatarUri)) {
            getPortrains(entity.getName(), entity.getId());
        } else {
            ImageHelper.loadAvatar(mActivity, avatarUri, mIvDetailIcon, false, false);
        }
        title = entity.getName();
        if (entity.getSex() != null) {
            // A sex value of 0 shows the man icon and any other non-null value shows the woman
            // icon. A null value leaves the layout's default image.
            mIvDetailSex.setImageResource(entity.getSex() == 0 ? R.mipmap.ic_detail_man : R.mipmap.ic_detail_woman);
        }
        //个人名片
        mTvDetailName.setText(entity.getName());
        mTvDetailJob.setText(entity.getStation_name());
        mTvDetailComName.setText(entity.getName());
        mTvDetailComAddr.setText(entity.getDept_name());
        mTvDetailComEmail.setText(entity.getEmail());
        mTvDetailComPhone.setText(entity.getMobile());
    }


    private void getPortrains(String name, Long id) {
        // Whatever URL the portrait lookup emits is loaded into the same icon view. Errors are
        // ignored, so the default image stays.
        IMContactSetting.getPortrait(id, name).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                Log.i("RongIM", "call: " + Thread.currentThread().toString());
                ImageHelper.loadAvatar(mActivity, s, mIvDetailIcon, false, false);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    public void getUserInfo(Long id) {
        Subscription subscription = mApi.getEmpById(id).compose(RxUtil.<HttpResult<EmployeeBean>>rxSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<EmployeeBean>>() {
                    @Override
                    public void onSucceed(HttpResult<EmployeeBean> response) {
                        // A successful response with a null result is treated like a failure and
                        // shows the same toast.
                        if (response.getResult() != null) {
                            showData(response.getResult());
                        } else {
                            ToastUtil.showToast("获取个人信息失败！");
                        }
                    }

                    @Override
                    public void onFailed(Throwable error) {
                        Logger.e("Okhttp", "error", error);
                        ToastUtil.showToast("获取个人信息失败！");
                    }
                });

        addSubscription(subscription);
    }


    @OnClick(R.id.tv_detail_send)
    public void sendMessage() {
        //发送消息
        RongIM.getInstance().startConversation(mActivity, Conversation.ConversationType.PRIVATE, "" + id, title);
    }
}
