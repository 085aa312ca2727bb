/*
 * Shows a swipeable full-screen preview of a list of FileData images passed in the fragment
 * arguments, with a toolbar title of the form current/total. newInstance packs the list and the
 * starting item into the arguments. initEventAndData reads them back, builds a PhotoPreviewAdapter
 * over that list and moves the pager to the starting item's index. Taps reported by the adapter
 * slide the toolbar in or out. The delete action moves the current item from the adapter's list
 * into mDeleteList, and setDeleteResult returns that list to the host activity as a RESULT_OK
 * result when the last image is deleted or when the host calls onBackPress.
 */
package com.velderen.soft.vlearn.ui.image.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.image.activity.ImageSwitchActivity;
import com.velderen.soft.vlearn.ui.image.adapter.PhotoPreviewAdapter;

import io.rong.imkit.plugin.image.HackyViewPager;

import java.util.ArrayList;

public class ImageSwitchFragment extends SimpleFragment {
    @BindView(R.id.vp_image_switch)
    HackyViewPager mVpImageSwitch;
    @BindView(R.id.iv_main_title)
    ImageView mIvMainTitle;
    @BindView(R.id.tv_main_title)
    TextView mTvMainTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;
    /**
     * Created in initEventAndData over the argument list; its getList() is the live list that
     * deletions shrink and that every title total is read from.
     */
    PhotoPreviewAdapter mAdapter;

    /**
     * Collects removed items in deletion order across the fragment's life; nothing here clears it,
     * so each result carries every deletion so far.
     */
    private ArrayList<FileData> mDeleteList = new ArrayList<>();

    /**
     * The current item is stored as a FileData rather than an index, so it must equal one of the
     * entries in photos for indexOf to find it.
     */
    public static ImageSwitchFragment newInstance(ArrayList<FileData> photos, FileData current) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ImageSwitchActivity.IMAGE_DATA_EXTRA, photos);
        args.putParcelable(ImageSwitchActivity.IMAGE_CURRENT_POSITION, current);
        ImageSwitchFragment fragment = new ImageSwitchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_switch;
    }

    @Override
    protected void initEventAndData() {
        ArrayList<FileData> mSelectedPhoto = getArguments().getParcelableArrayList(ImageSwitchActivity.IMAGE_DATA_EXTRA);
        FileData selectItem = getArguments().getParcelable(ImageSwitchActivity.IMAGE_CURRENT_POSITION);
        // Stays 0 when the list is missing; otherwise indexOf decides it, using FileData.equals,
        // and gives -1 if the item is absent. Example: 5 photos with the third selected gives 2,
        // and the title reads 3/5.
        int currentPosition = 0;
        if (mSelectedPhoto != null) {
            currentPosition = mSelectedPhoto.indexOf(selectItem);
        }
        if (!ListUtils.isEmpty(mSelectedPhoto)) {
            setToolBar(mToolbar, "");
            mTvMainTitle.setText((currentPosition + 1) + "/" + mSelectedPhoto.size());
        } else {
            // finish() does not return from this method, so the setup below still runs with the
            // missing or empty list.
            ToastUtil.showToast("图片不可显示");
            mActivity.finish();
        }
        mToolbarDivider.setVisibility(View.GONE);
        mAdapter = new PhotoPreviewAdapter(mActivity, mSelectedPhoto);
        // The adapter turns image taps into show/hide requests, which are passed to the toolbar
        // animation.
        mAdapter.setOnPagerItemClickListener(new PhotoPreviewAdapter.OnPhotoClickListener() {
            @Override
            public void showHideFullScreen(boolean isShow) {
                showHideToolbar(isShow);
            }
        });
        mVpImageSwitch.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so page 0 of 4 shows 1/4; the total comes from the
                // adapter's list so it reflects deletions.
                mTvMainTitle.setText(position + 1 + "/" + mAdapter.getList().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter must be set before setCurrentItem, because the pager ignores setCurrentItem
        // while it has no adapter.
        mVpImageSwitch.setAdapter(mAdapter);
        mVpImageSwitch.setCurrentItem(currentPosition);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_delete, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        if (item.getItemId() == R.id.act_delete) {
            // The item is added to mDeleteList before it is removed from the adapter's list, so
            // the result keeps the deleted FileData. Example: deleting index 1 of [a, b, c]
            // records b and leaves [a, c].
            int position = mVpImageSwitch.getCurrentItem();
            mDeleteList.add(mAdapter.getList().get(position));
            mAdapter.getList().remove(position);
            mAdapter.notifyDataSetChanged();
            // Deleting the last image sets the result and closes the activity instead of leaving
            // an empty pager.
            if (ListUtils.isEmpty(mAdapter.getList())) {
                setDeleteResult();
                mActivity.finish();
            }
            // Read after notifyDataSetChanged, so the title uses the pager's index and the list
            // size after the removal.
            mTvMainTitle.setText(mVpImageSwitch.getCurrentItem() + 1 + "/" + mAdapter.getList().size());
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    /**
     * 显示/隐藏Toolbar
     */
    public void showHideToolbar(boolean isShow) {
        if (isShow) {
            // Each slide is measured in the toolbar's own height: showing moves from -1 (fully
            // above) to 0, and hiding moves from 0 to -1, both over 200 ms.
            TranslateAnimation mShowAction = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            mShowAction.setDuration(200);
            mToolbar.startAnimation(mShowAction);
            mToolbar.setVisibility(View.VISIBLE);
        } else {
            TranslateAnimation mHiddenAction = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
            mHiddenAction.setDuration(200);
            mToolbar.startAnimation(mHiddenAction);
            mToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Only records the deletions made so far; closing the screen is left to the caller.
     */
    public void onBackPress() {
        setDeleteResult();
    }

    /**
     * Always reports RESULT_OK under IMAGE_DATA_DELETED, with an empty list if nothing was
     * deleted.
     */
    private void setDeleteResult() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(ImageSwitchActivity.IMAGE_DATA_DELETED, mDeleteList);
        mActivity.setResult(Activity.RESULT_OK, intent);
    }
}
