/*
 * Shows a search box above a chat search list and switches two helper views from the box's state.
 * The clear-input icon shows only while the box has focus. The empty-state text shows only when
 * the box holds text and the list given to the adapter is empty.
 */
package com.velderen.soft.vlearn.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.BaseActivity;
import com.velderen.soft.vlearn.ui.message.adapter.ChatSearchAdapter;
import com.velderen.soft.vlearn.ui.message.adapter.bean.ChatSearchItem;

import java.util.ArrayList;
import java.util.List;

public class ChatSearchActivity extends BaseActivity implements View.OnFocusChangeListener, TextWatcher {

    @BindView(R.id.et_search_content)
    EditText mEtSearchContent;
    @BindView(R.id.iv_search_clear_input)
    ImageView mIvSearchClearInput;
    @BindView(R.id.tv_search_cancle)
    TextView mTvSearchCancle;
    @BindView(R.id.lv_search)
    ListView mLvSearch;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    ChatSearchAdapter mAdapter;

    /**
     * Passed to mAdapter in initView, and onTextChanged reads its size to decide whether to show
     * the empty-state text.
     */
    List<ChatSearchItem> mList;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, ChatSearchActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_search);
        // Binding must happen before initView, because initView uses the bound views.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {

        mEtSearchContent.setOnFocusChangeListener(this);
        mEtSearchContent.addTextChangedListener(this);

        mList = new ArrayList<>();
        mAdapter = new ChatSearchAdapter(this, mList);
        mLvSearch.setAdapter(mAdapter);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The clear icon is hidden with GONE, so it takes no space while the box is unfocused.
        if (hasFocus) {
            mIvSearchClearInput.setVisibility(View.VISIBLE);
        } else {
            mIvSearchClearInput.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, typing "a" while the list is empty shows the empty text. Clearing the box
        // hides it whatever the list holds.
        if (!TextUtils.isEmpty(s)) {
            if (mList == null || mList.size() == 0) {
                mTvEmpty.setVisibility(View.VISIBLE);
            } else {
                mTvEmpty.setVisibility(View.GONE);
            }
        } else {
            mTvEmpty.setVisibility(View.GONE);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

}
