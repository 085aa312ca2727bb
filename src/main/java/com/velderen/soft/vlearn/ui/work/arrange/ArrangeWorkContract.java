/*
 * Pairs the arranged-work list view with its presenter: the presenter loads pages filtered by a
 * status code, and the view takes each page through setListContent, replacing or appending by
 * isRefresh.
 */
package com.velderen.soft.vlearn.ui.work.arrange;

import com.velderen.soft.vlearn.api.work.ArrangeWorkBean;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;

import java.util.List;

/**
 * Description:工作安排的契约接口
 * <p>
 */

public class ArrangeWorkContract {
    interface View extends RefreshView {
        void setListContent(List<ArrangeWorkBean> itemBeanList,boolean isRefresh);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 获取工作安排列表
         * @param isRefresh
         * @param workStatus
         */
        void getArrangeList(boolean isRefresh, int workStatus);
    }

}
