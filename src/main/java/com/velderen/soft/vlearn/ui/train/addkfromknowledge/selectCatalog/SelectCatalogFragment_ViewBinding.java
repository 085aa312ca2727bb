/*
 * Binds SelectCatalogFragment's five view fields to views in the inflated layout and clears them
 * again on unbind. The constructor looks each id up under source and checks its type, so a missing
 * or mistyped view fails at bind time with the field name in the message. Each binding may be
 * unbound once.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.selectCatalog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class SelectCatalogFragment_ViewBinding implements Unbinder {
  private SelectCatalogFragment target;

  @UiThread
  public SelectCatalogFragment_ViewBinding(SelectCatalogFragment target, View source) {
    this.target = target;

    target.mTvAddFileSearch = Utils.findRequiredViewAsType(source, R.id.tv_add_file_search, "field 'mTvAddFileSearch'", EditText.class);
    target.mTvCloseSearch = Utils.findRequiredViewAsType(source, R.id.tv_close_search, "field 'mTvCloseSearch'", TextView.class);
    target.mRcvSelectCatalog = Utils.findRequiredViewAsType(source, R.id.rcv_add_file_catalog, "field 'mRcvSelectCatalog'", RecyclerView.class);
    target.mRcvSearchKeyword = Utils.findRequiredViewAsType(source, R.id.rcv_search_keyword, "field 'mRcvSearchKeyword'", RecyclerView.class);
    target.mLlySearchShade = Utils.findRequiredViewAsType(source, R.id.lly_search_shade, "field 'mLlySearchShade'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCatalogFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target and the view fields lets the fragment's old views be garbage collected
    // once its view is destroyed.
    this.target = null;

    target.mTvAddFileSearch = null;
    target.mTvCloseSearch = null;
    target.mRcvSelectCatalog = null;
    target.mRcvSearchKeyword = null;
    target.mLlySearchShade = null;
  }
}
