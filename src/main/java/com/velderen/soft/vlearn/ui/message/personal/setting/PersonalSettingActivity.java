/*
 * Hosts a single PersonalSettingFragment and builds the intent that opens it.
 */
package com.velderen.soft.vlearn.ui.message.personal.setting;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;

public class PersonalSettingActivity extends SingleFragmentActivity {


    /**
     * The extra keys match PersonalSettingFragment.TARGET_ID and CONVERSATION_CODE, which the
     * fragment reads back from this activity's intent. conversationType is stored as an int.
     */
    public static Intent getIntent(Context context, String targetId, int conversationType) {

        Intent intent = new Intent(context, PersonalSettingActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("conversationCode", conversationType);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        return PersonalSettingFragment.newInstance();
    }

}
