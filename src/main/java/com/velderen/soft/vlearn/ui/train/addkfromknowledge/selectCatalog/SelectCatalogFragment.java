/*
 * Lists the catalog entries of one library so the user can pick one, then returns the pick to the
 * calling activity. The library item arrives as a serialized argument. initEventAndData builds
 * both lists, reads the item and asks the presenter to load the entries, which come back through
 * showAllListContent. Tapping an entry title packs a result intent and closes the activity.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.selectCatalog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.AddCatalogActivity;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromcatalog.CatalogItem;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile.CatalogFileItem;

import java.util.List;

public class SelectCatalogFragment extends MVPFragment<SelectCatalogPresenter> implements SelectCatalogContract.View {

    public static final String TAG = SelectCatalogFragment.class.getSimpleName();
    /**
     * Bundle key shared by newInstance and initEventAndData for the library item; both must use
     * the same key or the item reads back as null.
     */
    private static final String LIB_RESULT = "ID";

    @BindView(R.id.tv_add_file_search)
    EditText mTvAddFileSearch;
    @BindView(R.id.tv_close_search)
    TextView mTvCloseSearch;
    @BindView(R.id.rcv_add_file_catalog)
    RecyclerView mRcvSelectCatalog;
    @BindView(R.id.rcv_search_keyword)
    RecyclerView mRcvSearchKeyword;    //搜索框弹出rv
    @BindView(R.id.lly_search_shade)
    LinearLayout mLlySearchShade;   //搜索弹出阴影部分

    /**
     * Holds the selectable catalog entries; filled only by showAllListContent.
     */
    SingleRecycleAdapter<CatalogFileItem> mResultAdapter;
    SingleRecycleAdapter<CatalogFileItem> mSearchAdapter;

    /**
     * Library the entries belong to, sent back with every selection result; it stays null when the
     * argument was missing, and then no entries are loaded.
     */
    private CatalogItem mLibItem;


    /**
     * Stores the library item with putSerializable, so CatalogItem must be Serializable; keeping
     * it in the arguments rather than a constructor lets a re-created fragment read it again.
     */
    public static SelectCatalogFragment newInstance(CatalogItem result) {
        Bundle args = new Bundle();
        args.putSerializable(LIB_RESULT, result);
        SelectCatalogFragment fragment = new SelectCatalogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_catalog;
    }

    @Override
    protected void initEventAndData() {
        // initView runs first so the result adapter exists before any presenter reply reaches
        // showAllListContent.
        initView();
        mLibItem = (CatalogItem) getArguments().getSerializable(LIB_RESULT);
        // Without a library item there is no id to query, so a toast is shown and the list stays
        // empty.
        if (mLibItem != null) {
            mPresenter.getAllListContent(mLibItem.getId());
        } else {
            showToast("获取分类失败");
        }
    }

    private void initView() {
        //设置搜索框跟加载框
        mRcvSearchKeyword.setLayoutManager(new LinearLayoutManager(mContext));
        mSearchAdapter = new SingleRecycleAdapter<CatalogFileItem>(mContext, R.layout.item_search_add_catalog) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final CatalogFileItem item) {
                viewHolder.getTextView(R.id.tv_search_file_name).setText(item.getTitle());
                viewHolder.getTextView(R.id.tv_search_file_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        mRcvSearchKeyword.setAdapter(mSearchAdapter);
        //设置目录选择
        mRcvSelectCatalog.setLayoutManager(new LinearLayoutManager(mContext));
        mResultAdapter = new SingleRecycleAdapter<CatalogFileItem>(mContext, R.layout.item_add_catalog) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final CatalogFileItem item) {
                viewHolder.getTextView(R.id.tv_add_catalog_title).setText(item.getTitle());
                viewHolder.getTextView(R.id.tv_add_catalog_title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Result extras are the chosen entry under select_catalog_result and the
                        // library under select_lib_result, plus file_path only when the host is
                        // AddCatalogActivity; the caller must read these same keys.
                        Intent intent = new Intent();
                        intent.putExtra("select_catalog_result", item);
                        intent.putExtra("select_lib_result", mLibItem);
                        if (mActivity instanceof AddCatalogActivity) {
                            // The cast to Parcelable selects the Parcelable overload of putExtra.
                            intent.putExtra("file_path", (Parcelable) ((AddCatalogActivity) mActivity).mFileData);
                        }
                        // RESULT_OK is set before finish so the caller receives this intent as the
                        // result.
                        mActivity.setResult(Activity.RESULT_OK, intent);
                        mActivity.finish();
                    }
                });
            }
        };

        mRcvSelectCatalog.setAdapter(mResultAdapter);
    }


    @Override
    public void showAllListContent(List<CatalogFileItem> itemList) {
        // Hands the presenter's loaded list to the result adapter; called from the presenter's
        // success callback.
        mResultAdapter.setData(itemList);
    }
}
