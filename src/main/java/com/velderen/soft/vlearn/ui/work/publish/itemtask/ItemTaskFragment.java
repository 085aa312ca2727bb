/*
 * Edits the text of one task and hands it back to the caller. initEventAndData reads the
 * newInstance arguments to title the toolbar and prefill a field capped at 100 characters. The
 * finish menu action is enabled only while the field has text; selecting it sets an OK result
 * carrying the text under TASK_CONTENT and the index under TASK_INDEX, then closes the activity.
 */
package com.velderen.soft.vlearn.ui.work.publish.itemtask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.utils.FilterUtils;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;

public class ItemTaskFragment extends SimpleFragment {

    private static final String TASK_NUM = "TASK_NUM";
    /**
     * Public so the calling screen can read the result extras with the same keys.
     */
    public static final String TASK_CONTENT = "TASK_CONTENT";
    public static final String TASK_INDEX = "TASK_INDEX";
    private int taskNum;
    String content;

    public static ItemTaskFragment newInstance(int taskNum, String content) {
        Bundle args = new Bundle();
        args.putInt(TASK_NUM, taskNum);
        args.putString(TASK_CONTENT, content);
        ItemTaskFragment fragment = new ItemTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.et_item_task)
    TextInputEditText mEtItemTask;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_item_task;
    }

    @Override
    protected void initEventAndData() {
        taskNum = getArguments().getInt(TASK_NUM);
        // The index is zero-based, so taskNum 0 produces a title ending in 1.
        setToolBar(mToolbar, "任务" + (taskNum + 1));
        content = getArguments().getString(TASK_CONTENT);
        // The filter is installed before setText, so preloaded content passes through the same
        // 100-character limit; overInput is the hook that shows the over-limit toast.
        mEtItemTask.setFilters(new InputFilter[]{new FilterUtils.TextLenghtFilter(100) {
            @Override
            public void overInput() {
                ToastUtil.showToast("字数超过限制！");
            }
        }});
        mEtItemTask.setText(content);
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Stays null until onCreateOptionsMenu runs.
     */
    MenuItem mMenuItem;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_finished, menu);
        mMenuItem = menu.findItem(R.id.action_finished);
        // Finishing stays disabled until the field has text; later edits update it through
        // onTastContentChange.
        mMenuItem.setEnabled(!TextUtils.isEmpty(mEtItemTask.getText()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = false;
        if (item.getItemId() == R.id.action_finished) {
            Intent intent = new Intent();
            // Sends the field's current text, not the original content argument.
            intent.putExtra(TASK_CONTENT, mEtItemTask.getText().toString());
            intent.putExtra(TASK_INDEX, taskNum);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
            b = true;
        } else {
            b = super.onOptionsItemSelected(item);
        }
        return b;

    }

    @OnTextChanged(R.id.et_item_task)
    public void onTastContentChange(CharSequence charSequence) {
        // Text changes, including the one from setText, can arrive before the menu exists;
        // onCreateOptionsMenu then sets the initial state itself.
        if (mMenuItem == null) {
            return;
        }
        if (TextUtils.isEmpty(charSequence)) {
            mMenuItem.setEnabled(false);
        } else {
            mMenuItem.setEnabled(true);
        }
    }
}
