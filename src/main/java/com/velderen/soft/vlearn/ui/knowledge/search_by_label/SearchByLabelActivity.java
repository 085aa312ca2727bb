/*
 * Hosts SearchByLabelFragment for the id passed in its Intent. The fragment finishes this activity
 * with RESULT_OK and puts the chosen label's attr id under RESULT_ATTR_ID, so callers start it for
 * a result.
 */
package com.velderen.soft.vlearn.ui.knowledge.search_by_label;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class SearchByLabelActivity extends SingleFragmentActivity {
    private static final String ID = "ID";
    /**
     * Public so the caller can read the result extra with the same key the fragment writes.
     */
    public static final String RESULT_ATTR_ID = "Attr_id";
    public static Intent getIntent(Context context, Long id) {
        Intent intent = new Intent();
        intent.putExtra(ID, id);
        intent.setClass(context, SearchByLabelActivity.class);
        return intent;
    }


    @Override
    protected Fragment onCreateFragment() {

        // Falls back to 0 when the extra is absent.
        Long id = getIntent().getLongExtra(ID, 0L);
        return SearchByLabelFragment.newInstance(id);
    }


}
