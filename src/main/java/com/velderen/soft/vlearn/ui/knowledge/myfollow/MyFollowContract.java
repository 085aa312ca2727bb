/*
 * Declares the view and presenter roles for the followed-items list: the presenter loads pages and
 * toggles follows, and the view receives each page either as a refresh or as an appended batch.
 */
package com.velderen.soft.vlearn.ui.knowledge.myfollow;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;
import com.velderen.soft.vlearn.ui.knowledge.adapter.KnowledgeItem;

import java.util.List;

public interface MyFollowContract {

    interface View extends RefreshView {
        void showData(List<KnowledgeItem> data, boolean isRefresh);
    }

    interface Presenter extends BasePresenter<View> {
        void getMyFollow(boolean isRefresh);

        void setFollow(int id, int position);
    }
}
