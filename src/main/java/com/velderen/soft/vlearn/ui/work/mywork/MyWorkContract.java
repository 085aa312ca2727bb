/*
 * Pairs the work list view, which receives lists of MyWorkBean items, with a presenter that
 * fetches them by status, refresh flag and user id.
 */
package com.velderen.soft.vlearn.ui.work.mywork;

import com.velderen.soft.vlearn.api.work.MyWorkBean;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;

import java.util.List;

/**
 *描述: 我的工作
 */

public interface MyWorkContract {

    interface View extends RefreshView{

        void setListContent(List<MyWorkBean> listContent, boolean isRefresh);

    }
    interface Presenter extends BasePresenter<View>{

        void getList(int status, boolean isRefresh, Long id);
    }
}
