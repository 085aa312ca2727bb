/*
 * Lets the user drill through a department tree and pick one department. A vertical list shows the
 * current level as checkable rows, and a horizontal breadcrumb list holds a DeptPair for each
 * level entered. The presenter fetches data and answers through setListContent, toLowerAreaDept,
 * toUpperAreaDept or toSpecifiedDept, which update both lists. A row tap asks to go lower, a
 * breadcrumb tap jumps to that level, and back asks to go up. The finish menu action returns the
 * checked department's id and name to the calling activity.
 */
package com.velderen.soft.vlearn.ui.filter.area_dept;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.adapter.CheckableItem;
import com.velderen.soft.vlearn.api.employee.DeptBean;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.StringUtils;
import com.velderen.soft.vlearn.common.widget.recycle.MyDividerItemDecoration;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description: 地区部门筛选
 */
public class AreaDeptFilterFragment extends MVPFragment<AreaDeptFilterPresenter> implements AreaDeptFilterContract.View, AreaDeptDataObserver {
    private static final String TITLE_NAME = "title_name";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rcv_area_title)
    RecyclerView mRcvAreaTitle;
    @BindView(R.id.rcv_area)
    RecyclerView mRcvArea;

    private AreaAdapter mAreaAdapter;
    private SingleRecycleAdapter<DeptPair> mTitleAdapter;

    /**
     * The title goes into the arguments Bundle so it survives fragment recreation; initView reads
     * it back.
     */
    public static AreaDeptFilterFragment newInstance(String titleName) {

        Bundle args = new Bundle();
        AreaDeptFilterFragment fragment = new AreaDeptFilterFragment();
        args.putString(TITLE_NAME, titleName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {getFragmentComponent().inject(this);}

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_area;
    }

    @Override
    protected void initEventAndData() {
        // Views and adapters are set up before the root list is requested, because the presenter's
        // callback writes into them.
        initView();
        mPresenter.getAreaDeptList();
    }

    private void initView() {
        String titleName = getArguments().getString(TITLE_NAME);
        setToolBar(mToolbar, titleName);
        mRcvAreaTitle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Tapping a breadcrumb entry asks the presenter for that level's list, and the answer
        // arrives through toSpecifiedDept.
        mTitleAdapter = new SingleRecycleAdapter<DeptPair>(mContext, R.layout.item_filter_area_title) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final DeptPair item) {
                viewHolder.getTextView(R.id.text1).setText(item.getName());
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getSpecifiedDeptList(item);
                    }
                });
            }
        };
        mRcvAreaTitle.setAdapter(mTitleAdapter);

        mRcvArea.setLayoutManager(new LinearLayoutManager(mContext));
        mRcvArea.addItemDecoration(new MyDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        mAreaAdapter = new AreaAdapter(mContext);
        mRcvArea.setAdapter(mAreaAdapter);

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_finished, menu);//加载menu文件到布局
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_finished) {
            // The id defaults to 0 when it is empty or not numeric, and a parse failure is only
            // logged. For example, "12" becomes 12L, while "abc" leaves 0L.
            Long deptId = 0L;
            CheckableItem<DeptBean> deptBean = null;
            // The first checked row wins; the click handlers in AreaAdapter keep at most one row
            // checked.
            for (CheckableItem<DeptBean> bean : mAreaAdapter.getItems()) {
                if (bean.getChecked()) {
                    deptBean = bean;
                    break;
                }
            }
            // With nothing checked, the method shows a toast and returns true, so the screen stays
            // open.
            if (deptBean == null) {
                showToast("请选择地区");
                return true;
            }

            String deptIdStr = deptBean.getItem().getId();
            if (!StringUtils.isEmpty(deptIdStr)) {
                try {
                    deptId = Long.parseLong(deptIdStr);
                } catch (NumberFormatException e) {
                    Logger.e(AreaDeptFilterActivity.class.getSimpleName(), e.getMessage());
                }
            }

            String deptName = deptBean.getItem().getText();
            Intent intent = new Intent();
            // The id is stored as a Long extra, so the caller must read it as a long.
            intent.putExtra(AreaDeptFilterActivity.RESULT_DEPT_ID, deptId);
            intent.putExtra(AreaDeptFilterActivity.RESULT_DEPT_NAME, deptName);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setListContent(List<DeptBean> list) {
        // The root level has no breadcrumb, so the bar is hidden.
        mRcvAreaTitle.setVisibility(View.GONE);
        mAreaAdapter.setCheckableData(list);
    }

    @Override
    public void toLowerAreaDept(DeptPair deptPair, List<DeptBean> list) {
        mRcvAreaTitle.setVisibility(View.VISIBLE);
        // The entered level is appended to the breadcrumb, and the new rows all start unchecked.
        mTitleAdapter.addData(Collections.singletonList(deptPair));
        mAreaAdapter.setCheckableData(list);
    }

    @Override
    public void toSpecifiedDept(DeptPair deptPair, List<DeptBean> list) {
        // Entries are removed from the end until one with the same id is reached, and that entry
        // stays last. For example, with breadcrumb [A, B, C], tapping B removes C and leaves [A,
        // B]. If no id matches, every entry is removed and the bar is hidden.
        for (int i = mTitleAdapter.getItemCount() - 1; i >= 0; i--) {
            DeptPair item = mTitleAdapter.getItems().get(i);
            if (deptPair.getId().equals(item.getId())) {
                break;
            }
            mTitleAdapter.getItems().remove(i);
        }
        mTitleAdapter.notifyDataSetChanged();
        if (mTitleAdapter.getItemCount() == 0) {
            mRcvAreaTitle.setVisibility(View.GONE);
        } else {
            mRcvAreaTitle.setVisibility(View.VISIBLE);
        }
        mAreaAdapter.setCheckableData(list);
    }

    @Override
    public void toUpperAreaDept(List<DeptBean> list) {
        // This expects at least one breadcrumb entry, since an empty list would give index -1
        // here.
        mTitleAdapter.getItems().remove(mTitleAdapter.getItemCount() - 1);
        mTitleAdapter.notifyDataSetChanged();
        if (mTitleAdapter.getItemCount() == 0) {
            mRcvAreaTitle.setVisibility(View.GONE);
        } else {
            mRcvAreaTitle.setVisibility(View.VISIBLE);
        }
        mAreaAdapter.setCheckableData(list);
    }


    @Override
    public boolean handleBackPressed() {
        // The presenter's answer decides whether the activity closes: false lets the default back
        // or up behaviour run.
        return mPresenter.getUpperAreaDeptList();
    }

    /**
     * Wraps each DeptBean in a CheckableItem; single selection is kept by the click listeners, not
     * by the adapter itself.
     */
    private class AreaAdapter extends SingleRecycleAdapter<CheckableItem<DeptBean>> {
        AreaAdapter(Context context) {
            super(context, R.layout.item_filter_area);
        }

        @Override
        public void bindData(BaseRecycleViewHolder baseHolder, final CheckableItem<DeptBean> item) {
            baseHolder.getTextView(R.id.tv_area_name).setText(item.getItem().getText());
            CheckBox checkBox = (CheckBox) baseHolder.getView(R.id.ckbx_area);
            checkBox.setChecked(item.getChecked());
            // The arrow shows only for departments that have children.
            if (ListUtils.isEmpty(item.getItem().getChildren())) {
                //没有下级时隐藏箭头
                baseHolder.getImageView(R.id.iv_area_more).setVisibility(View.GONE);
            } else {
                baseHolder.getImageView(R.id.iv_area_more).setVisibility(View.VISIBLE);
            }
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking a box first clears every row, so at most one stays checked; tapping
                    // a checked box unchecks it. A checkbox tap only toggles and never navigates.
                    if (!item.getChecked()) {
                        for (int i = 0; i < mAreaAdapter.getItemCount(); i++) {
                            mAreaAdapter.getItems().get(i).setChecked(false);
                        }
                        item.setChecked(true);
                    } else {
                        item.setChecked(false);
                    }
                    mAreaAdapter.notifyDataSetChanged();
                }
            });
            baseHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row tap toggles the check the same way, then asks for the lower level, and
                    // the boolean result is ignored. If the presenter moves down, setCheckableData
                    // replaces the rows and this check is lost; it survives only when the level
                    // does not change.
                    if (!item.getChecked()) {
                        for (int i = 0; i < mAreaAdapter.getItemCount(); i++) {
                            mAreaAdapter.getItems().get(i).setChecked(false);
                        }
                        item.setChecked(true);
                    } else {
                        item.setChecked(false);
                    }
                    mAreaAdapter.notifyDataSetChanged();
                    mPresenter.getLowerAreaDeptList(item.getItem());
                }
            });
        }

        /**
         * Every call builds fresh unchecked wrappers, so a selection never carries across levels.
         */
        public void setCheckableData(List<DeptBean> list){
            List<CheckableItem<DeptBean>> items = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                items.add(new CheckableItem<>(list.get(i), false));
            }
            super.setData(items);
        }
    }

}
