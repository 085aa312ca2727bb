/*
 * Lets the user type a place name, shows suggestions from Baidu's SuggestionSearch, and returns
 * the chosen place to the calling activity. initEventAndData creates the search client, its result
 * listener and the list adapter. Each text change sends a suggestion request scoped to the city
 * keyword from the arguments, and the listener turns the results into LocationInfo rows. Tapping a
 * row fills the text box and records that row as the selection, which later text edits clear
 * again. The keyboard search key and the confirm menu item both finish the activity; they return
 * RESULT_OK with the selection only when the text is not empty, and onDestroyView releases the
 * search client.
 */
package com.velderen.soft.vlearn.ui.map.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.map.LocationInfo;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.widget.recycle.MyDividerItemDecoration;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchFragment extends SimpleFragment {
    //传到LocationSearchFragment的参数key
    private static final String KEYWORD = "keyWord_location";

    //返回搜索结果的key
    public static final String SEARCH_RESULT = "search_result";

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    private String mKeyWord;  //关键字（此处为城市）

    /**
     * Created in initEventAndData and destroyed in onDestroyView, so text changes must arrive only
     * after initEventAndData has run.
     */
    private SuggestionSearch mSuggestionSearch = null;

    private OnGetSuggestionResult mSugguestListener;
    private SingleRecycleAdapter<LocationInfo> mSearchResultAdapter;

    @BindView(R.id.rcv_search_result)
    RecyclerView mRcvSearchResult;

    @BindView(R.id.et_location_search)
    EditText mEtLocationSearch;

    @BindView(R.id.lly_location_search)
    LinearLayout mLlyLocationSearch;

    /**
    *软键盘搜索键点击事件
    * */
    @OnEditorAction(R.id.et_location_search)
    public boolean onEditorAction(TextView v, int actionID, KeyEvent e) {
        // Only IME_ACTION_SEARCH is handled, and every other action falls through to return false.
        switch (actionID) {
            case EditorInfo.IME_ACTION_SEARCH:
                String addrName = v.getText().toString();
                /**
                * 用户点击软键盘搜索时，EditText内容不为空，将SelectedLocationInfo返回给调用方
                * */
                if (TextUtils.isEmpty(addrName)) {
                    mActivity.finish();
                } else {
                    Intent intent = new Intent();
                    // This sends the last suggestion row the user tapped, not the typed text. It
                    // stays null until a row is tapped, and editing the text away from that
                    // row's name clears it.
                    intent.putExtra(SEARCH_RESULT, mSelectedLocationInfo);
                    mActivity.setResult(Activity.RESULT_OK, intent);
                    mActivity.finish();
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the editor still runs its default
        // handling for the action.
        return false;
    }

    /**
     * EditText内容变化时的监听
     *
     * @param s
     * */
    @OnTextChanged(R.id.et_location_search)
    public void onSearchTextChange(CharSequence s) {
        // The selection is kept only while the text still equals the tapped row's name. For
        // example, tapping a row named A and then typing one more character drops it, and the
        // result then carries null.
        if (mSelectedLocationInfo != null && !TextUtils.equals(s, mSelectedLocationInfo.addrName)) {
            mSelectedLocationInfo = null;
        }
        // This checks the EditText rather than s. Empty text sends no request and leaves the
        // previous suggestion list on screen.
        if (!TextUtils.isEmpty(mEtLocationSearch.getText())) {
            SuggestionSearchOption option = new SuggestionSearchOption().keyword(s.toString());
            // A null keyword is replaced with an empty string before it is set as the option's
            // city.
            if (mKeyWord != null) {
                option.city(mKeyWord);
            } else {
                option.city("");
            }
            // Results arrive later through OnGetSuggestionResult, not as the return of this call.
            mSuggestionSearch.requestSuggestion(option);

        }
    }

    public static LocationSearchFragment newInstance(String city) {
        Bundle args = new Bundle();
        LocationSearchFragment fragment = new LocationSearchFragment();
        args.putString(KEYWORD, city);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location_search;
    }

    @Override
    protected void initEventAndData() {
        ((SingleFragmentActivity) mActivity).setToolBar(mToolBar, "标记位置");

        // Read here, so the fragment must be created through newInstance, or getArguments()
        // returns null.
        mKeyWord = getArguments().getString(KEYWORD);
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSugguestListener = new OnGetSuggestionResult();
        mSuggestionSearch.setOnGetSuggestionResultListener(mSugguestListener);
        // Rows use the nearby-location item layout, with the name on the first line and the
        // district on the second.
        mSearchResultAdapter = new SingleRecycleAdapter<LocationInfo>(mContext, R.layout.item_location_nearby) {
            @Override
            public void bindData(BaseRecycleViewHolder recycleViewHolder, final LocationInfo item) {
                TextView tvLocationName = recycleViewHolder.getTextView(R.id.tv_location_name);
                tvLocationName.setText(item.addrName);
                TextView tvLocationAddr = recycleViewHolder.getTextView(R.id.tv_location_addr);
                tvLocationAddr.setText(item.addrDetail);

                /**
                    * 点击补全EditText，设置返回数据为SelectedLocationInfo
                    *
                    */
                recycleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setText triggers onSearchTextChange, which clears any earlier selection
                        // whose name differs and requests suggestions for this name. The row is
                        // recorded after that.
                        mEtLocationSearch.setText(item.addrName);
                        mSelectedLocationInfo = item;
                    }
                });
            }
        };
        mRcvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        mRcvSearchResult.addItemDecoration(new MyDividerItemDecoration(mContext));
        mRcvSearchResult.setAdapter(mSearchResultAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_confirm, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same return rules as the keyboard search key: empty text closes without a result, and
        // any other text returns RESULT_OK with the recorded selection.
        if (item.getItemId() == R.id.action_confirm) {
            String addrName = mEtLocationSearch.getText().toString();
            /**
             * 用户点击确认时，EditText内容不为空，将SelectedLocationInfo返回给调用方
             * */
            if (TextUtils.isEmpty(addrName)) {
                mActivity.finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra(SEARCH_RESULT, mSelectedLocationInfo);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        // true marks the confirm item as handled, while other items go to the superclass.
        return true;
    }

    @Override
    public void onDestroyView() {
        // Null when the view is destroyed before initEventAndData has run.
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Set only by tapping a suggestion row and cleared by onSearchTextChange, then read when the
     * result is returned.
     */
    private LocationInfo mSelectedLocationInfo;

    private class OnGetSuggestionResult implements OnGetSuggestionResultListener {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            // A null result leaves the list unchanged. A non-null one always replaces it, even
            // with an empty list.
            if (suggestionResult != null) {
                List<SuggestionResult.SuggestionInfo> infoList = suggestionResult.getAllSuggestions();
                List<LocationInfo> loList = new ArrayList<>();
                if (!ListUtils.isEmpty(infoList)) {
                    for (int i = 0; i < infoList.size(); i++) {
                        SuggestionResult.SuggestionInfo info = infoList.get(i);
                        // Suggestions without a name or without coordinates are dropped; for
                        // example, three suggestions where one has no pt yield two rows.
                        if (info.key != null) {
                            LocationInfo lo = new LocationInfo();
                            lo.addrName = info.key;
                            lo.addrDetail = info.district;
                            lo.latLng = info.pt;
                            if (lo.latLng != null) {
                                loList.add(lo);
                            }
                        }
                    }
                }
                // Replaces the adapter data as a whole, so each response shows only its own
                // suggestions.
                mSearchResultAdapter.setData(loList);
            }
        }
    }
}
