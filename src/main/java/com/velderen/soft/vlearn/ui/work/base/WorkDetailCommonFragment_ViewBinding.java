/*
 * Binds the annotated fields of a WorkDetailCommonFragment to views found under a root view and
 * wires the show-all icon to the fragment's onClick; unbind reverses this. Each lookup requires
 * the view to exist with the expected type, so the root must contain all ten ids. The fragment's
 * fields carry no access modifier, which lets this same-package class assign them directly.
 */
package com.velderen.soft.vlearn.ui.work.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class WorkDetailCommonFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the fragment's fields. unbind sets it to null to mark the binding
     * as cleared.
     */
    private WorkDetailCommonFragment target;

    private View ivDetailShowAllView;

    @UiThread
    public WorkDetailCommonFragment_ViewBinding(final WorkDetailCommonFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'mTvDetailTitle'", TextView.class);
        target.mIvDetailIcon = Utils.findRequiredViewAsType(source, R.id.iv_detail_icon, "field 'mIvDetailIcon'", ImageView.class);
        target.mTvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'mTvDetailName'", TextView.class);
        target.mTvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'mTvDetailTime'", TextView.class);
        target.mTvDetailLastTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_last_time, "field 'mTvDetailLastTime'", TextView.class);
        target.mTvDetailContentUnexpand = Utils.findRequiredViewAsType(source, R.id.tv_detail_content_unexpand, "field 'mTvDetailContentUnexpand'", TextView.class);
        target.mTvDetailContentExpand = Utils.findRequiredViewAsType(source, R.id.tv_detail_content_expand, "field 'mTvDetailContentExpand'", TextView.class);
        target.mLvFile = Utils.findRequiredViewAsType(source, R.id.lv_file, "field 'mLvFile'", RecyclerView.class);

        // One lookup serves both the field and the click listener, so the view is found once and
        // then cast.
        View view = Utils.findRequiredView(source, R.id.iv_detail_show_all, "field " +
                "'mIvDetailShowAll' and method 'onClick'");
        target.mIvDetailShowAll = Utils.castView(view, R.id.iv_detail_show_all, "field 'mIvDetailShowAll'", ImageView.class);
        // Kept so unbind can detach the listener, which captures target.
        ivDetailShowAllView = view;
        // The debouncing listener filters rapid repeat clicks before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WorkDetailCommonFragment target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvDetailTitle = null;
        target.mIvDetailIcon = null;
        target.mTvDetailName = null;
        target.mTvDetailTime = null;
        target.mTvDetailLastTime = null;
        target.mTvDetailContentUnexpand = null;
        target.mTvDetailContentExpand = null;
        target.mLvFile = null;
        target.mIvDetailShowAll = null;

        // Removing the listener drops the reference from the view back to the fragment.
        ivDetailShowAllView.setOnClickListener(null);
        ivDetailShowAllView = null;
    }
}
