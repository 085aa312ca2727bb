package com.velderen.soft.vlearn.ui.message.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class ChatSettingFragment_ViewBinding implements Unbinder {
  private ChatSettingFragment target;

  private View tvClearChatHistoryView;

  @UiThread
  public ChatSettingFragment_ViewBinding(final ChatSettingFragment target, View source) {
    this.target = target;

    View view;
    target.mIvMainTitle = Utils.findRequiredViewAsType(source, R.id.iv_main_title, "field 'mIvMainTitle'", ImageView.class);
    target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_chat_history, "field 'mTvClearChatHistory' and method 'clearHistory'");
    target.mTvClearChatHistory = Utils.castView(view, R.id.tv_clear_chat_history, "field 'mTvClearChatHistory'", TextView.class);
    tvClearChatHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
    target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMainTitle = null;
    target.mTvMainTitle = null;
    target.mToolbar = null;
    target.mTvClearChatHistory = null;
    target.mToolbarDivider = null;

    tvClearChatHistoryView.setOnClickListener(null);
    tvClearChatHistoryView = null;
  }
}
