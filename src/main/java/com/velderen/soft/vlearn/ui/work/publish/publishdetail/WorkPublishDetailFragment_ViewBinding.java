/*
 * Connects the fragment's view fields to the inflated layout and releases them later. The
 * constructor looks up each field's view by resource id in the source view and assigns it to the
 * target. Utils.findRequiredView and findRequiredViewAsType throw an IllegalStateException naming
 * the field when a required id is missing, so a layout without any of these views fails at bind
 * time rather than later. unbind sets every field back to null so the fragment does not hold on to
 * destroyed views.
 */
package com.velderen.soft.vlearn.ui.work.publish.publishdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.progressbar.RingProgressBar;
import com.velderen.soft.vlearn.common.widget.view.KeyBoardRelativeLayout;

public class WorkPublishDetailFragment_ViewBinding implements Unbinder {
    private WorkPublishDetailFragment target;

    @UiThread
    public WorkPublishDetailFragment_ViewBinding(WorkPublishDetailFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
        target.mIvDetailIcon = Utils.findRequiredViewAsType(source, R.id.iv_detail_icon, "field 'mIvDetailIcon'", ImageView.class);
        target.mTvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'mTvDetailName'", TextView.class);
        target.mTvDetailState = Utils.findRequiredViewAsType(source, R.id.tv_detail_state, "field 'mTvDetailState'", TextView.class);
        target.mRingDetailPercent = Utils.findRequiredViewAsType(source, R.id.ring_detail_percent, "field 'mRingDetailPercent'", RingProgressBar.class);
        target.mLvCommonList = Utils.findRequiredViewAsType(source, R.id.lv_common_list, "field 'mLvCommonList'", RecyclerView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        target.mKeyLayout = Utils.findRequiredViewAsType(source, R.id.key_layout, "field 'mKeyLayout'", KeyBoardRelativeLayout.class);
        target.mEditComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'mEditComment'", EditText.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkPublishDetailFragment target = this.target;
        // Clearing target first makes a second unbind fail with an IllegalStateException instead
        // of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, fragment code that runs late, such as the focus listener, sees null view
        // fields and must check for them.
        target.mToolbar = null;
        target.mToolbarDivider = null;
        target.mIvDetailIcon = null;
        target.mTvDetailName = null;
        target.mTvDetailState = null;
        target.mRingDetailPercent = null;
        target.mLvCommonList = null;
        target.mScrollView = null;
        target.mKeyLayout = null;
        target.mEditComment = null;
        target.mLayoutBottom = null;
    }
}
