package com.velderen.soft.vlearn.ui.map.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class LocationSearchFragment_ViewBinding implements Unbinder {
  private LocationSearchFragment target;

  private View etLocationSearchView;
  private TextWatcher etLocationSearchTextWatcher;

  @UiThread
  public LocationSearchFragment_ViewBinding(final LocationSearchFragment target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mRcvSearchResult = Utils.findRequiredViewAsType(source, R.id.rcv_search_result, "field 'mRcvSearchResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_location_search, "field 'mEtLocationSearch', method 'onEditorAction', and method 'onSearchTextChange'");
    target.mEtLocationSearch = Utils.castView(view, R.id.et_location_search, "field 'mEtLocationSearch'", EditText.class);
    etLocationSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    etLocationSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etLocationSearchTextWatcher);
    target.mLlyLocationSearch = Utils.findRequiredViewAsType(source, R.id.lly_location_search, "field 'mLlyLocationSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRcvSearchResult = null;
    target.mEtLocationSearch = null;
    target.mLlyLocationSearch = null;

    ((TextView) etLocationSearchView).setOnEditorActionListener(null);
    ((TextView) etLocationSearchView).removeTextChangedListener(etLocationSearchTextWatcher);
    etLocationSearchTextWatcher = null;
    etLocationSearchView = null;
  }
}
