/*
 * Hosts the detail screen in a SingleFragmentActivity and offers four intent builders that put the
 * launch parameters into extras. KnowledgeDetailFragment reads those extras back from the activity
 * intent. Two builders serve the library entry, with or without a file path. The other two serve
 * the training entry and add chapter and topic ids. The extras left unset fall back to the
 * defaults the fragment passes to getLongExtra and getStringExtra.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.showdetail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

/**
 * @Description: 课程详情
 */
public class KnowledgeDetailActivity extends SingleFragmentActivity {

    /**
     * Extra keys shared with the fragment. The values differ from the constant names (for example
     * PROJECT_IS_AUDIO is "TYPE"), so both sides must use these constants, not literals.
     */
    public static final String PROJECT_ID = "ID";
    public static final String CHAPTER_ID = "CHAPTER_ID";
    public static final String TOPICS_ID = "TOPICS_ID";
    public static final String PROJECT_TITLE = "TITLE";
    public static final String PROJECT_IS_AUDIO = "TYPE";
    public static final String FILE_PATH = "FILE_DATA";

    //资料库开启
    public static Intent getIntent(Context context, Long id, String title, boolean isAudio) {
        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
        intent.putExtra(PROJECT_ID, id);
        intent.putExtra(PROJECT_TITLE, title);
        intent.putExtra(PROJECT_IS_AUDIO, isAudio);
        return intent;
    }

    //资料库开启
    public static Intent getIntent(Context context, Long id, String title, String filedata, boolean isAudio) {
        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
        intent.putExtra(PROJECT_ID, id);
        intent.putExtra(PROJECT_TITLE, title);
        intent.putExtra(PROJECT_IS_AUDIO, isAudio);
        intent.putExtra(FILE_PATH, filedata);
        return intent;
    }

    //培训开启
    public static Intent getIntent(Context context, Long chapterId, Long materialId, Long TopicsId, String title, boolean isAudio) {
        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
        intent.putExtra(PROJECT_ID, materialId);
        intent.putExtra(CHAPTER_ID, chapterId);
        intent.putExtra(TOPICS_ID, TopicsId);
        intent.putExtra(PROJECT_TITLE, title);
        intent.putExtra(PROJECT_IS_AUDIO, isAudio);
        return intent;
    }

    public static Intent getIntent(Context context, Long chapterId, Long materialId, Long TopicsId, String title, String fileData, boolean isAudio) {
        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
        intent.putExtra(PROJECT_ID, materialId);
        intent.putExtra(CHAPTER_ID, chapterId);
        intent.putExtra(TOPICS_ID, TopicsId);
        intent.putExtra(PROJECT_TITLE, title);
        intent.putExtra(PROJECT_IS_AUDIO, isAudio);
        intent.putExtra(FILE_PATH, fileData);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // Takes no arguments, because the fragment reads every parameter from the host activity's
        // intent.
        return KnowledgeDetailFragment.newInstance();
    }
}
