/*
 * Declares the view and presenter contract for the knowledge list screen: the presenter fetches
 * one of four list kinds, and the view receives each batch through showList together with the
 * refresh flag that tells it whether to replace or extend what it shows.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.knowledgenewest;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;
import com.velderen.soft.vlearn.ui.knowledge.business.adapter.KnowledgeNewestItem;

import java.util.List;

public interface KnowledgeNewestContract {

    interface View extends RefreshView {

        /**
         * 显示列表
         */
        void showList(List<KnowledgeNewestItem> data, boolean isRefresh);

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 获取当前目录下最新文件列表
         */
        void getNewList(long id, int type ,boolean isRefresh);

        /**
         * 获取我的收藏列表
         */
        void getFavorList(boolean isRefresh);

        /**
         * 获取我的更新列表
         */
        void getUpdateList();

        /**
         * 获取搜索结果列表
         */
        void getSearchResultList(String keyWord, Integer libId, Integer struId, boolean isRefresh);

    }

}
