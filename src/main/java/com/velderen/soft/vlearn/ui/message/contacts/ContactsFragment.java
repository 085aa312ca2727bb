/*
 * Shows contacts as departments with their employees in an expandable list, and passes user
 * actions to the injected presenter. Setup wires the search key, the adapter and the child-click
 * listener, then asks the presenter for the full list. The presenter answers through
 * onLoadContactResult or showSearchResult, and both replace the adapter's data. Clearing the
 * search box runs the search again with an empty key, which matches every employee name and so
 * brings back the full list. Tapping an employee opens a private chat keyed by that employee's id.
 */
package com.velderen.soft.vlearn.ui.message.contacts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.enums.ActivityTransition;
import com.velderen.soft.vlearn.model.db.DeptEntity;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;
import com.velderen.soft.vlearn.ui.filter.employee.SelectEmpExpandAdapter;
import com.velderen.soft.vlearn.ui.message.OnLoadContactHandler;
import com.velderen.soft.vlearn.ui.message.group.GroupActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class ContactsFragment extends MVPFragment<ContactsPresenter>
        implements ContactsContract.View, ExpandableListView.OnChildClickListener{

    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.layout_my_group)
    LinearLayout mLayoutMyGroup;
    @BindView(R.id.expand_contacts)
    ExpandableListView mExpandContacts;

    SelectEmpExpandAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conacts;
    }

    @Override
    protected void initEventAndData() {
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a search, but returning true consumes every editor
                // action, so other IME actions do nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.searchData(mEditSearch.getText().toString());
                }
                return true;
            }
        });
        mAdapter = new SelectEmpExpandAdapter(mContext,true);
        mExpandContacts.setAdapter(mAdapter);
        mExpandContacts.setOnChildClickListener(this);
        // The first load runs only after the adapter is set, since both result callbacks write
        // into mAdapter.
        mPresenter.getListData();
    }

    public static ContactsFragment newInstance() {
        Bundle args = new Bundle();
        ContactsFragment fragment = new ContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, android.view.View v, int groupPosition, int childPosition, long id) {
        // The positions index straight into the adapter's items, so they only hold for the list
        // last passed to setListData.
        EmployeeEntity entity = mAdapter.mItems.get(groupPosition).getEmps().get(childPosition);
        RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE,
                "" + entity.getId(), entity.getName());
        // Returning false leaves the click unconsumed, so the list's own handling still runs.
        return false;
    }

    @OnTextChanged(R.id.edit_search)
    public void searchTextChange(CharSequence s) {
        // Typing does not search; only an emptied box does, and its key "" matches all names.
        if (TextUtils.isEmpty(s)) {
            mPresenter.searchData("");
        }
    }

    /**
     * 联系人列表加载结果（网络或缓存）
     *
     * @param depts 联系人列表
     */
    @Override
    public void onLoadContactResult(boolean success, List<DeptEntity> depts) {
        // 通知父 Fragment 联系人列表已加载完数据
        if (getParentFragment() != null && getParentFragment() instanceof OnLoadContactHandler) {
            ((OnLoadContactHandler) getParentFragment()).onLoadFinished();
        }
        // By this point the parent has already been told that loading finished, even when the list
        // is empty or came from the cache after a failed fetch.
        if (ListUtils.isEmpty(depts)) {
            showToast("列表为空");
        }
        mAdapter.setListData(depts);
    }

    /**
     * 搜索人员结果返回
     *
     * @param depts 部门列表
     */
    @Override
    public void showSearchResult(List<DeptEntity> depts) {
        mAdapter.setListData(depts);
        if (ListUtils.isEmpty(depts)) {
            showToast("查无结果");
        } else {
            // For three groups this collapses 0 then expands 0, collapses 1 then expands 0, and
            // collapses 2 then expands 0, so only the first group is left open.
            for (int i = 0; i < depts.size(); i++) {
                mExpandContacts.collapseGroup(i);
                mExpandContacts.expandGroup(0);// 默认展开第一个数据
            }
        }
    }

    @OnClick(R.id.layout_my_group)
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.layout_my_group:// 跳转到我的群组页面
                startActivity(GroupActivity.getIntent(getActivity()), ActivityTransition.RIGHT_TO_LEFT);
                break;
        }
    }
}
