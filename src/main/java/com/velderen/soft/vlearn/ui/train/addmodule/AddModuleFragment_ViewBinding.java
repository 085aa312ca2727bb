/*
 * Wires an AddModuleFragment to its layout. The constructor looks up each required view in the
 * source hierarchy and stores it in the fragment's fields. It also attaches click and text
 * listeners that call back into the fragment, and loads four strings from resources. The clickable
 * and watched views are also kept in this object's own fields so unbind can detach exactly those
 * listeners later. A second unbind throws, because the first one clears the target.
 */
package com.velderen.soft.vlearn.ui.train.addmodule;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class AddModuleFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private AddModuleFragment target;

  /**
   * These views are held only so unbind can remove the listeners attached in the constructor,
   * since the fragment's matching fields are nulled first.
   */
  private View startTimeView;
  private View endTimeView;
  private View signRangeView;
  private View descView;
  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher descTextWatcher;
  private View uploadFileView;
  private View importFileView;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from the layout, so
   * a layout change that drops one of these ids breaks binding at once instead of leaving a null
   * field.
   */
  @UiThread
  public AddModuleFragment_ViewBinding(final AddModuleFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtCatalogTitle = Utils.findRequiredViewAsType(source, R.id.et_catalog_title, "field 'mEtCatalogTitle'", EditText.class);
    target.mLlyTitle = Utils.findRequiredViewAsType(source, R.id.lly_title, "field 'mLlyTitle'", LinearLayout.class);
    target.mTvCatalogTitle = Utils.findRequiredViewAsType(source, R.id.tv_catalog_title, "field 'mTvCatalogTitle'", TextView.class);
    target.mVDivider1 = Utils.findRequiredView(source, R.id.v_divider1, "field 'mVDivider1'");
    View view;
    // The description names both the field and the handler, so a failed lookup reports both uses
    // of this view.
    view = Utils.findRequiredView(source, R.id.et_catalog_start_time, "field 'mEtCatalogStartTime' and method 'onInputAreaClick'");
    target.mEtCatalogStartTime = Utils.castView(view, R.id.et_catalog_start_time, "field 'mEtCatalogStartTime'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Start time, end time and sign range all route to the same handler; the clicked view
        // passed along is what distinguishes them.
        target.onInputAreaClick(p0);
      }
    });
    target.mLlyStartTime = Utils.findRequiredViewAsType(source, R.id.lly_start_time, "field 'mLlyStartTime'", LinearLayout.class);
    target.mVDivider2 = Utils.findRequiredView(source, R.id.v_divider2, "field 'mVDivider2'");
    view = Utils.findRequiredView(source, R.id.et_catalog_end_time, "field 'mEtCatalogEndTime' and method 'onInputAreaClick'");
    target.mEtCatalogEndTime = Utils.castView(view, R.id.et_catalog_end_time, "field 'mEtCatalogEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputAreaClick(p0);
      }
    });
    target.mLlyEndTime = Utils.findRequiredViewAsType(source, R.id.lly_end_time, "field 'mLlyEndTime'", LinearLayout.class);
    target.mVDivider3 = Utils.findRequiredView(source, R.id.v_divider3, "field 'mVDivider3'");
    view = Utils.findRequiredView(source, R.id.et_catalog_sign_range, "field 'mEtCatalogSignRange' and method 'onInputAreaClick'");
    target.mEtCatalogSignRange = Utils.castView(view, R.id.et_catalog_sign_range, "field 'mEtCatalogSignRange'", TextView.class);
    signRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputAreaClick(p0);
      }
    });
    target.mLlySignRange = Utils.findRequiredViewAsType(source, R.id.lly_sign_range, "field 'mLlySignRange'", LinearLayout.class);
    target.mVDivider4 = Utils.findRequiredView(source, R.id.v_divider4, "field 'mVDivider4'");
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_catalog_desc, "field 'mEtCatalogDesc' and method 'onCatalogDescTextChange'");
    target.mEtCatalogDesc = Utils.castView(view, R.id.et_catalog_desc, "field 'mEtCatalogDesc'", EditText.class);
    descView = view;
    // Only onTextChanged is forwarded; the other two callbacks are required by TextWatcher and are
    // left empty.
    descTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Receives the full current text on each change, e.g. typing "c" after "ab" passes "abc".
        target.onCatalogDescTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(descTextWatcher);
    target.mTvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'mTvWordCount'", TextView.class);
    target.mLlyDesc = Utils.findRequiredViewAsType(source, R.id.lly_desc, "field 'mLlyDesc'", LinearLayout.class);
    target.mRcvFiles = Utils.findRequiredViewAsType(source, R.id.rcv_files, "field 'mRcvFiles'", RecyclerView.class);
    target.mRcvKnowledgeFiles = Utils.findRequiredViewAsType(source, R.id.rcv_knowledge_files, "field 'mRcvKnowledgeFiles'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'mTvUploadFile' and method 'onFileUploadSelected'");
    target.mTvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'mTvUploadFile'", TextView.class);
    uploadFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Upload and import share onFileUploadSelected, and the clicked view passed in is the only
        // thing telling the two apart.
        target.onFileUploadSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import_file, "field 'mTvImportFile' and method 'onFileUploadSelected'");
    target.mTvImportFile = Utils.castView(view, R.id.tv_import_file, "field 'mTvImportFile'", TextView.class);
    importFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFileUploadSelected(p0);
      }
    });

    // Strings come from the layout's Context resources, so they follow that context's locale and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mCatalogTitle = res.getString(R.string.catalog_title);
    target.mStageTitle = res.getString(R.string.stage_title);
    target.mCatalogDesc = res.getString(R.string.catalog_description);
    target.mDesc = res.getString(R.string.description);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddModuleFragment target = this.target;
    // Copying target to a local before nulling the field marks the binding as released while the
    // rest of the method still clears the fragment's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtCatalogTitle = null;
    target.mLlyTitle = null;
    target.mTvCatalogTitle = null;
    target.mVDivider1 = null;
    target.mEtCatalogStartTime = null;
    target.mLlyStartTime = null;
    target.mVDivider2 = null;
    target.mEtCatalogEndTime = null;
    target.mLlyEndTime = null;
    target.mVDivider3 = null;
    target.mEtCatalogSignRange = null;
    target.mLlySignRange = null;
    target.mVDivider4 = null;
    target.mTvDesc = null;
    target.mEtCatalogDesc = null;
    target.mTvWordCount = null;
    target.mLlyDesc = null;
    target.mRcvFiles = null;
    target.mRcvKnowledgeFiles = null;
    target.mTvUploadFile = null;
    target.mTvImportFile = null;

    // Detaching removes the views' references to the anonymous listeners, each of which captures
    // the fragment.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    signRangeView.setOnClickListener(null);
    signRangeView = null;
    ((TextView) descView).removeTextChangedListener(descTextWatcher);
    // Nulled only after removal above, because removal needs this same watcher instance.
    descTextWatcher = null;
    descView = null;
    uploadFileView.setOnClickListener(null);
    uploadFileView = null;
    importFileView.setOnClickListener(null);
    importFileView = null;
  }
}
