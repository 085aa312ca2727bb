/*
 * Fills the fragment's view fields from the inflated layout and routes touches on the scroll view
 * to onScrollTouch. The constructor sets all ten fields and fails if any required id is missing or
 * has the wrong type. unbind clears them again, removes the touch listener and can succeed only
 * once per binding.
 */
package com.velderen.soft.vlearn.ui.work.workcomment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

import io.rong.imkit.RongExtension;

public class WorkCommentFragment_ViewBinding implements Unbinder {
    private WorkCommentFragment target;

    /**
     * Kept here so unbind can still detach the listener after the target's own field is cleared.
     */
    private View scrollView;

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public WorkCommentFragment_ViewBinding(final WorkCommentFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLayoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'mLayoutComment'", SwipeRecyclerView.class);
    target.mRongExtension = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mRongExtension'", RongExtension.class);
    target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
    target.mTvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'mTvTaskNum'", TextView.class);
    target.mTvTaskContent = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'mTvTaskContent'", TextView.class);
    target.mIvWorkFinish = Utils.findRequiredViewAsType(source, R.id.iv_work_finish, "field 'mIvWorkFinish'", ImageView.class);
    target.mTvWorkComment = Utils.findRequiredViewAsType(source, R.id.tv_work_comment, "field 'mTvWorkComment'", TextView.class);
    target.mTvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'mTvWorkTime'", TextView.class);
    View view;
    // A single lookup serves both the field and the touch handler, so a missing-view error names
    // both.
    view = Utils.findRequiredView(source, R.id.scroll_view, "field 'mScrollView' and method 'onScrollTouch'");
    target.mScrollView = Utils.castView(view, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    scrollView = view;
    // The listener returns the fragment's result, so a true from onScrollTouch consumes the event
    // before the scroll view handles it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onScrollTouch(p0, p1);
      }
    });
  }

    @Override
    @CallSuper
    public void unbind() {
        WorkCommentFragment target = this.target;
        // target is cleared first, so a second unbind throws instead of working on fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mLayoutComment = null;
        target.mRongExtension = null;
        target.mTvMainTitle = null;
        target.mTvTaskNum = null;
        target.mTvTaskContent = null;
        target.mIvWorkFinish = null;
        target.mTvWorkComment = null;
        target.mTvWorkTime = null;
        target.mScrollView = null;

        // Without this, the scroll view would keep a listener that calls into the fragment after
        // unbinding.
        scrollView.setOnTouchListener(null);
        scrollView = null;
    }
}
