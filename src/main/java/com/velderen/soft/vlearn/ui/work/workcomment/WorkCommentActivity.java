/*
 * Hosts a single WorkCommentFragment and defines the extra keys used to open it. getIntent packs
 * project, task, user, title, content and finish flag into the intent. The back key first
 * collapses the fragment's expanded extension panel and only otherwise falls back to normal back
 * handling.
 */
package com.velderen.soft.vlearn.ui.work.workcomment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class WorkCommentActivity extends SingleFragmentActivity {


    public static final String PROJECT_ID = "PROJECT_ID";
    public static final String TASK_ID = "TASK_ID";
    public static final String USER_ID = "USER_ID";
    public static final String IS_FINISH = "IS_FINISH";
    public static final String TASK_TITLE = "TITLE";
    public static final String TASK_CONTENT = "CONTENT";

    /**
     * Extra types matter to the reader: project and user ids go in as Long, the task id as int and
     * the finish flag as boolean, so they must be read back with matching getters.
     */
    public static Intent getIntent(Context context, Long projectId, int taskId, Long userId, String taskTitle, String taskContent, boolean isFinished) {
        Intent intent = new Intent(context, WorkCommentActivity.class);
        intent.putExtra(PROJECT_ID, projectId);
        intent.putExtra(TASK_ID, taskId);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(TASK_TITLE, taskTitle);
        intent.putExtra(TASK_CONTENT, taskContent);
        intent.putExtra(IS_FINISH, isFinished);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return WorkCommentFragment.newInstance();
    }

    /**
     * 聊天面板显示状态下返回键事件处理
     * 隐藏面板
     */
    @Override
    public void onBackPressed() {
        // Back is consumed only when the hosted fragment is a WorkCommentFragment with its
        // extension expanded; that press just hides the panel, and a later press leaves the
        // screen.
        boolean isDealed = false;

        Fragment fragement = getFragment();
        if (fragement != null && fragement instanceof WorkCommentFragment) {
            boolean isExtensionExpanded = ((WorkCommentFragment) fragement).isExtensionExpanded();

            if (isExtensionExpanded) {
                isDealed = true;
                ((WorkCommentFragment) fragement).hideExtensions();
            }
        }

        if (!isDealed) {
            super.onBackPressed();
        }
    }

}
