/*
 * Binds the study-path fragment's search box, hint, close label, search bar, swipe list and
 * toolbar, and wires the search box so every text change calls searchTextChange. The binding keeps
 * the search box and its watcher so unbind can remove that exact watcher after clearing the
 * fields; unbind may run only once.
 */
package com.velderen.soft.vlearn.ui.stupath.studypath;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class StudyPathFragment_ViewBinding implements Unbinder {
  private StudyPathFragment target;

  /**
   * Kept so unbind can reach the same EditText after the fragment's field is nulled.
   */
  private View editSearchView;

  /**
   * Held because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher editSearchViewTextWatcher;

  @UiThread
  public StudyPathFragment_ViewBinding(final StudyPathFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then checks the view is an
    // EditText and throws otherwise.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'mEditSearch' and method 'searchTextChange'");
    target.mEditSearch = Utils.castView(view, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    editSearchView = view;
    editSearchViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards; p0 is the whole new text, so typing ab calls
        // searchTextChange with a, then with ab.
        target.searchTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editSearchViewTextWatcher);
    target.mTvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'mTvSearchHint'", TextView.class);
    target.mTvCloseSearch = Utils.findRequiredViewAsType(source, R.id.tv_close_search, "field 'mTvCloseSearch'", TextView.class);
    target.mRlySearch = Utils.findRequiredViewAsType(source, R.id.rly_search, "field 'mRlySearch'", RelativeLayout.class);
    target.mRcvStuPath = Utils.findRequiredViewAsType(source, R.id.rcv_stu_path, "field 'mRcvStuPath'", SwipeRecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPathFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.mEditSearch = null;
    target.mTvSearchHint = null;
    target.mTvCloseSearch = null;
    target.mRlySearch = null;
    target.mRcvStuPath = null;
    target.mToolbar = null;

    ((TextView) editSearchView).removeTextChangedListener(editSearchViewTextWatcher);
    // These references are dropped only after the watcher was removed from the EditText, which
    // would otherwise keep calling searchTextChange on the fragment.
    editSearchViewTextWatcher = null;
    editSearchView = null;
  }
}
