/*
 * Connects a WorkPublishFragment to the views in its layout. The constructor looks up each
 * required view, stores it in the fragment's fields, and hooks clicks and text edits to fragment
 * methods; unbind undoes all of it. Every view that gets a listener is also kept in a
 * view2131755570-style field, along with any TextWatcher, so unbind can detach exactly those
 * instances. The constructor, marked for the UI thread, must run before unbind, and unbind may
 * succeed only once.
 */
package com.velderen.soft.vlearn.ui.work.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class WorkPublishFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is what makes a second unbind call
   * fail.
   */
  private WorkPublishFragment target;

  private View view2131755570;

  /**
   * Kept so unbind can pass the same watcher object to removeTextChangedListener; a newly created
   * watcher would not match, and the original would stay attached.
   */
  private TextWatcher view2131755570TextWatcher;

  private View view2131755685;

  private TextWatcher view2131755685TextWatcher;

  private View view2131755686;

  private TextWatcher view2131755686TextWatcher;

  private View view2131755574;

  private View view2131755576;

  @UiThread
  public WorkPublishFragment_ViewBinding(final WorkPublishFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Looked up as a plain View first because the same reference serves both the typed field and
    // the listener registration below; the description string is what the lookup reports if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.et_work_title, "field 'mEtWorkTitle' and method 'isComplete'");
    target.mEtWorkTitle = Utils.castView(view, R.id.et_work_title, "field 'mEtWorkTitle'", EditText.class);
    view2131755570 = view;
    view2131755570TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Each edit in the title hands its whole current text to isComplete; the person and time
        // fields do the same, so each call carries only the text of the field that just changed.
        target.isComplete(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755570TextWatcher);
    // This field gets both a click handler and a text watcher, so a tap calls addPerson and any
    // text later set in it still reaches isComplete.
    view = Utils.findRequiredView(source, R.id.et_work_person, "field 'mEtWorkPerson', method 'addPerson', and method 'isComplete'");
    target.mEtWorkPerson = Utils.castView(view, R.id.et_work_person, "field 'mEtWorkPerson'", TextView.class);
    view2131755685 = view;
    // DebouncingOnClickListener swallows rapid repeat clicks, so a fast double tap does not call
    // addPerson twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPerson();
      }
    });
    view2131755685TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.isComplete(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755685TextWatcher);
    view = Utils.findRequiredView(source, R.id.ed_work_time, "field 'mEdWorkTime', method 'showDatePicker', and method 'isComplete'");
    target.mEdWorkTime = Utils.castView(view, R.id.ed_work_time, "field 'mEdWorkTime'", TextView.class);
    view2131755686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDatePicker();
      }
    });
    view2131755686TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.isComplete(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755686TextWatcher);
    // The content view only reacts to clicks by calling jumpToWorkSummary; it has no text watcher,
    // so its text never reaches isComplete.
    view = Utils.findRequiredView(source, R.id.et_work_content, "field 'mEtWorkContent' and method 'jumpToWorkSummary'");
    target.mEtWorkContent = Utils.castView(view, R.id.et_work_content, "field 'mEtWorkContent'", TextView.class);
    view2131755574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToWorkSummary();
      }
    });
    // Views with no listener are assigned straight to the fragment and not kept here, so unbind
    // only nulls the fragment field for them.
    target.mLvWorkWorkTab = Utils.findRequiredViewAsType(source, R.id.lv_work_work_tab, "field 'mLvWorkWorkTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_work_add_tab, "field 'mTvWorkAddTab' and method 'onClick'");
    target.mTvWorkAddTab = Utils.castView(view, R.id.tv_work_add_tab, "field 'mTvWorkAddTab'", LinearLayout.class);
    view2131755576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mTvAccessoryNum = Utils.findRequiredViewAsType(source, R.id.tv_accessory_num, "field 'mTvAccessoryNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkPublishFragment target = this.target;
    // Guards against a second unbind; target is cleared before any other step, so the binding
    // counts as cleared even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtWorkTitle = null;
    target.mEtWorkPerson = null;
    target.mEdWorkTime = null;
    target.mEtWorkContent = null;
    target.mLvWorkWorkTab = null;
    target.mTvWorkAddTab = null;
    target.mScrollView = null;
    target.mTvAccessoryNum = null;

    ((TextView) view2131755570).removeTextChangedListener(view2131755570TextWatcher);
    view2131755570TextWatcher = null;
    view2131755570 = null;
    // Clearing the click listener drops the anonymous class that captured the fragment, so this
    // view no longer keeps the fragment reachable.
    view2131755685.setOnClickListener(null);
    ((TextView) view2131755685).removeTextChangedListener(view2131755685TextWatcher);
    view2131755685TextWatcher = null;
    view2131755685 = null;
    view2131755686.setOnClickListener(null);
    ((TextView) view2131755686).removeTextChangedListener(view2131755686TextWatcher);
    view2131755686TextWatcher = null;
    view2131755686 = null;
    view2131755574.setOnClickListener(null);
    view2131755574 = null;
    view2131755576.setOnClickListener(null);
    view2131755576 = null;
  }
}
