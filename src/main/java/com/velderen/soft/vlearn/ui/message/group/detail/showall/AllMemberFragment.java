/*
 * Shows every member of one group from the local greenDAO store and lets the user search, add,
 * delete or open a member. The group id arrives through fragment arguments, and initEventAndData
 * loads the list once the views and DaoSession are ready. getAllMember combines two queries: the
 * current user's own row, which sets the manager flag, and the full member list. queryKeyword
 * filters by name and reuses the manager flag cached from the last full load. Returning from the
 * add or delete screen with RESULT_OK, or clearing the search box, runs the full load again.
 */
package com.velderen.soft.vlearn.ui.message.group.detail.showall;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.common.base.config.AppConstants;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.model.message.DaoSession;
import com.velderen.soft.vlearn.model.message.GroupMember;
import com.velderen.soft.vlearn.model.message.GroupMemberDao;
import com.velderen.soft.vlearn.model.user.UserLoginManager;
import com.velderen.soft.vlearn.ui.message.group.create.CreateGroupActivity;
import com.velderen.soft.vlearn.ui.message.group.detail.GroupDetailPresenter;
import com.velderen.soft.vlearn.ui.message.group.detail.GroupMemberAdapter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * The base class calls initInject before initEventAndData, so mDaoSession must be set before any
 * query runs.
 */
public class AllMemberFragment extends SimpleFragment {

    private static final String GROUP_ID = "groupId";

    /**
     * These request codes are matched in onActivityResult, and only the add and delete codes
     * trigger a refresh.
     */
    public static final int REQUEST_CODE_CHANGE_GROUP_NAME = 0x555;
    public static final int REQUEST_CODE_ADD_MEMBER = 0x123;
    public static final int REQUEST_CODE_DELETE_MEMBER = 0x2333;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.tv_search_hint)
    TextView mTvSearchHint;
    @BindView(R.id.tv_close_search)
    TextView mTvCloseSearch;
    @BindView(R.id.list_all_member)
    RecyclerView mListAllMember;

    private Long groupId;
    /**
     * Cached from the last full load so that keyword searches, which do not look up the current
     * user, keep the same add and delete controls.
     */
    private boolean isManager;
    private GroupMemberAdapter mAdapter;
    @Inject
    DaoSession mDaoSession;

    /**
     * groupId is unboxed by putLong, so a null argument throws NullPointerException here rather
     * than later.
     */
    public static AllMemberFragment newInstance(Long groupId) {
        Bundle args = new Bundle();
        args.putLong(GROUP_ID, groupId);
        AllMemberFragment fragment = new AllMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_member;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The same key written in newInstance; a missing value reads as 0.
        groupId = getArguments().getLong(GROUP_ID);
        initView();
        getAllMember(groupId);
    }

    private void initView() {
        setToolBar(mToolbar, "全部成员");
        mAdapter = new GroupMemberAdapter(mActivity);
        mListAllMember.setAdapter(mAdapter);

        mAdapter.setOnContactMemberHandler(new GroupMemberAdapter.OnContactMemberHandler() {
            @Override
            public void onClickMember(int position) {
                Intent intent = new Intent();
                // USER_ID and USER_AVATAR are the keys MemberDetailFragment.initEventAndData reads
                // from its activity intent.
                intent.putExtra("USER_ID", mAdapter.getData().get(position).getUserId());
                // The image server prefix is added only to a non-null path, so a member without a
                // picture passes null and the detail screen falls back to fetching a portrait by
                // id and name.
                intent.putExtra("USER_AVATAR", mAdapter.getData().get(position).getHeadPicUrl() == null ? null : AppConstants.IMAGE_SERVER + mAdapter.getData().get(position).getHeadPicUrl());
                Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon().appendPath("userInfo").build();
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onAddMember(GroupMemberAdapter.ViewHolder1 holder, int position) {
                startActivityForResult(CreateGroupActivity.getIntent(mContext, groupId), REQUEST_CODE_ADD_MEMBER);
            }

            @Override
            public void onDeleteMember(GroupMemberAdapter.ViewHolder1 holder, int position) {
                startActivityForResult(com.velderen.soft.vlearn.ui.message.group.delete.DeleteMemberActivity.getIntent(mContext, groupId), REQUEST_CODE_DELETE_MEMBER);
            }
        });

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; every other action returns false so the
                // editor's default handling still runs.
                boolean isHandled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    queryKeyword(v.getText().toString());
                    isHandled = true;
                }
                return isHandled;
            }
        });
    }

    /**
     * Clearing the search box restores the unfiltered list and re-reads the manager flag.
     * Non-empty text does nothing until the search action fires.
     */
    @OnTextChanged(R.id.edit_search)
    public void onTextChange(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            getAllMember(groupId);
        }
    }

    /**
     * Both the full load and the keyword search end here, so the adapter always receives the list
     * together with the current manager flag.
     */
    private void showAllMember(List<GroupMember> list, boolean isManager) {
        this.isManager = isManager;
        mAdapter.setData(list, isManager);
    }

    private void getAllMember(Long groupId) {

        UserLoginInfo info = UserLoginManager.getInstance().getCurrentLoginUser();

        // Each .rx().list() emits one list, so distinct() passes that single emission through
        // unchanged.
        Observable<List<GroupMember>> managerObservable = mDaoSession.getGroupMemberDao().
                queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(groupId),
                GroupMemberDao.Properties.UserId.eq(info.getId())).rx().list().distinct();//查找是否是管理员

        Observable<List<GroupMember>> groupObservable = mDaoSession.getGroupMemberDao().queryBuilder().
                where(GroupMemberDao.Properties.GroupId.eq(groupId)).rx().list().distinct();//查找整个列表

        // zip waits until both single-emission queries finish and pairs them into one result. If
        // the user has no row in this group, the first list is empty and the flag becomes false.
        Subscription subscription = Observable.zip(managerObservable, groupObservable, new Func2<List<GroupMember>, List<GroupMember>, GroupDetailPresenter.GroupMemberWithManager>() {
            @Override
            public GroupDetailPresenter.GroupMemberWithManager call(List<GroupMember> managers, List<GroupMember> members) {
                if (ListUtils.isEmpty(managers)) {
                    return new GroupDetailPresenter.GroupMemberWithManager(members, false);//管理员标志，默认为false;
                } else {
                    // Only the first matching row is checked. A stored value of 1 means manager,
                    // and any other value, for example 0 or 2, means not a manager.
                    boolean isManger = managers.get(0).getIsManager() == 1 ? true : false;
                    return new GroupDetailPresenter.GroupMemberWithManager(members, isManger);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GroupDetailPresenter.GroupMemberWithManager>() {
                    @Override
                    public void call(GroupDetailPresenter.GroupMemberWithManager groupMemberWithManager) {
                        showAllMember(groupMemberWithManager.getList(), groupMemberWithManager.isManager());
                    }
                }, new Action1<Throwable>() {
                    // On a query error nothing is shown, so the adapter keeps whatever list it
                    // already had.
                    @Override
                    public void call(java.lang.Throwable throwable) {

                    }
                });

        addSubscription(subscription);

    }

    //查找关键字
    public void queryKeyword(String keyWord) {
        // Matching is a SQL LIKE substring test. The keyword "Li" becomes "%Li%" and matches any
        // name that contains it. An empty keyword matches every member, and any % or _ typed by
        // the user acts as a wildcard.
        Subscription subscription = mDaoSession.getGroupMemberDao().queryBuilder()
                .where(GroupMemberDao.Properties.GroupId.eq(groupId),
                        GroupMemberDao.Properties.Name.like("%" + keyWord + "%"))
                .rx().list().distinct().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<GroupMember>>() {
            @Override
            public void call(List<GroupMember> members) {
                // The cached isManager from the last full load is reused, because this query does
                // not read the current user's row.
                showAllMember(members, isManager);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });

        addSubscription(subscription);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //全部成员改变 ，刷新列表
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CODE_ADD_MEMBER || requestCode == REQUEST_CODE_DELETE_MEMBER)) {
            getAllMember(groupId);
        }
    }
}
