/*
 * Drives the search page: it sets up two flow-laid lists, picks the input hint from the stored
 * history tag, and asks the presenter for hot keywords and history. The presenter answers through
 * showHotKeyWord, showSearchHistory and onSearchResult, and the last of these opens the result
 * activity. The IME search key sends the typed text to the presenter. Tapping a history entry
 * skips the presenter and opens the results for that entry directly. History is loaded again on
 * every visible resume.
 */
package com.velderen.soft.vlearn.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.widget.recycle.FlowLayoutManager;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.model.user.SearchHistoryDB;
import com.velderen.soft.vlearn.ui.knowledge.search.KnowledgeSearchResultActivity;

import java.util.List;

/**
 * 全局搜索页面
 */
public class SearchFragment extends MVPFragment<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.rcv_hot_search)
    RecyclerView mRcvHotSearch;
    @BindView(R.id.rcv_history_search)
    RecyclerView mRcvHistorySearch;
    @BindView(R.id.iv_search_clear_input)
    ImageView mIvSearchClearInput;
    @BindView(R.id.tv_search_cancle)
    TextView mTvSearchCancle;
    @BindView(R.id.et_search_content)
    EditText mEtSearchContent;

    private SearchItemAdapter mHotKeyWordAdapter;
    private SearchItemAdapter mSearchHistoryAdapter;

    /**
     * Both the clear icon and the cancel text are routed here by Butter Knife. Cancel hides the
     * soft keyboard before going back, so the keyboard does not stay open over the previous
     * screen.
     */
    @OnClick({R.id.iv_search_clear_input, R.id.tv_search_cancle})
    public void handleClickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_search_clear_input:
                mEtSearchContent.setText("");
                break;

            case R.id.tv_search_cancle:
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                mActivity.onBackPressed();
                break;

            default:
                break;
        }
    }

    @OnEditorAction(R.id.et_search_content)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The method returns true only for the search action with non-empty text, which marks the
        // action as handled. An empty box returns false, so no search starts and the editor's
        // default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchKey = v.getText().toString();
            if (TextUtils.isEmpty(searchKey)) {
                return false;
            }

            mPresenter.searchKnowLedge(searchKey);
            return true;
        }
        return false;
    }


    public static SearchFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * putInt unboxes both Integer arguments, so a null libId or stuId throws NullPointerException
     * here.
     */
    public static SearchFragment newInstance(Integer libId, Integer stuId) {
        Bundle bundle = new Bundle();
        SearchFragment fragment = new SearchFragment();
        bundle.putInt("libId", libId);
        bundle.putInt("stuId", stuId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initEventAndData() {
        initView();

        // A tag of "history_k" or "history_k_des" picks the hint, and any other tag keeps the hint
        // from the layout. A switch on a String throws if getHistorySp returns null.
        String saveTag = SearchHistoryDB.getSearchHistoryDB().getHistorySp();
        switch (saveTag) {
            case "history_k":
                mEtSearchContent.setHint("请输入知识库关键字");
                break;

            case "history_k_des":
                mEtSearchContent.setHint("请输入知识文档关键字");
                break;

            default:
                break;
        }

        // These calls come after initView because the show callbacks write into the adapters that
        // initView creates.
        mPresenter.getHotKeyWord();
        mPresenter.getSearchHistory();
    }

    private void initView() {
        FlowLayoutManager hotFlowLayoutManager = new FlowLayoutManager();
        mRcvHotSearch.setLayoutManager(hotFlowLayoutManager);
        mHotKeyWordAdapter = new SearchItemAdapter(mContext, new SearchItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecycleViewHolder viewHolder, String item) {
                // 热搜点击事件
            }
        });
        mRcvHotSearch.setAdapter(mHotKeyWordAdapter);

        FlowLayoutManager historyFlowLayoutManager = new FlowLayoutManager();
        mRcvHistorySearch.setLayoutManager(historyFlowLayoutManager);
        // A tapped history entry fills the box, moves the cursor to its end and opens the result
        // screen with that text.
        mSearchHistoryAdapter = new SearchItemAdapter(mContext, new SearchItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecycleViewHolder viewHolder, String item) {
                if (item != null) {
                    mEtSearchContent.setText(item);
                    mEtSearchContent.setSelection(item.length());
                    startActivity(KnowledgeSearchResultActivity.getIntent(mContext, item));
                } else {
                    mEtSearchContent.setText("");
                }
            }
        });
        mRcvHistorySearch.setAdapter(mSearchHistoryAdapter);
    }

    @Override
    public void showHotKeyWord(List<String> list) {
        // A list that ListUtils reports as empty returns early, so the adapter keeps whatever it
        // already shows.
        if (ListUtils.isEmpty(list)) {
            return;
        }

        mHotKeyWordAdapter.setData(list);
    }

    @Override
    public void showSearchHistory(List<String> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }

        mSearchHistoryAdapter.setData(list);
    }

    @Override
    public void onSearchResult(String keyWord) {
        startActivity(KnowledgeSearchResultActivity.getIntent(mContext, keyWord));
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is reloaded on each resume while the fragment is visible, for example after
        // returning from a result screen. A NullPointerException from the reload is logged rather
        // than crashing the page.
        if (getUserVisibleHint()) {
            try {
                mPresenter.getSearchHistory();
            } catch (NullPointerException e) {
                Logger.d(getClass().getSimpleName(), "刷新数据出现异常");
            }
        }
    }
}
