/*
 * Shows departments with their employees in an expandable list for picking or searching. The mode
 * comes from the host activity's intent. With the select flag off, it passes the argument ids to
 * getAllDeptEmp, toggles employees on click and returns the chosen set through the finish menu.
 * With the flag on, it loads getSelectDeptEmp, and when a select type is given, a click opens a
 * training-arrangement screen for that employee instead. The condition label decides whether a
 * search matches departments or employees.
 */
package com.velderen.soft.vlearn.ui.filter.employee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.model.db.DeptEntity;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;
import com.velderen.soft.vlearn.ui.train.arrange.arrangeforselect.ArrangeTrainSelectActivity;

import java.util.ArrayList;
import java.util.List;

public class EmpSelectFragment extends MVPListFragment<EmpSelectPresenter> implements EmpSelectContract.View {


	@BindString(R.string.employee)
	String EMP;
	@BindString(R.string.dept)
	String DEPT;
	private boolean isSelect;

	/**
	 * Key for the id list in this fragment's own arguments bundle. newInstance writes it and
	 * initEventAndData reads it.
	 */
	private static final String SELECT_EMP_IDS = "select_emp_ids";
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.toolbar_divider)
	View mToolbarDivider;
	@BindView(R.id.tv_condition)
	TextView mTvCondition;
	@BindView(R.id.edit_search_name)
	EditText mEtSearchName;
	@BindView(R.id.expand_emp_select)
	ExpandableListView mExpandEmpSelect;
	private SelectEmpExpandAdapter mAllDeptEmpAdapter;
	private PopupWindow mPpwCondition;
	/**
	 * Holds SELECT_TYPE from the intent, or -1 when it is absent. With -1, child clicks toggle
	 * checks even in select mode.
	 */
	private int selectType;
	/**
	 * The finish item, assigned only when the select flag is off, because only then is the menu
	 * inflated.
	 */
	private MenuItem mMenuItem;

	public static EmpSelectFragment newInstance(ArrayList<String> empIds) {
		Bundle args = new Bundle();
		args.putStringArrayList(SELECT_EMP_IDS, empIds);
		EmpSelectFragment fragment = new EmpSelectFragment();
		fragment.setArguments(args);
		return fragment;
	}
	@OnTextChanged(R.id.edit_search_name)
	public void onSearchContentChange(CharSequence charSequence){
			// Runs a department search with an empty key as soon as the box is cleared. Typing
			// alone never searches; that waits for the IME search action.
			if(TextUtils.isEmpty(mEtSearchName.getText())){
				mPresenter.searchDept("");
			}
	}
	@OnEditorAction(R.id.edit_search_name)
	public boolean onSearchEmp(TextView v, int actionId, KeyEvent event){
		if( actionId == EditorInfo.IME_ACTION_SEARCH){
			// The label text picks the search. An exact match with the department string searches
			// departments, and any other text searches employees.
			String search = mTvCondition.getText().toString();
			String key = mEtSearchName.getText().toString();
			if(DEPT.equals(search)) {
				mPresenter.searchDept(key);
			}else{
				mPresenter.searchEmp(key);
			}
		}
		// Returns true for every editor action, not only search, so all of them are consumed.
		return true;
	}
	@OnClick(R.id.tv_condition)
	public void onChangeCondition(){
		// A new popup is built on each click. Its two options write the department or employee
		// string into the label, which onSearchEmp compares later.
		View conditionView = LayoutInflater.from(mContext).inflate(R.layout.ppw_emp_condition, null);
		TextView text1 = (TextView) conditionView.findViewById(R.id.text1);
		TextView text2 = (TextView) conditionView.findViewById(R.id.text2);
		text1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mTvCondition.setText(DEPT);
				if(mPpwCondition != null && mPpwCondition.isShowing()){
					mPpwCondition.dismiss();
				}
			}
		});
		text2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mTvCondition.setText(EMP);
				if(mPpwCondition != null && mPpwCondition.isShowing()){
					mPpwCondition.dismiss();
				}
			}
		});
		// The popup is focusable, and a background drawable is set so it can be dismissed by
		// touching outside it.
		mPpwCondition = new PopupWindow(conditionView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mPpwCondition.setBackgroundDrawable(mActivity.getResources().getDrawable(R.color.transparent));
		mPpwCondition.showAsDropDown(mTvCondition);
	}

	@Override
	protected void initInject() {
		getFragmentComponent().inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_emp_select;
	}

	@Override
	protected void initEventAndData() {
		// Both values come from the activity's intent, not from this fragment's arguments. They
		// are present only when the flag/type factory was used.
		isSelect = mActivity.getIntent().getBooleanExtra(EmpSelectActivity.IS_MY_SELECT, false);
		selectType = mActivity.getIntent().getIntExtra(EmpSelectActivity.SELECT_TYPE, -1);
		initView();
		ArrayList<String> empIds = getArguments().getStringArrayList(SELECT_EMP_IDS);
		// Flag off means multi-select over all departments, with the given ids sent along. Flag on
		// loads the presenter's selected list instead.
		if(! isSelect){
			mPresenter.getAllDeptEmp(empIds);
		}else{
			mPresenter.getSelectDeptEmp();
		}
	}

	private void initView() {
		setToolBar(mToolbar, "选择人员");
		mAllDeptEmpAdapter = new SelectEmpExpandAdapter(mContext, isSelect);
		mExpandEmpSelect.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// Positions index the adapter's current groups, so they refer to whichever list
				// was set last, the full list or search results.
				EmployeeEntity emp = mAllDeptEmpAdapter.mItems.get(groupPosition).getEmps().get(childPosition);
				// In select mode with a known type, the click opens the arrangement screen for
				// this employee and does not touch the selection.
				if(isSelect && selectType != -1){
					startActivity(ArrangeTrainSelectActivity.getIntent(mContext,selectType , emp.getName(), emp.getId()));
				}else{
					// The employee's checked flag decides whether it is added or removed. The
					// adapter is then refreshed so the check redraws.
					if(emp.getIsChecked()) {
						mPresenter.removeEmp(emp);
					}else{
						mPresenter.addEmp(emp);
					}
					mAllDeptEmpAdapter.notifyDataSetChanged();
					if(! isSelect){
						// The title is updated only in multi-select mode, the only mode where the
						// menu item exists. For example, two chosen employees give 完成(2).
						mMenuItem.setTitle("完成("+mPresenter.getAllSelectedEmp().size()+")");
					}
				}
				return false;
			}
		});
		mExpandEmpSelect.setAdapter(mAllDeptEmpAdapter);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu,MenuInflater inflater) {
		if( ! isSelect){
			inflater.inflate(R.menu.menu_finished, menu);
			mMenuItem = menu.findItem(R.id.action_finished);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == R.id.action_finished){
			// The presenter's set is copied into an ArrayList, the type
			// putParcelableArrayListExtra takes. The activity then finishes with RESULT_OK and the
			// list under RESULT.
			ArrayList<EmployeeEntity> results = new ArrayList<>(mPresenter.getAllSelectedEmp());
			Intent intent = new Intent();
			intent.putParcelableArrayListExtra(EmpSelectActivity.RESULT, results);
			mActivity.setResult(Activity.RESULT_OK, intent);
			mActivity.finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void showAllDeptEmp(List<DeptEntity> depts) {
		mAllDeptEmpAdapter.setListData(depts);
	}

	@Override
	public void setAlreadySelectedCount(int count) {
		// Writes the count into the finish item's title. For example, 3 gives 完成(3).
		mMenuItem.setTitle("完成("+count+")");
	}

	@Override
	public void showSearchDept(List<DeptEntity> list) {

		mAllDeptEmpAdapter.setListData(list);
		if(ListUtils.isEmpty(list)){
			showToast("查无结果");
		}else{
			// Collapses each group and re-expands group 0, so only the first result ends open. For
			// example, three results leave group 0 expanded and groups 1 and 2 collapsed.
			for (int i = 0; i < list.size(); i++) {
				mExpandEmpSelect.collapseGroup(i);
				mExpandEmpSelect.expandGroup(0);
			}
		}
	}

	@Override
	public void showSearchEmp(List<DeptEntity> list) {
		mAllDeptEmpAdapter.setListData(list);
		if(ListUtils.isEmpty(list)){
			showToast("查无结果");
		}else{
			// Same as for department results: after the loop, only group 0 is expanded.
			for (int i = 0; i < list.size(); i++) {
				mExpandEmpSelect.collapseGroup(i);
				mExpandEmpSelect.expandGroup(0);
			}
		}
	}

}
