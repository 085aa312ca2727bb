/*
 * Looks up the fragment's six views by id, assigns them to its fields, and wires the focus and
 * click callbacks for the search box, the shade and the close button. It keeps the three views
 * that have listeners in fields, so unbind can detach those listeners after it nulls the
 * fragment's fields.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class AddFileFragment_ViewBinding implements Unbinder {
  private AddFileFragment target;

  private View searchFocusView;

  private View shadeClickView;

  private View closeSearchView;

  @UiThread
  public AddFileFragment_ViewBinding(final AddFileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the type; the message
    // names both the field and the method, so a failure points to the right annotation.
    view = Utils.findRequiredView(source, R.id.tv_add_file_search, "field 'mEditAddFileSearch' and method 'onSearchFocusListener'");
    target.mEditAddFileSearch = Utils.castView(view, R.id.tv_add_file_search, "field 'mEditAddFileSearch'", EditText.class);
    searchFocusView = view;
    // Each focus change is passed to onSearchFocusListener with the new focus flag.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onSearchFocusListener(p1);
      }
    });
    target.mLvAddFileCatalog = Utils.findRequiredViewAsType(source, R.id.rcv_add_file_catalog, "field 'mLvAddFileCatalog'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.lly_search_shade, "field 'mViewSearchShade' and method 'onShadeClick'");
    target.mViewSearchShade = Utils.castView(view, R.id.lly_search_shade, "field 'mViewSearchShade'", LinearLayout.class);
    shadeClickView = view;
    // The debouncing listener ignores a second click that arrives in quick succession, so rapid
    // taps on the shade or the close button run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShadeClick();
      }
    });
    target.mLvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search_keyword, "field 'mLvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_close_search, "field 'mTvCloseSearch' and method 'closeSearch'");
    target.mTvCloseSearch = Utils.castView(view, R.id.tv_close_search, "field 'mTvCloseSearch'", TextView.class);
    closeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeSearch();
      }
    });
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFileFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditAddFileSearch = null;
    target.mLvAddFileCatalog = null;
    target.mViewSearchShade = null;
    target.mLvSearch = null;
    target.mTvCloseSearch = null;
    target.mEmptyLayout = null;

    // Listeners are removed so these views no longer call back into the fragment after unbinding.
    searchFocusView.setOnFocusChangeListener(null);
    searchFocusView = null;
    shadeClickView.setOnClickListener(null);
    shadeClickView = null;
    closeSearchView.setOnClickListener(null);
    closeSearchView = null;
  }
}
