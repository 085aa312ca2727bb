/*
 * Fetches labels for the id in its arguments through KnowledgeApi. It lists them with an extra
 * first entry and returns the tapped label's attr id as the hosting activity's result.
 * mDataFromWeb keeps the fetched list, so a keyboard search filters it locally and
 * case-insensitively on an AsyncTask, with no new request. Focusing the search box shows a shade
 * and hides the hint. Tapping the shade or submitting a search clears focus and hides the
 * keyboard, and losing focus empties the text.
 */
package com.velderen.soft.vlearn.ui.knowledge.search_by_label;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.api.knowledge.LabelBean;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.base.http.LoadingHttpSubscribe;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.ViewUtils;
import com.velderen.soft.vlearn.common.widget.recycle.MyDividerItemDecoration;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class SearchByLabelFragment extends SimpleFragment {
    private static final String ID = "ID";
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.tv_search_hint)
    TextView mTvSearchHint;
    @BindView(R.id.rcv_label)
    RecyclerView mRcvLabel;
    @BindView(R.id.v_search_shade)
    View mVSearchShade;
    @BindView(R.id.iv_main_title)
    ImageView mIvMainTitle;
    @BindView(R.id.tv_main_title)
    TextView mTvMainTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;
    @BindView(R.id.empty_page)
    LinearLayout mEmptyPage;
    /**
     * Last successful server list, which searchLabel filters instead of the rows on screen.
     * showData inserts the extra entry into the list it is given, so after the first display this
     * list holds that entry too and searches can match it.
     */
    List<LabelBean> mDataFromWeb;
    SingleRecycleAdapter<LabelBean> mLabelAdapter;

    /**
     * Filled by the injector during initInject, which must run before getLabelList.
     */
    @Inject
    public KnowledgeApi mApi;
    /**
     * putLong unboxes id, so passing null throws here.
     */
    public static SearchByLabelFragment newInstance(Long id) {

        Bundle args = new Bundle();
        args.putLong(ID, id);
        SearchByLabelFragment fragment = new SearchByLabelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge_search_label;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "筛选");
        // Each row shows the label name. A tap returns the row's attr id with RESULT_OK and closes
        // the activity, so the extra first entry returns a null id.
        mLabelAdapter = new SingleRecycleAdapter<LabelBean>(mContext, R.layout.item_simple_text1) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final LabelBean item) {
                viewHolder.getTextView(R.id.text).setText(item.getAttr_name());
                viewHolder.itemView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.putExtra(SearchByLabelActivity.RESULT_ATTR_ID, item.getAttr_id());
                                mActivity.setResult(Activity.RESULT_OK, intent);
                                mActivity.finish();
                            }
                        }
                );
            }
        };
        mRcvLabel.setLayoutManager(new LinearLayoutManager(mContext));
        mRcvLabel.addItemDecoration(new MyDividerItemDecoration(mContext));
        mRcvLabel.setAdapter(mLabelAdapter);
        // The list stays empty until this request succeeds.
        getLabelList();
    }
    @OnEditorAction(R.id.edit_search)
    public boolean onSearch(TextView v , int actionId, KeyEvent event) {
        // Only the keyboard search action runs a search. Every other action is still reported as
        // handled, because the method always returns true.
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            String content = v.getText().toString();
            searchLabel(content);
            mEditSearch.clearFocus();
            ViewUtils.hideInput(mActivity);
        }
        return true;
    }
    @OnTextChanged(R.id.edit_search)
    public void onSearchContentChange(CharSequence text) {
    }
    @OnFocusChange(R.id.edit_search)
    public void onSearchLisenter(boolean hasFocus) {
        // The shade covers the list while the user types. Clearing the text on focus loss means
        // each search starts from an empty box.
        if(hasFocus) {
            mVSearchShade.setVisibility(View.VISIBLE);
            mTvSearchHint.setVisibility(View.GONE);
        }else {
            mVSearchShade.setVisibility(View.GONE);
            mTvSearchHint.setVisibility(View.VISIBLE);
            mEditSearch.setText("");
        }
    }
    @OnClick(R.id.v_search_shade)
    public void onShadeClick() {
        mEditSearch.clearFocus();
        ViewUtils.hideInput(mActivity);
    }
    private void getLabelList() {
        Long id = getArguments().getLong(ID);
        // Threading comes from RxUtil's scheduler helper, and the subscription is kept through
        // addSubscription.
        Subscription sb = mApi.getLabelList(id, 2)
                .compose(RxUtil.<HttpResult<List<LabelBean>>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<List<LabelBean>>>(this){
                    @Override
                    public void onSucceed(HttpResult<List<LabelBean>> response) {

                        // An unsuccessful response is sent to onFailed with the server message, so
                        // both failure paths end in a toast.
                        if(!response.getSuccess()) {
                            onFailed(new Throwable(response.getMsg()));
                        }else {
                            mDataFromWeb = response.getResult();
                            showData(mDataFromWeb);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
        addSubscription(sb);
    }

    private void showData(List<LabelBean> list) {
        // Also reached with null from searchLabel when nothing was loaded. It clears the adapter
        // and swaps the list for the empty page.
        if(ListUtils.isEmpty(list)) {
            mLabelAdapter.getItems().clear();
            mLabelAdapter.notifyDataSetChanged();
            mRcvLabel.setVisibility(View.GONE);
            mEmptyPage.setVisibility(View.VISIBLE);
            showToast("搜索无结果");
        }else {
            mEmptyPage.setVisibility(View.GONE);
            mRcvLabel.setVisibility(View.VISIBLE);
            // Adds an entry with a null attr id to the front of the given list itself. For
            // example, a server list [A, B] becomes [extra, A, B]. A filtered list gets the same
            // entry on top.
            LabelBean showAllLab = new LabelBean();
            showAllLab.setAttr_id(null);
            showAllLab.setAttr_name("全部");
            list.add(0, showAllLab);
            mLabelAdapter.setData(list);
        }

    }

    private void searchLabel(final String text) {
        // Filters the loaded list, not the visible rows. If nothing was loaded, it goes straight
        // to the empty state.
        List<LabelBean> list = mDataFromWeb;
        if(ListUtils.isEmpty(list)) {
            showData(null);
        }else {
            new AsyncTask<Void, Void, List<LabelBean>>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // The loading dialog stays up for the whole filter run and is dismissed after
                    // showData.
                    showLoadingDialog(null);
                }

                @Override
                protected void onPostExecute(List<LabelBean> list) {
                    super.onPostExecute(list);
                    showData(list);
                    dismissLoadingDialog();
                }

                @Override
                protected List<LabelBean> doInBackground(Void... voids) {
                    // Runs off the main thread and reads mDataFromWeb directly.
                    List<LabelBean> dataFiltered = new ArrayList<>();
                    for(int i =  0; i < mDataFromWeb.size(); i++) {
                        // Case-insensitive substring match. For example, the text "ab" matches the
                        // name "Tab" once both are upper-cased. An empty text matches every label.
                        if(mDataFromWeb.get(i).getAttr_name().toUpperCase().contains(text.toUpperCase())) {
                            dataFiltered.add(mDataFromWeb.get(i));
                        }
                    }
                    return dataFiltered;
                }

            }.execute();

        }

    }


}
