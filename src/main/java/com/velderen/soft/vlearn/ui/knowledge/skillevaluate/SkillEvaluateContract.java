/*
 * Pairs the skill screen's view and presenter: the presenter fetches the information list and a
 * detail by id, and pushes each result back through the matching show method on the view.
 */
package com.velderen.soft.vlearn.ui.knowledge.skillevaluate;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.ui.knowledge.adapter.KnowledgeItem;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.skilldetail.SkillInformationItem;

import java.util.List;

public interface SkillEvaluateContract {

    interface View extends BaseView {
        void showInforMationList(List<SkillInformationItem> list);

        void showSKillDetail(KnowledgeItem knowledgeItem);
    }

    interface Presenter extends BasePresenter<View> {
        void getQueryInformationList();

        void getSkillDetail(int id);
    }
}
