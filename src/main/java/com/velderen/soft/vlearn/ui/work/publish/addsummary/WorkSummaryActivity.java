/*
 * Hosts a single WorkSummaryFragment and builds the launch intent, which carries the summary text
 * and the attachment list under the fragment's own extra keys. The fragment reads these keys back
 * during setup and reuses them for the result it returns.
 */
package com.velderen.soft.vlearn.ui.work.publish.addsummary;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.ui.file.model.FileData;

import java.io.Serializable;
import java.util.List;

public class WorkSummaryActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context, String content, List<FileData> accessories) {
        Intent intent = new Intent(context, WorkSummaryActivity.class);
        intent.putExtra(WorkSummaryFragment.SUMMARY_CONTENT, content);
        intent.putExtra(WorkSummaryFragment.SUMMARY_ACCESSORY, (Serializable) accessories);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return WorkSummaryFragment.newInstance();
    }
}
