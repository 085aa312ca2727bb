/*
 * Binds a comment list, toolbar and comment input into a fragment's fields and sets a click
 * handler on the submit button. The handler calls the fragment's submit method. The button is kept
 * in a field so that unbind can remove its listener after clearing the three fields and the stored
 * fragment.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.showdetail.filecomment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class FileCommentFragment_ViewBinding implements Unbinder {
  private FileCommentFragment target;

  /**
   * Holds the submit button only so that unbind can detach its click listener.
   */
  private View view2131756390;

  @UiThread
  public FileCommentFragment_ViewBinding(final FileCommentFragment target, View source) {
    this.target = target;

    View view;
    target.mLvDetailComment = Utils.findRequiredViewAsType(source, R.id.lv_detail_comment, "field 'mLvDetailComment'", SwipeRecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEdComment = Utils.findRequiredViewAsType(source, R.id.ed_comment, "field 'mEdComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view2131756390 = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so one tap
    // gives one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileCommentFragment target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvDetailComment = null;
    target.mToolbar = null;
    target.mEdComment = null;

    // Removing the listener drops the button's hold on the fragment through the click callback.
    view2131756390.setOnClickListener(null);
    view2131756390 = null;
  }
}
