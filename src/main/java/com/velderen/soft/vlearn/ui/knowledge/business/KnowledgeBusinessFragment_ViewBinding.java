/*
 * Binds the views of KnowledgeBusinessFragment's layout to its fields and wires the follow icon to
 * setFollow, then undoes this in unbind. The constructor looks up each id in the given root view
 * and casts it, failing if a view is missing or has the wrong type. The follow icon's view is kept
 * so that its listener can be cleared. unbind may run only once, and after it all of the
 * fragment's bound view fields are null.
 */
package com.velderen.soft.vlearn.ui.knowledge.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class KnowledgeBusinessFragment_ViewBinding  implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which also marks the binding as cleared.
     */
    private KnowledgeBusinessFragment target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View viewIsfollow;

    @UiThread
    public KnowledgeBusinessFragment_ViewBinding(final KnowledgeBusinessFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIvKnowledgeIcon = Utils.findRequiredViewAsType(source, R.id.iv_knowledge_icon, "field 'mIvKnowledgeIcon'", ImageView.class);
        target.mTvKnowledgeTitle = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_title, "field 'mTvKnowledgeTitle'", TextView.class);
        target.mTvKnowledgeCollect = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_collect, "field 'mTvKnowledgeCollect'", TextView.class);
        target.mTvKnowledgeFollow = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_follow, "field 'mTvKnowledgeFollow'", TextView.class);
        target.mTvKnowledgeContent = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_content, "field 'mTvKnowledgeContent'", TextView.class);
        target.mTvKnowledgePackages = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_packages, "field 'mTvKnowledgePackages'", TextView.class);
        target.mViewPagerBusiness = Utils.findRequiredViewAsType(source, R.id.view_pager_business, "field 'mViewPagerBusiness'", ViewPager.class);
        target.mTabKnowledge = Utils.findRequiredViewAsType(source, R.id.tab_knowledge_business, "field 'mTabKnowledge'", TabLayout.class);
        target.mLabel = Utils.findRequiredViewAsType(source, R.id.iv_knowledge_label, "field 'mLabel'", ImageView.class);
        // Looked up as a plain View first because it serves both the field and the click binding,
        // and the description names both for the error message.
        View view = Utils.findRequiredView(source, R.id.iv_knowledge_isfollow, "field 'mIvKnowledgeIsfollow' and method 'setFollow'");
        target.mIvKnowledgeIsfollow = Utils.castView(view, R.id.iv_knowledge_isfollow, "field 'mIvKnowledgeIsfollow'", ImageView.class);
        viewIsfollow = view;
        // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so
        // rapid taps do not send several follow requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setFollow();
            }
        });
    }
    @Override
    @CallSuper
    public void unbind() {
        KnowledgeBusinessFragment target=this.target;
        // A second unbind throws, since target is already null.
        if (target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        target.mToolbar = null;
        target.mIvKnowledgeIcon = null;
        target.mTvKnowledgeTitle = null;
        target.mTvKnowledgeCollect = null;
        target.mTvKnowledgeFollow = null;
        target.mTvKnowledgeContent = null;
        target.mTvKnowledgePackages = null;
        target.mViewPagerBusiness = null;
        target.mTabKnowledge = null;
        target.mLabel = null;
        target.mIvKnowledgeIsfollow = null;
        // Removes the listener so the view no longer holds a reference back to the fragment.
        viewIsfollow.setOnClickListener(null);
        viewIsfollow = null;
    }

}
