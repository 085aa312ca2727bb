package com.velderen.soft.vlearn.ui.message.group.detail.showall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class AllMemberFragment_ViewBinding implements Unbinder {
  private AllMemberFragment target;

  private View editSearchView;

  private TextWatcher editSearchTextWatcher;

  @UiThread
  public AllMemberFragment_ViewBinding(final AllMemberFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'mEditSearch' and method 'onTextChange'");
    target.mEditSearch = Utils.castView(view, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    editSearchView = view;
    editSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editSearchTextWatcher);
    target.mTvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'mTvSearchHint'", TextView.class);
    target.mTvCloseSearch = Utils.findRequiredViewAsType(source, R.id.tv_close_search, "field 'mTvCloseSearch'", TextView.class);
    target.mListAllMember = Utils.findRequiredViewAsType(source, R.id.list_all_member, "field 'mListAllMember'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEditSearch = null;
    target.mTvSearchHint = null;
    target.mTvCloseSearch = null;
    target.mListAllMember = null;

    ((TextView) editSearchView).removeTextChangedListener(editSearchTextWatcher);
    editSearchTextWatcher = null;
    editSearchView = null;
  }
}
