/*
 * Shows the single-chat settings layout with no behavior attached: newInstance sets an empty
 * argument Bundle and initEventAndData does nothing, so the screen is just the inflated
 * fragment_single_chat_setting layout.
 */
package com.velderen.soft.vlearn.ui.message.setting;

import android.os.Bundle;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;

public class SingleChatSettingFragment extends SimpleFragment {
    public static SingleChatSettingFragment newInstance() {
        Bundle args = new Bundle();

        SingleChatSettingFragment fragment = new SingleChatSettingFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_chat_setting;
    }

    @Override
    protected void initEventAndData() {

    }
}
