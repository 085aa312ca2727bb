/*
 * Lets the user pick employees, either to create a new group or to add members to an existing one,
 * depending on the mode argument. initEventAndData reads the mode and group id, builds the views
 * and asks the presenter for all departments and their employees. The presenter answers through
 * showAllDeptEmp or, for typed and submitted searches, showSearchEmp. Tapping an employee updates
 * three things together: the horizontal strip of chosen employees, the presenter's selected set,
 * and the count in the done item's title. The done item calls createGroup or addGroupMember, and
 * the result callbacks close the screen.
 */
package com.velderen.soft.vlearn.ui.message.group.create;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.common.widget.view.PercentRecyclerView;
import com.velderen.soft.vlearn.model.db.DeptEntity;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;
import com.velderen.soft.vlearn.ui.filter.employee.SelectEmpExpandAdapter;
import com.velderen.soft.vlearn.ui.message.IconBackground;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupFragment extends MVPFragment<CreateGroupPresenter> implements CreateGroupContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.rv_group_add)
    PercentRecyclerView mRvGroupAdd;

    @BindView(R.id.edit_search_name)
    EditText mEditSearchName;
    @BindView(R.id.expand_group_select)
    ExpandableListView mExpandGroupSelect;
    /**
     * Horizontal strip of chosen employees. The child-click listener adds to and removes from its
     * items in step with the presenter's selected set.
     */
    SingleRecycleAdapter<EmployeeEntity> mAddAdapter;
    private SelectEmpExpandAdapter mAllDeptEmpAdapter;
    private int mOperateType;
    private Long mGroupId;
    /**
     * Set in onCreateOptionsMenu. The click listener and setAlreadySelectedCount both write its
     * title, so both rely on the menu having been created first.
     */
    private MenuItem mMenuItem;

    public static CreateGroupFragment newInstance(int type, Long groupId) {
        Bundle args = new Bundle();
        args.putInt(CreateGroupActivity.TYPE, type);
        // putLong takes a primitive, so groupId must not be null here; CreateGroupActivity passes
        // a value read with a 0 default.
        args.putLong(CreateGroupActivity.GROUP_ID, groupId);
        CreateGroupFragment fragment = new CreateGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnEditorAction(R.id.edit_search_name)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean ret = false;
        // Only the search action is consumed. Any other editor action returns false and gets the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String empName = v.getText().toString();
            mPresenter.searchEmp(empName);
            ret = true;
        }
        return ret;
    }

    @OnTextChanged(R.id.edit_search_name)
    public void onEmpSearch(CharSequence text) {
        // Each text change already runs a search, so pressing the search key repeats the query for
        // the current text.
        mPresenter.searchEmp(text.toString());
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_select;
    }

    @Override
    protected void initEventAndData() {
        mOperateType = getArguments().getInt(CreateGroupActivity.TYPE);
        // In create mode this is the 0 default.
        mGroupId = getArguments().getLong(CreateGroupActivity.GROUP_ID, 0L);

        initView();

        // The group id goes to the presenter along with the load request, and the result comes
        // back through showAllDeptEmp.
        mPresenter.getAllDeptEmp(mGroupId);
    }

    private void initView() {
        if (mOperateType == CreateGroupActivity.ADD_MEMBER) {
            setToolBar(mToolbar, "添加群组成员");
        } else {
            setToolBar(mToolbar, "创建群组");
        }

        mAddAdapter = new SingleRecycleAdapter<EmployeeEntity>(mContext, R.layout.item_group_select) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, EmployeeEntity item) {
                TextView textView = viewHolder.getTextView(R.id.tv_select_icon);
                ImageView imageView = viewHolder.getImageView(R.id.iv_selected_icon);
                // Without an avatar URL, the text badge shows the first character of the name, or
                // "A" for an empty name; otherwise the rounded avatar image is shown instead.
                if (TextUtils.isEmpty(item.getHead_pic_url())) {
                    imageView.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    String name = item.getName();
                    textView.setText(TextUtils.isEmpty(name) ? "A" : name.charAt(0) + "");
                } else {
                    textView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    ImageHelper.loadAvatarWithRound(CreateGroupFragment.this.mContext, item.getHead_pic_url(), imageView);
                }
                // A null id counts as 0. The badge uses IconBackground entry id modulo its length:
                // with six entries, id 14 picks entry 2.
                Long id = item.getId();
                if (id == null) {
                    id = 0L;
                }
                viewHolder.getTextView(R.id.tv_select_icon)
                        .setBackgroundResource(IconBackground.getBackground((int) (id % IconBackground.length())));
            }
        };
        mRvGroupAdd.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvGroupAdd.setAdapter(mAddAdapter);

        mAllDeptEmpAdapter = new SelectEmpExpandAdapter(mContext, false);
        mExpandGroupSelect.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // The employee is read straight from the expand adapter's items, using the clicked
                // group and child positions.
                EmployeeEntity item = mAllDeptEmpAdapter.mItems.get(groupPosition).getEmps().get(childPosition);
                // An employee the presenter reports as already selected for this group gets a
                // toast, and the click is consumed without any change.
                if (mPresenter.isEmpHasSelected(item.getId(), mGroupId)) {
                    showToast("该成员已选择");
                    return true;
                }
                // The entity's isChecked flag decides between remove and add. The strip and the
                // presenter's set change in the same branch, so they stay in step.
                if (item.getIsChecked()) {
                    mAddAdapter.getItems().remove(item);
                    mAddAdapter.notifyDataSetChanged();
                    mPresenter.removeEmp(item);
                } else {
                    mAddAdapter.getItems().add(item);
                    mAddAdapter.notifyDataSetChanged();
                    mPresenter.addEmp(item);
                }
                mAllDeptEmpAdapter.notifyDataSetChanged();
                // The title shows the size of the presenter's set; three picks give a count of 3.
                mMenuItem.setTitle("完成(" + mPresenter.getAllSelectedEmp().size() + ")");
                // Returning false leaves the click unconsumed for ExpandableListView.
                return false;
            }
        });
        mExpandGroupSelect.setAdapter(mAllDeptEmpAdapter);
    }

    @Override
    public void showAllDeptEmp(List<DeptEntity> listBeen, List<Long> isSelectedEmp) {
        // The selected ids are passed along with the departments so that the adapter can mark
        // those employees.
        mAllDeptEmpAdapter.setListData(listBeen, isSelectedEmp);
    }

    @Override
    public void showSearchEmp(List<DeptEntity> listBeen, List<Long> isSelectedEmp) {
        mAllDeptEmpAdapter.setListData(listBeen, isSelectedEmp);
        // An empty or null search result still replaces the list data, and then shows a no-results
        // toast.
        if (ListUtils.isEmpty(listBeen)) {
            showToast("查无结果");
        } else {
            for (int i = 0; i < listBeen.size(); i++) {
                mExpandGroupSelect.collapseGroup(i);
                mExpandGroupSelect.expandGroup(0);
            }
        }
    }

    @Override
    public void setAlreadySelectedCount(int count) {
        mMenuItem.setTitle("完成(" + count + ")");
    }

    @Override
    public void onCreateGroupResult(boolean isSuccess, Long id, String topic) {
        // On success the picker finishes, then the new group's chat opens with the id as a string
        // target and the topic as its title.
        if (isSuccess) {
            mActivity.finish();
            RongIM.getInstance().startConversation(mActivity, Conversation.ConversationType.GROUP, id + "", topic);
        } else {
            showToast("创建群组失败");
        }
    }

    @Override
    public void onAddGroupMemberResult(boolean isSuccess) {
        // Only success sets RESULT_OK and closes the screen; a failure leaves the screen open
        // without a message.
        if (isSuccess) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_finished, menu);
        // Kept so that the selection count can be written into this item's title later.
        mMenuItem = menu.findItem(R.id.action_finished);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_finished) {
            // Create mode builds a new group from the presenter's selected set. Add-member mode
            // sends the selection to the existing group id.
            if (mOperateType == CreateGroupActivity.CREATE_GROUP) {
                List<EmployeeEntity> list = new ArrayList<>(mPresenter.getAllSelectedEmp());
                mPresenter.createGroup();
                return true;
            } else if (mOperateType == CreateGroupActivity.ADD_MEMBER) {
                mPresenter.addGroupMember(mGroupId);
                return true;
            }
        }
        // Other items, or an unknown mode, fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
