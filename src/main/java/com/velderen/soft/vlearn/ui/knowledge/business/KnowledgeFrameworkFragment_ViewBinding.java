/*
 * Binds the RecyclerView with id lv_knowledge_framework into KnowledgeFrameworkFragment, failing
 * at construction if that view is missing or is not a RecyclerView.
 */
package com.velderen.soft.vlearn.ui.knowledge.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class KnowledgeFrameworkFragment_ViewBinding  implements Unbinder {
        private KnowledgeFrameworkFragment target;

@UiThread
public KnowledgeFrameworkFragment_ViewBinding(KnowledgeFrameworkFragment target, View source) {
        this.target = target;

        target.mLvKnowledgeFramework = Utils.findRequiredViewAsType(source, R.id.lv_knowledge_framework, "field 'mLvKnowledgeFramework'", RecyclerView.class);
        }

@Override
@CallSuper
public void unbind() {
        KnowledgeFrameworkFragment target = this.target;
        // unbind works only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field leaves the fragment with no reference to the destroyed view.
        target.mLvKnowledgeFramework = null;
        }
        }
