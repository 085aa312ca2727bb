/*
 * Shows the file catalog of one library as an expandable list, lets the user tick files directly
 * or find them by title search, and returns the ticked files to the calling activity. On start it
 * sets up the views, then asks the presenter for the catalog using the id stored in its arguments;
 * showData fills the catalog list and expands the groups that hold chosen files. mResult, taken
 * from the launching intent, records the chosen files: the adapter reads it to draw checks,
 * onSelect and search clicks change it, and the menu item shows its size and returns it.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.ViewUtils;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 导入知识包文件列表二级目录
 */

public class AddFileFragment extends MVPFragment<AddFilePresenter> implements AddFileContract.View, AddFileExpandAdapter.OnSelectListener {

    private static final String LIB_ID = "ID";
    public static final String TAG = AddFileFragment.class.getSimpleName();
    /**
     * Extra key under which the chosen files are put in the result intent.
     */
    public static final String KNOWLEDGE_FILE = "KNOWLEDGE_FILE";
    @BindView(R.id.tv_add_file_search)
    EditText mEditAddFileSearch;
    @BindView(R.id.rcv_add_file_catalog)
    ExpandableListView mLvAddFileCatalog;
    @BindView(R.id.lly_search_shade)
    LinearLayout mViewSearchShade;
    @BindView(R.id.rcv_search_keyword)
    RecyclerView mLvSearch;
    @BindView(R.id.tv_close_search)
    TextView mTvCloseSearch;
    @BindView(R.id.layout_empty)
    LinearLayout mEmptyLayout;

    List<CatalogFileItem> mList;
    /**
     * Chosen files, the same list the adapter reads; the launching intent must supply it, since
     * the adapter, onSelect and showMenuItem use it with no null check.
     */
    List<CatalogFileItem.FileDetailItem> mResult;
    AddFileExpandAdapter mAdapter;

    /**
     * Search results, refilled on every text change from file titles across all groups.
     */
    SingleRecycleAdapter<CatalogFileItem.FileDetailItem> mSearchAdapter;
    List<CatalogFileItem.FileDetailItem> mSearchList;

    Long id;
    private static final int MENU_ID = 17;
    MenuItem mItem;


    /**
     * Stores the library id in the arguments bundle, which the system keeps when the fragment is
     * recreated; initEventAndData reads it back.
     */
    public static AddFileFragment newInstance(Long id) {
        Bundle args = new Bundle();
        args.putLong(LIB_ID,id);
        AddFileFragment fragment = new AddFileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_file_catalog;
    }

    @Override
    protected void initEventAndData() {
        // Views and adapters are set up before the request, so showData has a list and adapter to
        // fill.
        initView();
        initSearchView();
        showDataWithKeyWord();
        id = getArguments().getLong(LIB_ID);
        mPresenter.getFileList(id);
    }

    private void initSearchView() {
        mSearchList = new ArrayList<>();
        mSearchAdapter = new SingleRecycleAdapter<CatalogFileItem.FileDetailItem>(mContext, R.layout.item_search_add_catalog) {

            // A result row shows a marker when its file is already checked. Clicking adds the file
            // to mResult if absent, redraws the catalog, closes the search and expands the
            // matching groups; the catalog then draws it checked because getChildView finds it in
            // the shared list.
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final CatalogFileItem.FileDetailItem item) {
                ((TextView) viewHolder.getView(R.id.tv_search_file_name)).setText(item.getTitle());
                viewHolder.getView(R.id.tv_is_file_select).setVisibility(item.isCheck ? View.VISIBLE : View.GONE);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!mResult.contains(item)) {
                            mResult.add(item);
                        }
                        mAdapter.notifyDataSetChanged();
                        onShadeClick();
                        showExpandFromResult();
                    }
                });
            }
        };
        mLvSearch.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mLvSearch.setAdapter(mSearchAdapter);
    }

    /**
     * Expands each group for which CatalogFileItem.contains accepts the chosen list; groups that
     * do not match are left as they are, not collapsed.
     */
    public void showExpandFromResult() {
        for (int i = 0; i < mList.size(); i++) {
            CatalogFileItem catalog = mList.get(i);
            if (catalog.contains(mResult)) {
                mLvAddFileCatalog.expandGroup(i);
            }
        }
    }

    private void initView() {
        // The adapter receives this same list, so items added here show as checked after the next
        // redraw.
        mResult = (List<CatalogFileItem.FileDetailItem>) mActivity.getIntent().getSerializableExtra("FILE_LISE");
        mList = new ArrayList<>();
        mAdapter = new AddFileExpandAdapter(mContext, mList,mResult);
        mLvAddFileCatalog.setAdapter(mAdapter);
        mLvAddFileCatalog.setOnChildClickListener(mAdapter);
        mAdapter.setOnSelectListener(this);
    }

    @OnFocusChange(R.id.tv_add_file_search)
    public void onSearchFocusListener(boolean hasFocus) {
        // On focus the shade lays the search results over the catalog; on losing focus the text is
        // cleared, which through the watcher empties the results, and the count in the menu title
        // is refreshed.
        mViewSearchShade.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        if (!hasFocus){
            mTvCloseSearch.setVisibility(View.GONE);
            mEditAddFileSearch.setText("");
            showMenuItem();
        }
    }

    @OnClick(R.id.lly_search_shade)
    public void onShadeClick() {
        // Dropping focus calls onSearchFocusListener(false), which hides the shade and resets the
        // search.
        mEditAddFileSearch.clearFocus();
        ViewUtils.hideInput(mActivity);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The item is added with an empty title that showMenuItem fills in, so mItem must exist
        // before showMenuItem is first called.
        mItem = menu.add(Menu.NONE, MENU_ID, Menu.NONE, "");
        mItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        showMenuItem();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ID) {
            // With nothing chosen, a toast is shown and the screen stays open.
            if(mResult.size() == 0){
                showToast("未选择文件！");
                return super.onOptionsItemSelected(item);
            }
            Intent intent = new Intent();
            intent.putExtra(KNOWLEDGE_FILE,(Serializable)mResult);
            getActivity().setResult(Activity.RESULT_OK,intent);
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onSelect(int groupPosition, int childPosition, boolean isCheck) {
        // A check appends the file to mResult; an uncheck removes the first equal entry, if any;
        // either way the menu count is refreshed.
        if(isCheck){
            mResult.add(mList.get(groupPosition).getData().get(childPosition));
        }else{
            CatalogFileItem.FileDetailItem item = mList.get(groupPosition).getData().get(childPosition);
            if(mResult.contains(item)){
                mResult.remove(mList.get(groupPosition).getData().get(childPosition));
            }
        }
        showMenuItem();
    }

    public void showMenuItem() {
        // For example, three chosen files give the title 完成(3), and none gives plain 完成.
        if(mResult.size() == 0){
            mItem.setTitle("完成");
        }else {
            mItem.setTitle("完成" + "(" + mResult.size() + ")");
        }
    }

    @Override
    public void showData(List<CatalogFileItem> data) {
        // An empty or missing result leaves the previous list and the empty layout as they were.
        if (!ListUtils.isEmpty(data)) {
            mEmptyLayout.setVisibility(View.GONE);
            mList.clear();
            mList.addAll(data);
            mAdapter.notifyDataSetChanged();
            showExpandFromResult();
        }
    }

    public void showDataWithKeyWord() {
        mEditAddFileSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Matching is a case-sensitive substring test on each file title; empty text
                // leaves the results empty and does not touch the close button.
                mSearchList.clear();
                if (!TextUtils.isEmpty(charSequence)) {
                    mTvCloseSearch.setVisibility(View.VISIBLE);
                    for (CatalogFileItem item : mList) {
                        for (CatalogFileItem.FileDetailItem file : item.getData()) {
                            if (file.getTitle().contains(charSequence.toString())) {
                                mSearchList.add(file);
                            }
                        }
                    }
                }
                mSearchAdapter.setData(mSearchList);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick(R.id.tv_close_search)
    public void closeSearch() {
        onShadeClick();
    }
}
