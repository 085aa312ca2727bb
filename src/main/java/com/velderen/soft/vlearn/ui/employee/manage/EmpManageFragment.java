/*
 * Shows employees in a three-column grid and supports paging, name search, department filtering,
 * adding or opening an employee, and deleting a checked set. Every request passes the current
 * department id to EmpManagePresenter. Results return through showListContent, which replaces the
 * rows on refresh and appends them on load-more. Edit mode, toggled from the options menu, shows
 * the checkboxes, turns row taps into check toggles and disables pull-to-refresh.
 */
package com.velderen.soft.vlearn.ui.employee.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.employee.EmployeeBean;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.dialog.DialogFactory;
import com.velderen.soft.vlearn.common.widget.dialog.LoadingDialog;
import com.velderen.soft.vlearn.common.widget.recycle.GridSpacingItemDecoration;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.enums.ActivityTransition;
import com.velderen.soft.vlearn.ui.employee.newcreate.CreateEmployeeActivity;
import com.velderen.soft.vlearn.ui.filter.area_dept.AreaDeptFilterActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EmpManageFragment extends MVPListFragment<EmpManagePresenter> implements EmpManageContract.View {

	/**
	 * An OK result from either screen reloads the list, but only the department result changes
	 * mSelectedDeptId.
	 */
	private static final int REQUEST_CODE_DEPT = 289;
	private static final int REQUEST_CODE_EMP = 291;
	@BindView(R.id.fab_emp_manage_add) FloatingActionButton mFabEmpManageAdd;
	@BindView(R.id.tv_search_fake) TextView mTvSearchFake;
	@BindView(R.id.et_search_real) EditText mEtSearchReal;
	@BindView(R.id.fly_emp_search) FrameLayout mFlyEmpSearch;
	@BindDimen(R.dimen.dp_4) int mDP_4;
	@BindString(R.string.cancel_edit) String CANCEL;
	@BindString(R.string.edit) String EDIT;
	@BindView(R.id.rcv_emp_manage) SwipeRecyclerView mRcvEmpManage;
	@BindView(R.id.ckbx_slt_all) ImageView mCkbxSltAll;
	@BindView(R.id.lly_sel_all) LinearLayout mLlySelAll;
	@BindView(R.id.tv_del_account) TextView mTvDelAccount;
	@BindView(R.id.lly_edit_action) LinearLayout mLlyEditAction;
	private SingleRecycleAdapter<CheckBoxItemWrapper<EmployeeBean>> mEmpAdapter;
	/**
	 * Passed with every load and search; it starts at 0L and is set back to 0L on pull-to-refresh.
	 */
	private Long mSelectedDeptId = 0L;
	/**
	 * Tracks the last select-all toggle, not the actual row states, so checking single rows leaves
	 * it unchanged.
	 */
	private boolean mIsAllSelected = false;
	/**
	 * Each row's click listener reads this to choose between toggling the check and opening the
	 * employee.
	 */
	private boolean mIsInEditStatus = false;
	private LoadingDialog mOnDeleteEmpDialog;

	/**
	 * Handles only the search IME action. An empty keyword returns true, which consumes the action
	 * and sends no request. Otherwise the rows are cleared, the search runs, and false lets
	 * default handling continue.
	 */
	@OnEditorAction(R.id.et_search_real) public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			String keyWord = mEtSearchReal.getText().toString();
			if (TextUtils.isEmpty(keyWord)) {
				return true;
			}
			mEmpAdapter.getItems().clear();
			mEmpAdapter.notifyDataSetChanged();
			mPresenter.searchEmployees(keyWord, mSelectedDeptId);
		}
		return false;
	}

	/**
	 * Fires on every text change but acts only once the box is empty, reloading the first page so
	 * that clearing the search restores the full list.
	 */
	@OnTextChanged(R.id.et_search_real) public void queryAll(CharSequence c) {
		if (TextUtils.isEmpty(c)) {
			mEmpAdapter.getItems().clear();
			mEmpAdapter.notifyDataSetChanged();
			mPresenter.getEmployees(true, mSelectedDeptId);
		}
	}

	@OnClick({ R.id.lly_sel_all, R.id.tv_del_account, R.id.fab_emp_manage_add, R.id.fly_emp_search }) public void onSearchBarClick(View view) {
		switch (view.getId()) {
			case R.id.lly_sel_all:
				// There is nothing to toggle when the adapter is not set up or has no rows.
				if (mEmpAdapter == null || mEmpAdapter.getItemCount() == 0) {
					break;
				}
				List<CheckBoxItemWrapper<EmployeeBean>> list = mEmpAdapter.getItems();
				// Sets every row to the opposite of mIsAllSelected and changes the icon to match.
				// For example, from the unselected state a tap checks all rows and sets the flag
				// to true.
				if (!mIsAllSelected) {
					mCkbxSltAll.setBackgroundResource(R.mipmap.bg_checkbox_blue_pressed);
					for (int i = 0; i < list.size(); i++) {
						list.get(i).setChecked(true);
					}
					mEmpAdapter.notifyDataSetChanged();
					mIsAllSelected = true;
				} else {
					mCkbxSltAll.setBackgroundResource(R.mipmap.bg_checkbox_blue);
					for (int i = 0; i < list.size(); i++) {
						list.get(i).setChecked(false);
					}
					mEmpAdapter.notifyDataSetChanged();
					mIsAllSelected = false;
				}
				break;
			case R.id.tv_del_account:
				// Ids are sent as strings built from each checked row's id; when nothing is
				// checked, the empty list is still passed to the presenter.
				List<CheckBoxItemWrapper<EmployeeBean>> list2 = mEmpAdapter.getItems();
				List<String> userIdList = new ArrayList<>();
				for (int i = 0; i < list2.size(); i++) {
					if (list2.get(i).isChecked()) {
						userIdList.add(list2.get(i).getContent().getId() + "");
					}
				}
				mPresenter.deleteEmployee(userIdList);
				break;
			case R.id.fab_emp_manage_add:
				startActivityForResult(CreateEmployeeActivity.getIntent(mContext, CreateEmployeeActivity.TYPE_NEW_CREATE, null), REQUEST_CODE_EMP, ActivityTransition.DOWN_TO_UP);
				break;
			case R.id.fly_emp_search:
				// Swaps the placeholder label for the real input and gives it focus.
				mTvSearchFake.setVisibility(View.GONE);
				mEtSearchReal.setVisibility(View.VISIBLE);
				mEtSearchReal.requestFocus();

				break;
		}
	}

	@Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_edit_employee, menu);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		// This is read before the id check, so mEmpAdapter must already exist when any menu item
		// is picked.
		List<CheckBoxItemWrapper<EmployeeBean>> list = mEmpAdapter.getItems();
		if (item.getItemId() == R.id.act_edit) {
			// The menu title holds the mode. EDIT enters edit mode, showing the checkboxes and the
			// action bar; any other title exits it. Pull-to-refresh is off while in edit mode.
			if (EDIT.equals(item.getTitle())) {
				for (int i = 0; i < list.size(); i++) {
					list.get(i).setCheckBoxShow(true);
				}
				mEmpAdapter.notifyDataSetChanged();
				mLlyEditAction.setVisibility(View.VISIBLE);
				item.setTitle(CANCEL);
				mIsInEditStatus = true;
				mRcvEmpManage.setRefreshEnable(false);
			} else {
				for (int i = 0; i < list.size(); i++) {
					list.get(i).setCheckBoxShow(false);
				}
				mEmpAdapter.notifyDataSetChanged();
				mLlyEditAction.setVisibility(View.GONE);
				item.setTitle(EDIT);
				mIsInEditStatus = false;
				mRcvEmpManage.setRefreshEnable(true);
			}
		}
		if (item.getItemId() == R.id.act_filter) {
			startActivityForResult(AreaDeptFilterActivity.getIntent(mContext, "选择部门"), REQUEST_CODE_DEPT);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public static EmpManageFragment newInstance() {
		Bundle args = new Bundle();
		EmpManageFragment fragment = new EmpManageFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override protected void initInject() {
		getFragmentComponent().inject(this);
	}

	@Override protected int getLayoutId() {
		return R.layout.fragment_employee_manage;
	}

	/**
	 * The adapter has to exist before the first load, because showListContent writes into it.
	 */
	@Override protected void initEventAndData() {
		initRecycleView();
		mPresenter.getEmployees(true, mSelectedDeptId);
	}

	private void initRecycleView() {
		mRcvEmpManage.getRecyclerView().setLayoutManager(new GridLayoutManager(mContext, 3));
		mRcvEmpManage.getRecyclerView().addItemDecoration(new GridSpacingItemDecoration(3, mDP_4, false));
		mEmpAdapter = new SingleRecycleAdapter<CheckBoxItemWrapper<EmployeeBean>>(mContext, R.layout.item_employee_manage) {
			@Override public void bindData(BaseRecycleViewHolder holder, final CheckBoxItemWrapper<EmployeeBean> item) {
				// Each row's checkbox visibility and icon come from its wrapper, so changing the
				// wrapper flags and notifying the adapter is enough to redraw them.
				ImageHelper.loadAvatar(EmpManageFragment.this.mContext, item.getContent().getHead_pic_url(), holder.getImageView(R.id.iv_emp_avatar), true);
				holder.getTextView(R.id.tv_emp_name).setText(item.getContent().getName());
				holder.getTextView(R.id.tv_emp_post).setText(item.getContent().getStation_name());
				final ImageView checkbox = (ImageView) holder.getView(R.id.ckbx_emp_manage);
				checkbox.setVisibility(item.isCheckBoxShow() ? View.VISIBLE : View.INVISIBLE);
				checkbox.setBackgroundResource(item.isChecked() ? R.mipmap.bg_checkbox_blue_pressed : R.mipmap.bg_checkbox_blue);
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						// In edit mode, a tap flips the wrapper's checked flag and redraws.
						// Otherwise it opens the employee in detail mode, and an OK result from
						// that screen triggers a reload.
						if (mIsInEditStatus) {
							if (!item.isChecked()) {
								checkbox.setBackgroundResource(R.mipmap.bg_checkbox_blue_pressed);
								item.setChecked(true);
							} else {
								checkbox.setBackgroundResource(R.mipmap.bg_checkbox_blue);
								item.setChecked(false);
							}
							Logger.i("item state", item.isChecked() + "");
							notifyDataSetChanged();
						} else {
							startActivityForResult(CreateEmployeeActivity.getIntent(EmpManageFragment.this.mContext, CreateEmployeeActivity.TYPE_EMP_DETAIL, item.getContent()), REQUEST_CODE_EMP);
						}
					}
				});
			}
		};
		mRcvEmpManage.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
			@Override public void onRefresh() {
				// Pull-to-refresh drops the department filter and the search text, then reloads
				// the first page.
				mSelectedDeptId = 0L;
				mPresenter.getEmployees(true, mSelectedDeptId);
				mEtSearchReal.setText("");
			}

			@Override public void onLoadMore() {
				// Passing false asks for the next page, which showListContent appends.
				mPresenter.getEmployees(false, mSelectedDeptId);
			}
		});
		bindSwipeRecycleView(mRcvEmpManage);
		mRcvEmpManage.setAdapter(mEmpAdapter);
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed result leaves the list as it is.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_CODE_DEPT) {
			// A missing extra falls back to 0L, the same as the initial value.
			mSelectedDeptId = data.getLongExtra("result_id", 0L);
		}
		mEmpAdapter.getItems().clear();
		mEmpAdapter.notifyDataSetChanged();
		mPresenter.getEmployees(true, mSelectedDeptId);
	}

	@Override public void showListContent(List<CheckBoxItemWrapper<EmployeeBean>> list, boolean isRefresh) {
		if (isRefresh) {
			mEmpAdapter.setData(list);
		} else {
			mEmpAdapter.addData(list);
		}
	}

	@Override public void beforeDeleteEmployee() {
		// The dialog is created once and reused for later deletions.
		if (mOnDeleteEmpDialog == null) {
			mOnDeleteEmpDialog = DialogFactory.getLoadingDialog(mContext);
			mOnDeleteEmpDialog.setMessage("请稍等");
		}
		mOnDeleteEmpDialog.show();
	}

	@Override public void afterDeleteEmployee(boolean isSucceed) {
		// Relies on beforeDeleteEmployee having run first, since the dialog is created only there.
		if (mOnDeleteEmpDialog.isShowing()) {
			mOnDeleteEmpDialog.dismiss();
		}
		// With no rows there is nothing to remove, and no toast is shown whatever isSucceed says.
		if (ListUtils.isEmpty(mEmpAdapter.getItems())) {
			return;
		}
		if (isSucceed) {
			// Removing through the iterator avoids a ConcurrentModificationException while walking
			// the adapter's list; every row still checked is dropped.
			Iterator<CheckBoxItemWrapper<EmployeeBean>> iterator = mEmpAdapter.getItems().iterator();
			while (iterator.hasNext()) {
				if (iterator.next().isChecked()) {
					iterator.remove();
				}
			}
			mEmpAdapter.notifyDataSetChanged();
			showToast("删除成功");
		} else {
			showToast("删除失败");
		}
	}
}
