/*
 * Binds SearchFragment's views for Butter Knife. The constructor looks up each required view in
 * the inflated layout, stores it in the fragment's field and attaches listeners that forward
 * clicks to handleClickEvent and editor actions to onEditorAction. The three views that carry
 * listeners are kept so that unbind can detach the listeners and clear the fragment's fields.
 * unbind must be called only once, because clearing target marks the bindings as gone.
 */
package com.velderen.soft.vlearn.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * These fields hold the views that carry listeners, so unbind can remove the listeners later.
   */
  private View view2131756251;

  private View view2131756252;

  private View view2131756250;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The description string names the field in that error.
    target.mRcvHotSearch = Utils.findRequiredViewAsType(source, R.id.rcv_hot_search, "field 'mRcvHotSearch'", RecyclerView.class);
    target.mRcvHistorySearch = Utils.findRequiredViewAsType(source, R.id.rcv_history_search, "field 'mRcvHistorySearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_clear_input, "field 'mIvSearchClearInput' and method 'handleClickEvent'");
    target.mIvSearchClearInput = Utils.castView(view, R.id.iv_search_clear_input, "field 'mIvSearchClearInput'", ImageView.class);
    view2131756251 = view;
    // A debouncing listener suppresses rapid repeat clicks before handleClickEvent runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_cancle, "field 'mTvSearchCancle' and method 'handleClickEvent'");
    target.mTvSearchCancle = Utils.castView(view, R.id.tv_search_cancle, "field 'mTvSearchCancle'", TextView.class);
    view2131756252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_content, "field 'mEtSearchContent' and method 'onEditorAction'");
    target.mEtSearchContent = Utils.castView(view, R.id.et_search_content, "field 'mEtSearchContent'", EditText.class);
    view2131756250 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The boolean result tells the TextView whether the editor action was consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvHotSearch = null;
    target.mRcvHistorySearch = null;
    target.mIvSearchClearInput = null;
    target.mTvSearchCancle = null;
    target.mEtSearchContent = null;

    view2131756251.setOnClickListener(null);
    view2131756251 = null;
    view2131756252.setOnClickListener(null);
    view2131756252 = null;
    ((TextView) view2131756250).setOnEditorActionListener(null);
    view2131756250 = null;
  }
}
