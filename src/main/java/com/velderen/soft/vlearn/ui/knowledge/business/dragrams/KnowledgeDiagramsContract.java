/*
 * Pairs the diagram view, which receives a list of framework types to draw, with the presenter
 * that loads that list for a given id and type.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.dragrams;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.ui.knowledge.business.adapter.KnowledgeFrameworkItem;

import java.util.List;

/**
 * des: 思维导图
 */
public interface KnowledgeDiagramsContract {
    interface View extends BaseView{
        void showData(List<KnowledgeFrameworkItem.FrameworkType> data);
    }
    interface Presenter extends BasePresenter<View>{
        void getDiagramsDetail(int id, int type);
    }
}
