/*
 * Pairs the exercise-list view with its presenter. getKnowledgeExecrise fetches by business id,
 * type, optional attribute id and mode label, and setList delivers the rows, replacing them on
 * refresh and appending them otherwise.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.knowledgeexecrise;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;
import com.velderen.soft.vlearn.ui.test.evaluate.adapter.EvaluateTestItem;

import java.util.List;

public interface KnowledgeExecriseContract {
    interface View extends RefreshView{
        void setList(List<EvaluateTestItem> list,boolean isRefresh);
    }
    interface Presenter extends BasePresenter<View>{
        void getKnowledgeExecrise(long business_id,int type,Long attr_id,String new_old,boolean isRefresh);
    }
}
