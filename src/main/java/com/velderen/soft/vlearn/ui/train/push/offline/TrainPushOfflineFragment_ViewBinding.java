/*
 * Binds a TrainPushOfflineFragment to its layout. The constructor finds each required view under
 * the given source, stores it in the fragment's fields, and attaches click and text-change
 * listeners that call back into the fragment. Views that get listeners are also kept in this
 * object's fields, so unbind can detach exactly the listeners it added. Calls must come in order:
 * constructor first, then unbind, which may run only once and leaves the fragment's view fields
 * null.
 */
package com.velderen.soft.vlearn.ui.train.push.offline;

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

public class TrainPushOfflineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and uses that null to detect a second call.
   */
  private TrainPushOfflineFragment target;

  /**
   * Each View/TextWatcher pair holds a view that received a watcher and that same watcher
   * instance, so unbind can remove it; view2131296891 has only a click listener and no watcher.
   */
  private View view2131296745;

  private TextWatcher view2131296745TextWatcher;

  private View view2131296890;

  private TextWatcher view2131296890TextWatcher;

  private View view2131296892;

  private TextWatcher view2131296892TextWatcher;

  private View view2131296893;

  private TextWatcher view2131296893TextWatcher;

  private View view2131296894;

  private TextWatcher view2131296894TextWatcher;

  private View view2131296891;

  /**
   * Must run on the UI thread; each findRequiredView call fails with an exception naming the
   * quoted field and method when the id is not found under source.
   */
  @UiThread
  public TrainPushOfflineFragment_ViewBinding(final TrainPushOfflineFragment target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
    target.mIvPushTrainPoster = Utils.findRequiredViewAsType(source, R.id.iv_push_train_poster, "field 'mIvPushTrainPoster'", ImageView.class);
    // The title view is fetched as a plain View first, so the same reference can be cast for the
    // fragment field and also given the text watcher.
    view = Utils.findRequiredView(source, R.id.et_train_title, "field 'mEtTrainTitle' and method 'onMenuItemEnable'");
    target.mEtTrainTitle = Utils.castView(view, R.id.et_train_title, "field 'mEtTrainTitle'", EditText.class);
    view2131296745 = view;
    // Only onTextChanged forwards, passing that field's current text to onMenuItemEnable; the
    // before and after callbacks are empty. The same pattern is used for the person, address,
    // second-address and content views, so an edit in any of these five calls onMenuItemEnable
    // with that field's own text.
    view2131296745TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onMenuItemEnable(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296745TextWatcher);
    // The person view gets both a debounced click listener that calls onSelectPerson and a text
    // watcher, so changes to its text also reach onMenuItemEnable.
    view = Utils.findRequiredView(source, R.id.tv_train_person, "field 'mTvTrainPerson', method 'onSelectPerson', and method 'onMenuItemEnable'");
    target.mTvTrainPerson = Utils.castView(view, R.id.tv_train_person, "field 'mTvTrainPerson'", TextView.class);
    view2131296890 = view;
    // DebouncingOnClickListener ignores quick repeated taps, so a burst of taps calls
    // onSelectPerson once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPerson();
      }
    });
    view2131296890TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onMenuItemEnable(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296890TextWatcher);
    // The address view is stored in mEtTrainAddr but cast as a TextView, not an EditText; it gets
    // the same click-plus-watcher pair as the person view, with the click calling onSelectAddr.
    view = Utils.findRequiredView(source, R.id.tv_train_addr, "field 'mEtTrainAddr', method 'onSelectAddr', and method 'onMenuItemEnable'");
    target.mEtTrainAddr = Utils.castView(view, R.id.tv_train_addr, "field 'mEtTrainAddr'", TextView.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAddr();
      }
    });
    view2131296892TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onMenuItemEnable(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296892TextWatcher);
    // The second address and content views get only a watcher and no click listener, so unbind
    // removes only their watchers.
    view = Utils.findRequiredView(source, R.id.et_train_addr2, "field 'mEtTrainAddr2' and method 'onMenuItemEnable'");
    target.mEtTrainAddr2 = Utils.castView(view, R.id.et_train_addr2, "field 'mEtTrainAddr2'", EditText.class);
    view2131296893 = view;
    view2131296893TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onMenuItemEnable(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296893TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_train_content, "field 'mEtTrainContent' and method 'onMenuItemEnable'");
    target.mEtTrainContent = Utils.castView(view, R.id.et_train_content, "field 'mEtTrainContent'", EditText.class);
    view2131296894 = view;
    view2131296894TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onMenuItemEnable(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296894TextWatcher);
    // The tab RecyclerView is only looked up; it gets no listener, so this object keeps no view
    // field for it.
    target.mRcvTrainTrainTab = Utils.findRequiredViewAsType(source, R.id.rcv_train_train_tab, "field 'mRcvTrainTrainTab'", RecyclerView.class);
    // The add-tab layout gets only a debounced click that calls onAddTaskModules, and no watcher,
    // since it is a LinearLayout rather than a TextView.
    view = Utils.findRequiredView(source, R.id.lly_train_add_tab, "field 'mLlyTrainAddTab' and method 'onAddTaskModules'");
    target.mLlyTrainAddTab = Utils.castView(view, R.id.lly_train_add_tab, "field 'mLlyTrainAddTab'", LinearLayout.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTaskModules();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainPushOfflineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no references to the bound views.
    target.mToolbar = null;
    target.mToolbarDivider = null;
    target.mIvPushTrainPoster = null;
    target.mEtTrainTitle = null;
    target.mTvTrainPerson = null;
    target.mEtTrainAddr = null;
    target.mEtTrainAddr2 = null;
    target.mEtTrainContent = null;
    target.mRcvTrainTrainTab = null;
    target.mLlyTrainAddTab = null;

    ((TextView) view2131296745).removeTextChangedListener(view2131296745TextWatcher);
    view2131296745TextWatcher = null;
    view2131296745 = null;
    view2131296890.setOnClickListener(null);
    ((TextView) view2131296890).removeTextChangedListener(view2131296890TextWatcher);
    view2131296890TextWatcher = null;
    view2131296890 = null;
    view2131296892.setOnClickListener(null);
    ((TextView) view2131296892).removeTextChangedListener(view2131296892TextWatcher);
    view2131296892TextWatcher = null;
    view2131296892 = null;
    ((TextView) view2131296893).removeTextChangedListener(view2131296893TextWatcher);
    view2131296893TextWatcher = null;
    view2131296893 = null;
    ((TextView) view2131296894).removeTextChangedListener(view2131296894TextWatcher);
    view2131296894TextWatcher = null;
    view2131296894 = null;
    // The add-tab view had only a click listener, so only that is cleared.
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
  }
}
