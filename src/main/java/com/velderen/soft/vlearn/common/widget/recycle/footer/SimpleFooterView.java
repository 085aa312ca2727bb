/*
 * Footer view placed in SwipeRecyclerView's last row, inflating a layout with a progress bar and a
 * text. The loading, no-more, error and network callbacks all funnel into show, which toggles the
 * bar and sets the message. showNothing hides both.
 */
package com.velderen.soft.vlearn.common.widget.recycle.footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velderen.soft.vlearn.R;

/**
 * 列表底部视图：加载中显示进度条和文字，没有更多或出错时只显示文字
 */
public class SimpleFooterView extends FrameLayout implements FooterViewListener {

    protected ProgressBar mProgressBar;
    protected TextView mText;

    public SimpleFooterView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_footer_simple, this);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_footer);
        mText = (TextView) findViewById(R.id.tv_footer);
    }

    @Override
    public void onNoMore(CharSequence msg) {
        show(false, msg);
    }

    @Override
    public void onLoadingMore() {
        // Only the loading state shows the progress bar, together with the loading string.
        show(true, getContext().getString(R.string.footer_loading));
    }

    @Override
    public void onError(CharSequence msg) {
        show(false, msg);
    }

    @Override
    public void onNetChange(boolean connect) {
        // Only a lost connection changes the footer; a restored connection leaves the current
        // content as it is.
        if (!connect) {
            show(false, getContext().getString(R.string.footer_net_error));
        }
    }

    @Override
    public void showNothing() {
        mProgressBar.setVisibility(View.GONE);
        mText.setVisibility(View.GONE);
    }

    /**
     * The text is always made visible again, which undoes an earlier showNothing.
     */
    private void show(boolean loading, CharSequence msg) {
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        mText.setVisibility(View.VISIBLE);
        mText.setText(msg);
    }
}
