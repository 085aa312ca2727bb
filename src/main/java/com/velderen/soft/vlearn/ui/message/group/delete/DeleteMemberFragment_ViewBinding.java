/*
 * Binds DeleteMemberFragment's view fields to views found by id in the inflated layout and routes
 * focus changes of the search box to onSearchLisenter. unbind reverses this by nulling every bound
 * field and removing the focus listener, and it may run only once per binding.
 */
package com.velderen.soft.vlearn.ui.message.group.delete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class DeleteMemberFragment_ViewBinding implements Unbinder {
  private DeleteMemberFragment target;

  private View editSearchView;

  @UiThread
  public DeleteMemberFragment_ViewBinding(final DeleteMemberFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error that uses the given description to name the field
    // when the view is missing or of the wrong type.
    target.mIvMainTitle = Utils.findRequiredViewAsType(source, R.id.iv_main_title, "field 'mIvMainTitle'", ImageView.class);
    target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
    // The search box is looked up once as a plain View, cast for the field, and kept in
    // editSearchView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'mEditSearch' and method 'onSearchLisenter'");
    target.mEditSearch = Utils.castView(view, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    editSearchView = view;
    // The listener forwards only the focus flag, which onSearchLisenter uses to show or clear the
    // search state.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onSearchLisenter(p1);
      }
    });
    target.mTvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'mTvSearchHint'", TextView.class);
    target.mTvCloseSearch = Utils.findRequiredViewAsType(source, R.id.tv_close_search, "field 'mTvCloseSearch'", TextView.class);
    target.mRcvGroupMember = Utils.findRequiredViewAsType(source, R.id.rcv_group_member, "field 'mRcvGroupMember'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteMemberFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMainTitle = null;
    target.mTvMainTitle = null;
    target.mToolbar = null;
    target.mToolbarDivider = null;
    target.mEditSearch = null;
    target.mTvSearchHint = null;
    target.mTvCloseSearch = null;
    target.mRcvGroupMember = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, which would
    // otherwise stay reachable from the view.
    editSearchView.setOnFocusChangeListener(null);
    editSearchView = null;
  }
}
