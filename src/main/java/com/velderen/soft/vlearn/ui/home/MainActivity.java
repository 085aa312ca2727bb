/*
 * Switches the main screen between four bottom tabs, each backed by a fragment. onCreate registers
 * the activity as the RadioGroup's listener and, on a fresh start only, checks the home button.
 * Each checked change maps the button id to an index, and showTab(index) shows that tab's fragment
 * and hides the others. The index must match the position in TAB_TAGS and the case in createTab,
 * so all three must stay in the same order.
 */
package com.velderen.soft.vlearn.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.BaseActivity;
import com.velderen.soft.vlearn.ui.knowledge.KnowledgeFragment;
import com.velderen.soft.vlearn.ui.mainpage.MainPageFragment;
import com.velderen.soft.vlearn.ui.mine.MyFragment;

/**
 * 主页面: 底部标签切换首页、知识、消息、我的
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * 各标签 Fragment 的 tag, 顺序与底部标签一致
     */
    private static final String[] TAB_TAGS = new String[]{"tab_home", "tab_knowledge", "tab_message", "tab_mine"};

    private RadioGroup mRgMainTab;

    /**
     * Builds an explicit intent that starts this activity.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mRgMainTab = (RadioGroup) findViewById(R.id.rg_main_tab);
        // The listener is registered before the initial check so that the first selection also
        // reaches showTab.
        mRgMainTab.setOnCheckedChangeListener(this);
        // 重建时 FragmentManager 和底部标签各自恢复原来的状态
        if (savedInstanceState == null) {
            // Checking the button fires onCheckedChanged, which calls showTab(0), so the home
            // fragment is added on first launch.
            mRgMainTab.check(R.id.rb_tab_home);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_tab_home:
                showTab(0);
                break;
            case R.id.rb_tab_knowledge:
                showTab(1);
                break;
            case R.id.rb_tab_message:
                showTab(2);
                break;
            case R.id.rb_tab_mine:
                showTab(3);
                break;
            // Ids of buttons other than the four tabs change nothing.
            default:
                break;
        }
    }

    /**
     * 显示第 index 个标签, 第一次显示时才创建它的 Fragment, 其余标签隐藏
     */
    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < TAB_TAGS.length; i++) {
            // The lookup is by tag so that fragments restored by the FragmentManager after
            // recreation are reused, not added a second time.
            Fragment fragment = fm.findFragmentByTag(TAB_TAGS[i]);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.main_container, createTab(i), TAB_TAGS[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the transaction at once, so a following showTab call finds the
        // just-added fragment by its tag.
        transaction.commitNow();
    }

    /**
     * Index 1 to 3 picks the knowledge, message or mine page; 0 and any other value fall through
     * to the home page.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 1:
                return KnowledgeFragment.newInstance();
            case 2:
                return MessageFragment.newInstance();
            case 3:
                return MyFragment.newInstance();
            default:
                return MainPageFragment.newInstance();
        }
    }
}
