/*
 * Wires the views of an employee-management fragment layout into the fragment's fields and routes
 * their events to its methods, and unbind undoes all of it. The constructor looks up each required
 * view in the source layout and casts it to the field's type. It keeps a private reference to
 * every view that gets a listener, so that unbind can detach those listeners later. The search box
 * forwards editor actions and every text change to the fragment. Four clickable views (search bar,
 * add button, select-all row and delete text) all call the same onSearchBarClick handler, which
 * has to tell them apart by the view it receives. A pixel size and two strings are also read from
 * resources once, at bind time.
 */
package com.velderen.soft.vlearn.ui.employee.manage;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.widget.recycle.SwipeRecyclerView;

public class EmpManageFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind call is detected.
   */
  private EmpManageFragment target;

  /**
   * Held only so unbind can clear the editor-action listener and remove the watcher from this
   * view.
   */
  private View etSearchRealView;
  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher etSearchRealTextWatcher;

  /**
   * Views that carry click listeners, held only so unbind can clear those listeners.
   */
  private View flyEmpSearchView;
  private View fabEmpManageAddView;

  private View llySelAllView;
  private View tvDelAccountView;

  @UiThread
  public EmpManageFragment_ViewBinding(final EmpManageFragment target, View source) {
    this.target = target;

    target.mTvSearchFake = Utils.findRequiredViewAsType(source, R.id.tv_search_fake, "field 'mTvSearchFake'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, and this description string
    // names the field and methods in that error.
    view = Utils.findRequiredView(source, R.id.et_search_real, "field 'mEtSearchReal', method 'onEditorAction', and method 'queryAll'");
    target.mEtSearchReal = Utils.castView(view, R.id.et_search_real, "field 'mEtSearchReal'", EditText.class);
    etSearchRealView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment's return value is passed straight back, so returning true there consumes
        // the editor action.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    etSearchRealTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Fires on every edit with the whole current text, so each keystroke triggers a query for
        // the full contents, not just the changed part.
        target.queryAll(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etSearchRealTextWatcher);
    target.mRcvEmpManage = Utils.findRequiredViewAsType(source, R.id.rcv_emp_manage, "field 'mRcvEmpManage'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fly_emp_search, "field 'mFlyEmpSearch' and method 'onSearchBarClick'");
    target.mFlyEmpSearch = Utils.castView(view, R.id.fly_emp_search, "field 'mFlyEmpSearch'", FrameLayout.class);
    flyEmpSearchView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBarClick(p0);
      }
    });
    // The add button shares onSearchBarClick with the search bar; the handler receives the clicked
    // view and must branch on it.
    view = Utils.findRequiredView(source, R.id.fab_emp_manage_add, "field 'mFabEmpManageAdd' and method 'onSearchBarClick'");
    target.mFabEmpManageAdd = Utils.castView(view, R.id.fab_emp_manage_add, "field 'mFabEmpManageAdd'", FloatingActionButton.class);
    fabEmpManageAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBarClick(p0);
      }
    });
    target.mLlyEditAction = Utils.findRequiredViewAsType(source, R.id.lly_edit_action, "field 'mLlyEditAction'", LinearLayout.class);
    target.mCkbxSltAll = Utils.findRequiredViewAsType(source, R.id.ckbx_slt_all, "field 'mCkbxSltAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lly_sel_all, "field 'mLlySelAll' and method 'onSearchBarClick'");
    target.mLlySelAll = Utils.castView(view, R.id.lly_sel_all, "field 'mLlySelAll'", LinearLayout.class);
    llySelAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBarClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_account, "field 'mTvDelAccount' and method 'onSearchBarClick'");
    target.mTvDelAccount = Utils.castView(view, R.id.tv_del_account, "field 'mTvDelAccount'", TextView.class);
    tvDelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBarClick(p0);
      }
    });
    // These resource values are copied into fields once here and are not re-read while this
    // binding lives.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mDP_4 = res.getDimensionPixelSize(R.dimen.dp_4);
    target.EDIT = res.getString(R.string.edit);
    target.CANCEL = res.getString(R.string.cancel_edit);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmpManageFragment target = this.target;
    // Calling unbind twice throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy while the
    // fragment instance itself stays alive.
    target.mTvSearchFake = null;
    target.mEtSearchReal = null;
    target.mRcvEmpManage = null;
    target.mFlyEmpSearch = null;
    target.mFabEmpManageAdd = null;
    target.mLlyEditAction = null;
    target.mCkbxSltAll = null;
    target.mLlySelAll = null;
    target.mTvDelAccount = null;

    ((TextView) etSearchRealView).setOnEditorActionListener(null);
    ((TextView) etSearchRealView).removeTextChangedListener(etSearchRealTextWatcher);
    etSearchRealTextWatcher = null;
    etSearchRealView = null;
    flyEmpSearchView.setOnClickListener(null);
    flyEmpSearchView = null;
    fabEmpManageAddView.setOnClickListener(null);
    fabEmpManageAddView = null;
    llySelAllView.setOnClickListener(null);
    llySelAllView = null;
    tvDelAccountView.setOnClickListener(null);
    tvDelAccountView = null;
  }
}
