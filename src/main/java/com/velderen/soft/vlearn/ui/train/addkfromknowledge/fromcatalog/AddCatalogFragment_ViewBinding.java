/*
 * Binds the views of an AddCatalogFragment layout to its fields and wires three listeners. The
 * search box's focus changes go to onSearchLisenter, and clicks on the shade and on the close text
 * go to onShadeClick and closeSearch. Each required view that is missing makes binding fail, with
 * a message naming the field or method. unbind nulls the view fields and detaches the listeners,
 * and a second call throws.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromcatalog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class AddCatalogFragment_ViewBinding implements Unbinder {
  private AddCatalogFragment target;

  /**
   * The three views that carry listeners are kept here so that unbind can detach those listeners
   * later.
   */
  private View view2131755355;

  private View view2131755325;

  private View view2131755328;

  @UiThread
  public AddCatalogFragment_ViewBinding(final AddCatalogFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'mEditAddCatalogSearch' and method 'onSearchLisenter'");
    target.mEditAddCatalogSearch = Utils.castView(view, R.id.edit_search, "field 'mEditAddCatalogSearch'", EditText.class);
    view2131755355 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onSearchLisenter(p1);
      }
    });
    target.mTvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'mTvSearchHint'", TextView.class);
    target.mLvAddCatalog = Utils.findRequiredViewAsType(source, R.id.lv_add_catalog, "field 'mLvAddCatalog'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lly_search_shade, "field 'mViewSearchShade' and method 'onShadeClick'");
    target.mViewSearchShade = Utils.castView(view, R.id.lly_search_shade, "field 'mViewSearchShade'", LinearLayout.class);
    view2131755325 = view;
    // The debouncing listener drops further clicks that arrive right after one it has already
    // handled, so a quick double tap closes the overlay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShadeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_search, "field 'mTvCloseSearch' and method 'closeSearch'");
    target.mTvCloseSearch = Utils.castView(view, R.id.tv_close_search, "field 'mTvCloseSearch'", TextView.class);
    view2131755328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeSearch();
      }
    });
    target.mLvSearchKeyword = Utils.findRequiredViewAsType(source, R.id.rcv_search_keyword, "field 'mLvSearchKeyword'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCatalogFragment target = this.target;
    // Clearing target first marks the binding as used, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditAddCatalogSearch = null;
    target.mTvSearchHint = null;
    target.mLvAddCatalog = null;
    target.mViewSearchShade = null;
    target.mTvCloseSearch = null;
    target.mLvSearchKeyword = null;

    // Detaching the listeners stops them from calling back into a fragment whose view fields are
    // now null.
    view2131755355.setOnFocusChangeListener(null);
    view2131755355 = null;
    view2131755325.setOnClickListener(null);
    view2131755325 = null;
    view2131755328.setOnClickListener(null);
    view2131755328 = null;
  }
}
