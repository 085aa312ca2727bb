/*
 * Lists the members of one group from the local GroupMemberDao, leaving out the logged-in user,
 * lets the user tick members, and removes the ticked ones through MessageApi. The member query
 * runs on an IO thread and is rerun on each text change, on the search IME action and once with an
 * empty filter at start; each run cancels the one before. Ticks live in mSeletedMemberSet, which
 * survives refiltering and drives both each row's checkbox and the count in the red delete menu
 * title. A successful server delete removes the same rows locally and closes the activity with
 * RESULT_OK.
 */
package com.velderen.soft.vlearn.ui.message.group.delete;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnFocusChange;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.api.message.MessageApi;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.base.http.LoadingHttpSubscribe;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;
import com.velderen.soft.vlearn.common.utils.StringUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.model.message.GroupMember;
import com.velderen.soft.vlearn.model.message.GroupMemberDao;
import com.velderen.soft.vlearn.model.user.UserLoginManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 删除群人员
 */
public class DeleteMemberFragment extends SimpleFragment {
    /**
     * Tag for the error log written when the member query fails.
     */
    private static final String TAG = "DeleteMemberFragment";
    /**
     * Read from the fragment arguments in initEventAndData and used by both the local query filter
     * and the delete request.
     */
    private Long mGroupId;

    @Inject
    public GroupMemberDao mGroupMemberDao;

    @Inject
    public MessageApi mMessageApi;

    @BindView(R.id.iv_main_title)
    ImageView mIvMainTitle;
    @BindView(R.id.tv_main_title)
    TextView mTvMainTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.tv_search_hint)
    TextView mTvSearchHint;
    @BindView(R.id.tv_close_search)
    TextView mTvCloseSearch;
    @BindView(R.id.rcv_group_member)
    RecyclerView mRcvGroupMember;

    SingleRecycleAdapter<GroupMember> mAdapter;

    /**
     * Members ticked for deletion, matched by GroupMember equality. It is not cleared when the
     * list is refiltered, so ticks made under one search stay selected under another and are all
     * sent on delete.
     */
    Set<GroupMember> mSeletedMemberSet = new HashSet<>();
    /**
     * Assigned in onCreateOptionsMenu so setMenuItemTitle can rewrite the delete action's title as
     * the selection changes.
     */
    private MenuItem mMenuItem;

    /**
     * The latest member query. A new search cancels the previous one so only its result is shown.
     */
    private Subscription mMemberQuerySubscription;

    /**
     * Losing focus clears the search text, and because the TextWatcher reacts to that change, the
     * full member list is reloaded; gaining focus only hides the hint.
     */
    @OnFocusChange(R.id.edit_search)
    public void onSearchLisenter(boolean hasFocus) {
        if (hasFocus) {
            mTvSearchHint.setVisibility(View.GONE);
        } else {
            mTvSearchHint.setVisibility(View.VISIBLE);
            mTvCloseSearch.setVisibility(View.GONE);
            mEditSearch.setText("");
        }
    }

    /**
     * The key must match the one read in initEventAndData, and a null groupId would throw here
     * when unboxed.
     */
    public static DeleteMemberFragment newInstance(Long groupId) {
        Bundle args = new Bundle();
        args.putLong("group_id", groupId);
        DeleteMemberFragment fragment = new DeleteMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delete_member;
    }

    @Override
    protected void initEventAndData() {

        setToolBar(mToolbar, "聊天成员");
        // The group id must be read before the first query, since getGroupMember builds its filter
        // from it.
        mGroupId = getArguments().getLong("group_id");

        initView();
        // An empty filter becomes the pattern "%%", which matches every name, so the first load
        // shows the whole group apart from the current user.
        getGroupMember("");
    }

    private void initView() {
        // Each row shows avatar, name and a checkbox icon whose visibility mirrors membership in
        // mSeletedMemberSet.
        mAdapter = new SingleRecycleAdapter<GroupMember>(mContext, R.layout.item_member_delete) {

            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final GroupMember item) {
                ImageView ivAvatar = viewHolder.getImageView(R.id.iv_avatar);
                TextView tvUserName = viewHolder.getTextView(R.id.tv_userName);
                final ImageView checkbox = viewHolder.getImageView(R.id.iv_checkbox);

                ImageHelper.loadImage(mContext, item.getHeadPicUrl(), ivAvatar);
                tvUserName.setText(item.getName());
                // Visibility is set on every bind, not only on click, because a recycled row view
                // would otherwise keep the previous member's checkbox state.
                checkbox.setVisibility(mSeletedMemberSet.contains(item) ? View.VISIBLE : View.GONE);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap toggles the member in the set and updates the checkbox directly,
                        // then the menu title shows the new size; tapping two different rows gives
                        // "删除(2)".
                        if (mSeletedMemberSet.contains(item)) {
                            mSeletedMemberSet.remove(item);
                            checkbox.setVisibility(View.GONE);
                        } else {
                            mSeletedMemberSet.add(item);
                            checkbox.setVisibility(View.VISIBLE);
                        }
                        setMenuItemTitle(mSeletedMemberSet.size());
                    }
                });
            }
        };

        mRcvGroupMember.setLayoutManager(new LinearLayoutManager(mContext));
        mRcvGroupMember.setAdapter(mAdapter);

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a query here; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getGroupMember(mEditSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null sequence is treated as empty, which reloads the unfiltered list.
                if (s == null) {
                    s = "";
                }
                getGroupMember(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Runs the member query for a name filter and replaces the adapter's data with the result on
     * the main thread.
     */
    private void getGroupMember(final String text) {
        UserLoginInfo userLoginInfo = UserLoginManager.getInstance().getCurrentLoginUser();
        // Cancels the previous query so a slower earlier result cannot overwrite the list for the
        // newer text.
        if (mMemberQuerySubscription != null) {
            mMemberQuerySubscription.unsubscribe();
        }
        // The filter keeps this group's rows, drops the current user's id, and matches the name
        // anywhere: text "an" becomes "%an%".
        Subscription sb = mGroupMemberDao.queryBuilder()
                .where(GroupMemberDao.Properties.GroupId.eq(mGroupId)
                        , GroupMemberDao.Properties.UserId.notEq(userLoginInfo.getId())
                        , GroupMemberDao.Properties.Name.like("%" + text + "%"))
                .distinct()
                .rx().list().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<GroupMember>>() {
                    @Override
                    public void call(List<GroupMember> groupMembers) {
                        // Only an unfiltered, non-empty result updates the count, so with five
                        // other members the title reads "聊天成员(5)"; filtered searches leave the
                        // last total in place.
                        if (!ListUtils.isEmpty(groupMembers) && StringUtils.isEmpty(text)) {
                            setToolBar(mToolbar, "聊天成员(" + groupMembers.size() + ")");
                        }
                        mAdapter.setData(groupMembers);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showToast("无法获取群成员");
                        Logger.e(TAG, "无法获取群成员", throwable);
                    }
                });
        // The subscription is registered with the base fragment and also kept in the field so the
        // next call can cancel it.
        addSubscription(sb);
        mMemberQuerySubscription = sb;
    }

    /**
     * Joins the selected user ids with commas and no trailing separator: ids 12 and 34 give
     * "12,34", in the set's iteration order.
     */
    private void deleteMember() {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<GroupMember> it =  mSeletedMemberSet.iterator();
        while (it.hasNext()) {
            stringBuilder.append(it.next().getUserId());
            if (it.hasNext()) {
                stringBuilder.append(",");
            }
        }

        mMessageApi.deleteGroupMembers(mGroupId, stringBuilder.toString())
                .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(this, null) {
                    @Override
                    public void onSucceed(HttpResult response) {
                        // On success the same members are removed from the local table in one
                        // transaction, then the caller gets RESULT_OK and this screen closes.
                        mGroupMemberDao.deleteInTx(mSeletedMemberSet);
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // On failure only a toast is shown; the selection and the screen stay as
                        // they were.
                        showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_delete, menu);
        // Keeps the delete item for later title updates and starts it at a count of zero.
        mMenuItem = menu.findItem(R.id.act_delete);
        setMenuItemTitle(0);
    }

    private void setMenuItemTitle(int size) {
        String text = "删除(" + size + ")";
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // Colours the whole title red, from index 0 to its length.
        style.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.red)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mMenuItem.setTitle(style);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete action sends the current selection; other items fall through to the
        // superclass.
        if (item.getItemId() == R.id.act_delete) {
            deleteMember();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
