package com.velderen.soft.vlearn.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class ChatSearchActivity_ViewBinding implements Unbinder {
  private ChatSearchActivity target;

  @UiThread
  public ChatSearchActivity_ViewBinding(ChatSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSearchActivity_ViewBinding(ChatSearchActivity target, View source) {
    this.target = target;

    target.mEtSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEtSearchContent'", EditText.class);
    target.mIvSearchClearInput = Utils.findRequiredViewAsType(source, R.id.iv_search_clear_input, "field 'mIvSearchClearInput'", ImageView.class);
    target.mTvSearchCancle = Utils.findRequiredViewAsType(source, R.id.tv_search_cancle, "field 'mTvSearchCancle'", TextView.class);
    target.mLvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'mLvSearch'", ListView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearchContent = null;
    target.mIvSearchClearInput = null;
    target.mTvSearchCancle = null;
    target.mLvSearch = null;
    target.mTvEmpty = null;
  }
}
