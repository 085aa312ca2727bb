/*
 * Shows a paged, pull-to-refresh list of catalog items and a search overlay over it, backed by
 * AddcatalogPresenter. Startup builds both lists and then asks for the first page. Paging events
 * go to getCatalogList, and typing or the keyboard search key goes to getCatalogListByKeyWord. The
 * presenter answers through showCatalogList and showSearchData. Tapping a row in either list calls
 * jumpToNext, which hands the item to the hosting AddCatalogActivity. Focus on the search box
 * drives the overlay's visibility, and losing focus also clears the typed text.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromcatalog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.MVPListFragment;
import com.velderen.soft.vlearn.common.utils.ViewUtils;
import com.velderen.soft.vlearn.common.widget.recycle.MyDividerItemDecoration;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.AddCatalogActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建目的 : 从课程目录，添加知识点
 */


public class AddCatalogFragment extends MVPListFragment<AddcatalogPresenter> implements AddCatalogContract.View {

    public static final String TAG = AddCatalogFragment.class.getSimpleName();

    @BindView(R.id.edit_search)
    EditText mEditAddCatalogSearch;

    @BindView(R.id.tv_search_hint)
    TextView mTvSearchHint;

    @BindView(R.id.lv_add_catalog)
    SwipeRecyclerView mLvAddCatalog;

    @BindView(R.id.lly_search_shade)
    LinearLayout mViewSearchShade;

    @BindView(R.id.tv_close_search)
    TextView mTvCloseSearch;

    /**
     * Adapter for the main paged list; showCatalogList either replaces or extends its rows.
     */
    SingleRecycleAdapter<CatalogItem> mAdapter;
    List<CatalogItem> mList;


    @BindView(R.id.rcv_search_keyword)
    RecyclerView mLvSearchKeyword;

    /**
     * Adapter for the keyword results in the search overlay; it is filled only by showSearchData
     * and emptied when the search text becomes empty.
     */
    SingleRecycleAdapter<CatalogItem> mSearchAdapter;


    public static AddCatalogFragment newInstance() {

        // The argument bundle is empty, so the fragment needs no arguments to start.
        Bundle args = new Bundle();
        AddCatalogFragment fragment = new AddCatalogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject( this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_catalog;
    }

    @Override
    protected void initEventAndData() {
        // Both adapters must exist before the first load, because showCatalogList writes into
        // mAdapter when the page arrives.
        initView();
        initSearchView();

        // Passing true asks for the first page and replaces any rows already shown.
        mPresenter.getCatalogList(true);
    }

    private void initSearchView() {

        // Search rows show only the title, and a tap leads to the same jumpToNext path as rows in
        // the main list.
        mSearchAdapter = new SingleRecycleAdapter<CatalogItem>(mContext, R.layout.item_search_add_catalog) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final CatalogItem item) {

                TextView title = (TextView) viewHolder.getView(R.id.tv_search_file_name);
                title.setText(item.getTitle());

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        jumpToNext(item);

                    }
                });


            }
        };

        mLvSearchKeyword.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));

        mLvSearchKeyword.setAdapter(mSearchAdapter);

    }

    private void initView() {

        mList = new ArrayList<>();

        mAdapter = new SingleRecycleAdapter<CatalogItem>(mContext, R.layout.item_add_catalog) {

            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final CatalogItem item) {

                TextView title = (TextView) viewHolder.getView(R.id.tv_add_catalog_title);
                title.setText(item.getTitle());

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        jumpToNext(item);

                    }
                });
            }

        };
        mLvAddCatalog.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));

        mLvAddCatalog.getRecyclerView().addItemDecoration(new MyDividerItemDecoration(mContext));

        mLvAddCatalog.setAdapter(mAdapter);

        // Pull-to-refresh reloads from the first page with replace semantics; load-more fetches
        // the next page and appends, because isRefresh is false.
        mLvAddCatalog.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getCatalogList(true);

            }

            @Override
            public void onLoadMore() {
                mPresenter.getCatalogList(false);
            }
        });

        // Registers the swipe list with the base list fragment, which the presenter relies on
        // through getNextPage and getPageSize.
        bindSwipeRecycleView(mLvAddCatalog);

        mEditAddCatalogSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean isKeyboardAction = false;

                // On the keyboard search key, the current text is sent as the keyword and the box
                // is then cleared. Clearing fires the text watcher with empty text, which empties
                // the search list, so the rows shown afterwards come from this request's
                // showSearchData.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.getCatalogListByKeyWord(mEditAddCatalogSearch.getText().toString());

                    mEditAddCatalogSearch.setText("");

                    isKeyboardAction = true;

                }
                // Returning true consumes the search action; returning false for other actions
                // leaves them to the default handling.
                return isKeyboardAction;
            }
        });

        mEditAddCatalogSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Each change that leaves non-empty text sends a new keyword request, so typing
                // "abc" sends "a", "ab" and "abc" in turn.
                if (!TextUtils.isEmpty(s)) {
                    mPresenter.getCatalogListByKeyWord(s.toString());
                } else {
                    // Empty text clears the search results locally without a request.
                    mSearchAdapter.getItems().clear();
                    mSearchAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * 跳转到下一个页面（由 {@link AddCatalogActivity} 切换）
     */
    public void jumpToNext(CatalogItem item) {
        // Navigation works only when the host is AddCatalogActivity; under any other host the tap
        // just shows an error toast.
        if (mActivity instanceof AddCatalogActivity) {
            ((AddCatalogActivity) mActivity).replace(item);
        } else {
            showToast("出现了一些错误");
        }
    }

    @OnFocusChange(R.id.edit_search)
    public void onSearchLisenter(boolean hasFocus) {
        // Gaining focus shows the shade and the close button and hides the hint. Losing focus
        // reverses this and clears the text, which through the text watcher also empties the
        // search results.
        if (hasFocus) {
            mViewSearchShade.setVisibility(View.VISIBLE);
            mTvCloseSearch.setVisibility(View.VISIBLE);
            mTvSearchHint.setVisibility(View.GONE);
        } else {
            mViewSearchShade.setVisibility(View.GONE);
            mTvSearchHint.setVisibility(View.VISIBLE);
            mTvCloseSearch.setVisibility(View.GONE);
            mEditAddCatalogSearch.setText("");
        }
    }

    @OnClick(R.id.lly_search_shade)
    public void onShadeClick() {
        // Clearing focus leads to the hasFocus false branch of onSearchLisenter, which closes the
        // overlay; the soft keyboard is hidden separately.
        mEditAddCatalogSearch.clearFocus();
        ViewUtils.hideInput(mActivity);
    }


    @Override
    public void showCatalogList(List<CatalogItem> data, boolean isRefresh) {
        // A refresh replaces all rows, while a later page is appended after the existing ones.
        if (isRefresh) {
            mAdapter.setData(data);
        } else {
            mAdapter.addData(data);
        }
    }

    @Override
    public void showSearchData(List<CatalogItem> data) {
        // Search results always replace the previous results and are never appended.
        mSearchAdapter.setData(data);
    }

    @OnClick(R.id.tv_close_search)
    public void closeSearch() {
        // Shares the shade-tap path, so both controls close the overlay the same way.
        onShadeClick();
    }
}
