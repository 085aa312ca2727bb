package com.velderen.soft.vlearn.ui.message.group.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.view.PercentRecyclerView;

public class CreateGroupFragment_ViewBinding implements Unbinder {
  private CreateGroupFragment target;

  private View editSearchNameView;

  private TextWatcher editSearchNameTextWatcher;

  @UiThread
  public CreateGroupFragment_ViewBinding(final CreateGroupFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvGroupAdd = Utils.findRequiredViewAsType(source, R.id.rv_group_add, "field 'mRvGroupAdd'", PercentRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_search_name, "field 'mEditSearchName', method 'onEditorAction', and method 'onEmpSearch'");
    target.mEditSearchName = Utils.castView(view, R.id.edit_search_name, "field 'mEditSearchName'", EditText.class);
    editSearchNameView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    editSearchNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmpSearch(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editSearchNameTextWatcher);
    target.mExpandGroupSelect = Utils.findRequiredViewAsType(source, R.id.expand_group_select, "field 'mExpandGroupSelect'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvGroupAdd = null;
    target.mEditSearchName = null;
    target.mExpandGroupSelect = null;

    ((TextView) editSearchNameView).setOnEditorActionListener(null);
    ((TextView) editSearchNameView).removeTextChangedListener(editSearchNameTextWatcher);
    editSearchNameTextWatcher = null;
    editSearchNameView = null;
  }
}
