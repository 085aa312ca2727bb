/*
 * Opens the publish detail screen hosting a WorkPublishDetailFragment. getIntent stores a project
 * id and a WorkDetailItem as extras on the activity's intent, while onCreateFragment builds the
 * fragment without arguments.
 */
package com.velderen.soft.vlearn.ui.work.publish.publishdetail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.ui.work.workdetail.WorkDetailItem;

public class WorkPublishDetailActivity extends SingleFragmentActivity {
  public static final String PROJECT_ID = "ID";
  public static final String WORK_DETAIL_ITEM = "ITEM";

  public static Intent getIntent(Context context, Long id, WorkDetailItem item) {
    Intent intent = new Intent(context, WorkPublishDetailActivity.class);
    // A Long argument binds to the Serializable overload before any unboxing, so a null id is
    // stored as null instead of throwing.
    intent.putExtra(PROJECT_ID, id);
    intent.putExtra(WORK_DETAIL_ITEM, item);
    return intent;
  }

  @Override protected Fragment onCreateFragment() {
    return WorkPublishDetailFragment.newInstance();
  }
}
