/*
 * Butter Knife binding for SearchByLabelFragment. The constructor finds each annotated view in the
 * inflated layout and assigns it to the fragment's fields. It connects the search box's
 * editor-action, focus and text listeners and the shade's click listener to the fragment's
 * handlers. It keeps the search box, its text watcher and the shade so that unbind can clear the
 * fields and detach exactly those listeners. unbind works once, and a second call throws.
 */
package com.velderen.soft.vlearn.ui.knowledge.search_by_label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class SearchByLabelFragment_ViewBinding implements Unbinder {
  private SearchByLabelFragment target;

  private View editSearchView;

  private TextWatcher editSearchTextWatcher;

  private View vSearchShadeView;

  @UiThread
  public SearchByLabelFragment_ViewBinding(final SearchByLabelFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. This description, which names
    // every field and method bound to the view, is used in that error.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'mEditSearch', method 'onSearch', method 'onSearchLisenter', and method 'onSearchContentChange'");
    target.mEditSearch = Utils.castView(view, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    editSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Passes on the fragment's return value, which is always true, so the editor consumes
        // every action.
        return target.onSearch(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onSearchLisenter(p1);
      }
    });
    // Kept in a field because removeTextChangedListener needs this same instance in unbind.
    editSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchContentChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editSearchTextWatcher);
    target.mTvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'mTvSearchHint'", TextView.class);
    target.mRcvLabel = Utils.findRequiredViewAsType(source, R.id.rcv_label, "field 'mRcvLabel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_search_shade, "field 'mVSearchShade' and method 'onShadeClick'");
    target.mVSearchShade = view;
    vSearchShadeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShadeClick();
      }
    });
    target.mIvMainTitle = Utils.findRequiredViewAsType(source, R.id.iv_main_title, "field 'mIvMainTitle'", ImageView.class);
    target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Bound as a plain View, so no cast is needed.
    target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
    target.mEmptyPage = Utils.findRequiredViewAsType(source, R.id.empty_page, "field 'mEmptyPage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchByLabelFragment target = this.target;
    // Because target is nulled right after this check, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearch = null;
    target.mTvSearchHint = null;
    target.mRcvLabel = null;
    target.mVSearchShade = null;
    target.mIvMainTitle = null;
    target.mTvMainTitle = null;
    target.mToolbar = null;
    target.mToolbarDivider = null;
    target.mEmptyPage = null;

    ((TextView) editSearchView).setOnEditorActionListener(null);
    // Listeners are detached through the saved views, since the fragment's fields were already
    // nulled above.
    editSearchView.setOnFocusChangeListener(null);
    ((TextView) editSearchView).removeTextChangedListener(editSearchTextWatcher);
    editSearchTextWatcher = null;
    editSearchView = null;

    // Saved view used for the same reason, since mVSearchShade is already null.
    vSearchShadeView.setOnClickListener(null);
    vSearchShadeView = null;
  }
}
