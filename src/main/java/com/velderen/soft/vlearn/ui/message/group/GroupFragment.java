/*
 * Shows the locally stored groups in a list and opens a group chat when a row is tapped. Injection
 * fills mDaoSession, and initEventAndData builds the toolbar and the list adapter. Each onResume
 * then reloads every GroupItem row through an Rx query that is observed on the main thread, so the
 * list is refreshed whenever the screen comes back to the foreground. The toolbar menu opens
 * CreateGroupActivity in create mode. Each query subscription is handed to the base fragment's
 * addSubscription.
 */
package com.velderen.soft.vlearn.ui.message.group;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.image.ImageHelper;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.BaseRecycleViewHolder;
import com.velderen.soft.vlearn.common.widget.recycle.adapter.SingleRecycleAdapter;
import com.velderen.soft.vlearn.model.message.DaoSession;
import com.velderen.soft.vlearn.model.message.GroupItem;
import com.velderen.soft.vlearn.ui.message.group.create.CreateGroupActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GroupFragment extends SimpleFragment {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.lv_group)
    RecyclerView mLvGroup;
    /**
     * Filled by GroupFragment_MembersInjector through initInject; getAllGroups needs it before the
     * first reload.
     */
    @Inject
    DaoSession mDaoSession;

    /**
     * Created in initView. showGroups calls setData on it, so a query result must not arrive
     * before initView has run.
     */
    SingleRecycleAdapter<GroupItem> mAdapter;

    public static GroupFragment newInstance() {
        Bundle args = new Bundle();

        GroupFragment fragment = new GroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initView();
    }

    private void initView() {
        setToolBar(mToolbar, "我的群组");
        mAdapter = new SingleRecycleAdapter<GroupItem>(mContext, R.layout.item_group) {
            @Override
            public void bindData(BaseRecycleViewHolder viewHolder, final GroupItem item) {
                // The logo is requested only for a non-empty URL. Otherwise the image view is
                // cleared in this bind.
                if (!TextUtils.isEmpty(item.getLogoUrl()))
                    ImageHelper.loadImage(getActivity(), item.getLogoUrl(), viewHolder.getImageView(R.id.iv_group_icon));
                else
                    viewHolder.getImageView(R.id.iv_group_icon).setImageDrawable(null);
                viewHolder.getTextView(R.id.tv_group_name).setText(item.getName());
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The numeric group id is turned into the string target id that
                        // startConversation takes, and the group name becomes the conversation
                        // title.
                        RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.GROUP, item.getId() + "", item.getName());
                    }
                });
            }
        };
        mLvGroup.setAdapter(mAdapter);
    }

    private void initEvent() {
        getAllGroups();
    }

    /**
     * Reloading here rather than once at creation picks up changes made while another screen was
     * in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        initEvent();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_chat_add, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            // The one-argument getIntent puts the create screen in create mode, not add-member
            // mode.
            case R.id.chat_add:
                startActivity(CreateGroupActivity.getIntent(mContext));
                ret = true;
                break;

            default:
                // Items other than chat_add keep the default handling and its return value.
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    private void showGroups(List<GroupItem> list) {
        // A null or empty list only adds a toast. setData is still called with that same list in
        // both cases.
        if(ListUtils.isEmpty(list)) {
            showToast("暂无群组信息");
        }
        mAdapter.setData(list);
    }

    private void getAllGroups() {
        // loadAll reads all GroupItem rows. observeOn moves delivery to the main thread so that
        // onNext can touch the adapter.
        Subscription subscription = mDaoSession.getGroupItemDao().rx().loadAll()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<GroupItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast, and the adapter keeps whatever it last
                        // showed.
                        ToastUtil.showToast("获取群组失败");
                    }

                    @Override
                    public void onNext(List<GroupItem> groupItems) {
                        showGroups(groupItems);
                    }
                });
        // Registering the subscription with the base fragment lets it be tracked together with the
        // fragment's other subscriptions.
        addSubscription(subscription);
    }
}
