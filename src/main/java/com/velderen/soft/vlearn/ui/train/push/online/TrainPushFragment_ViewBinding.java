/*
 * Binds the push-training fragment's views from the inflated layout and routes their events back
 * to the fragment. The constructor looks up each required view, fills the fragment's fields, and
 * attaches click listeners and text watchers. It also keeps its own reference to each view it
 * listens to, so that unbind can detach exactly those listeners. A text change in the title,
 * person, time or content view calls onMenuItemEnable. Clicks on the person, time, add-tab and
 * photo views each call their own fragment method. unbind can succeed only once per binding: it
 * nulls the fragment's fields and removes every listener it added.
 */
package com.velderen.soft.vlearn.ui.train.push.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class TrainPushFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value means the bindings are already
   * cleared.
   */
  private TrainPushFragment target;

  /**
   * The views and watcher instances are kept because removeTextChangedListener needs the same
   * watcher object that was added. The fragment's own fields are cleared before the watchers are
   * removed, so they cannot be used for this.
   */
  private View etWorkTitleView;
  private TextWatcher etWorkTitleTextWatcher;
  private View tvWorkPersonView;
  private TextWatcher tvWorkPersonTextWatcher;
  private View tvWorkTimeView;
  private TextWatcher tvWorkTimeTextWatcher;
  private View etWorkContentView;
  private TextWatcher etWorkContentTextWatcher;
  private View tvWorkAddTabView;
  private View ivPushJump2photoView;

  @UiThread
  public TrainPushFragment_ViewBinding(final TrainPushFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and method that needed the view, which makes the error message point to the missing
    // binding.
    view = Utils.findRequiredView(source, R.id.et_work_title, "field 'mEtWorkTitle' and method 'onMenuItemEnable'");
    target.mEtWorkTitle = Utils.castView(view, R.id.et_work_title, "field 'mEtWorkTitle'", EditText.class);
    etWorkTitleView = view;
    // Only onTextChanged forwards anything; it passes the view's current text to onMenuItemEnable.
    // The before and after callbacks are left empty.
    etWorkTitleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onMenuItemEnable(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etWorkTitleTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_work_person, "field 'mTvWorkPerson', method 'onSelectPerson', and method 'onMenuItemEnable'");
    target.mTvWorkPerson = Utils.castView(view, R.id.tv_work_person, "field 'mTvWorkPerson'", TextView.class);
    tvWorkPersonView = view;
    // The debouncing listener drops rapid repeat taps, so onSelectPerson is not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPerson();
      }
    });
    // This view has both a click handler and a text watcher. TextWatcher also fires when the
    // fragment calls setText from code, so text set on this TextView still reaches
    // onMenuItemEnable.
    tvWorkPersonTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onMenuItemEnable(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvWorkPersonTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_work_time, "field 'mTvWorkTime', method 'onSelectTime', and method 'onMenuItemEnable'");
    target.mTvWorkTime = Utils.castView(view, R.id.tv_work_time, "field 'mTvWorkTime'", TextView.class);
    tvWorkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTime();
      }
    });
    tvWorkTimeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onMenuItemEnable(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvWorkTimeTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_work_content, "field 'mEtWorkContent' and method 'onMenuItemEnable'");
    target.mEtWorkContent = Utils.castView(view, R.id.et_work_content, "field 'mEtWorkContent'", EditText.class);
    etWorkContentView = view;
    etWorkContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onMenuItemEnable(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etWorkContentTextWatcher);
    // The RecyclerView gets no listener, so unbind only has to null this field.
    target.mLvWorkWorkTab = Utils.findRequiredViewAsType(source, R.id.lv_work_work_tab, "field 'mLvWorkWorkTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_work_add_tab, "field 'mTvWorkAddTab' and method 'onAddClick'");
    target.mTvWorkAddTab = Utils.castView(view, R.id.tv_work_add_tab, "field 'mTvWorkAddTab'", LinearLayout.class);
    tvWorkAddTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    target.mIvPushTrainPoster = Utils.findRequiredViewAsType(source, R.id.iv_push_train_poster, "field 'mIvPushTrainPoster'", ImageView.class);
    // The photo view is never stored in a fragment field; only its click listener is bound, so
    // this binding's reference is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.iv_push_jump2photo, "method 'jump2Photo'");
    ivPushJump2photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump2Photo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainPushFragment target = this.target;
    // A second unbind fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any view is touched, so a repeated call fails at the check above
    // without touching views again.
    this.target = null;

    target.mToolbar = null;
    target.mEtWorkTitle = null;
    target.mTvWorkPerson = null;
    target.mTvWorkTime = null;
    target.mEtWorkContent = null;
    target.mLvWorkWorkTab = null;
    target.mTvWorkAddTab = null;
    target.mIvPushTrainPoster = null;

    ((TextView) etWorkTitleView).removeTextChangedListener(etWorkTitleTextWatcher);
    etWorkTitleTextWatcher = null;
    etWorkTitleView = null;
    // Removing the click listener drops the anonymous listener, which holds a reference to the
    // fragment.
    tvWorkPersonView.setOnClickListener(null);
    ((TextView) tvWorkPersonView).removeTextChangedListener(tvWorkPersonTextWatcher);
    tvWorkPersonTextWatcher = null;
    tvWorkPersonView = null;
    tvWorkTimeView.setOnClickListener(null);
    ((TextView) tvWorkTimeView).removeTextChangedListener(tvWorkTimeTextWatcher);
    tvWorkTimeTextWatcher = null;
    tvWorkTimeView = null;
    ((TextView) etWorkContentView).removeTextChangedListener(etWorkContentTextWatcher);
    etWorkContentTextWatcher = null;
    etWorkContentView = null;
    tvWorkAddTabView.setOnClickListener(null);
    tvWorkAddTabView = null;
    ivPushJump2photoView.setOnClickListener(null);
    ivPushJump2photoView = null;
  }
}
