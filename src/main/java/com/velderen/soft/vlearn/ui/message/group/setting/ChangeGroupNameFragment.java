/*
 * Lets the user edit a group's name and submit it to the server. newInstance stores the id and old
 * name as arguments, initEventAndData copies them into fields and prefills the edit box, and the
 * submit menu item sends the new name through MessageApi. On success the local GroupItem row and
 * the RongIM group cache are updated to the same text, and the hosting activity finishes with
 * RESULT_OK. On failure the error message is logged and shown, and the screen stays open for
 * another try.
 */
package com.velderen.soft.vlearn.ui.message.group.setting;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.message.MessageApi;
import com.velderen.soft.vlearn.common.base.config.AppConstants;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.base.http.LoadingHttpSubscribe;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.model.message.GroupItem;
import com.velderen.soft.vlearn.model.message.GroupItemDao;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import javax.inject.Inject;

import rx.Subscription;

public class ChangeGroupNameFragment extends SimpleFragment {
    @BindView(R.id.iv_main_title)
    ImageView mIvMainTitle;
    @BindView(R.id.tv_main_title)
    TextView mTvMainTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;
    @BindView(R.id.et_change_name)
    EditText mEtChangeName;
    @Inject
    MessageApi mMessageApi;
    @Inject
    GroupItemDao mGroupItemDao;

    /**
     * Taken from the arguments in initEventAndData; used as the server id and as the GroupItemDao
     * key.
     */
    private Long mGroupId;
    private String mGroupName;

    public static ChangeGroupNameFragment newInstance(Long groupId, String groupName) {
        Bundle args = new Bundle();
        args.putLong(ChangeGroupNameActivity.GROUP_ID, groupId);
        args.putString(ChangeGroupNameActivity.GROUP_NAME, groupName);
        ChangeGroupNameFragment fragment = new ChangeGroupNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_change_name;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "修改群名称");
        // The keys are the activity's extra names, so intent extras and fragment arguments share
        // one naming scheme.
        mGroupId = getArguments().getLong(ChangeGroupNameActivity.GROUP_ID);
        mGroupName = getArguments().getString(ChangeGroupNameActivity.GROUP_NAME);
        mEtChangeName.setText(mGroupName);
        // Puts the cursor after the last character; for the old name "abc" the selection index is
        // 3.
        mEtChangeName.setSelection(mGroupName.length());
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the submit action whose id is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_submit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Read once per click and kept final, so the name saved locally is the same string that
        // was sent, even if the field changes while the request runs.
        final String text = mEtChangeName.getText().toString();
        if (item.getItemId() == R.id.act_submit) {
            if (TextUtils.isEmpty(text)) {
                showToast("群名称不能为空");
                // Returning true consumes the click without any request.
                return true;
            }
            Subscription sb = mMessageApi.changeGroupName(mGroupId, text)
                    .compose(RxUtil.rxHttpSchedulerHelper())
                    .subscribe(new LoadingHttpSubscribe<HttpResult>(this) {
                        @Override
                        public void onSucceed(HttpResult response) {
                            // The local row is updated only after the server accepts the change,
                            // so the database never shows a name the server rejected.
                            GroupItem groupItem = mGroupItemDao.load(mGroupId);
                            groupItem.setName(text);
                            mGroupItemDao.save(groupItem);
                            // The chat SDK caches group info by the id as a string; refreshing it
                            // makes open conversations show the new name with the unchanged logo.
                            RongIM.getInstance().refreshGroupInfoCache(
                                    new Group(groupItem.getId() + "", groupItem.getName(), Uri.parse(AppConstants.IMAGE_SERVER + groupItem.getLogoUrl())));
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            Logger.e("ChangeGroupNameFragment", e.getMessage());
                            showToast(e.getMessage());
                        }
                    });
            // The subscription is handed to the base fragment through addSubscription rather than
            // kept here.
            addSubscription(sb);
        }
        // Reached for the submit item too, after the request has been started, as well as for any
        // other item.
        return super.onOptionsItemSelected(item);
    }
}
