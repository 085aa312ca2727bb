/*
 * Launches the single-task editor: getIntent packs a task index and its text into extras, and
 * onCreateFragment reads them back to build the ItemTaskFragment.
 */
package com.velderen.soft.vlearn.ui.work.publish.itemtask;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class ItemTaskActivity extends SingleFragmentActivity {

    private static final String TASK_NUM = "task_num";
    private static final String TASK_CONTENT = "TASK_CONTENT";

    public static Intent getIntent(Context context, int task, String content) {
        Intent intent = new Intent(context, ItemTaskActivity.class);
        intent.putExtra(TASK_NUM, task);
        intent.putExtra(TASK_CONTENT, content);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // A missing index defaults to 0, which the fragment titles as task 1; missing content
        // comes back as null.
        int taskNum = getIntent().getIntExtra(TASK_NUM, 0);
        String content = getIntent().getStringExtra(TASK_CONTENT);
        return ItemTaskFragment.newInstance(taskNum, content);
    }
}
