/*
 * Pairs the announcement-list view and presenter: the presenter's getNoticList(isRefresh) loads a
 * page, and the view receives it through showDate with the same flag.
 */
package com.velderen.soft.vlearn.ui.announcement;

import com.velderen.soft.vlearn.api.notic.NoticeListItem;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;

import java.util.List;

public interface AnnouncementListContract {

    interface View extends RefreshView {

        /**
         * isRefresh tells the view whether the list is a fresh first page or a further page.
         */
        void showDate(List<NoticeListItem> list, boolean isRefresh);
    }

    interface Presenter extends BasePresenter<AnnouncementListContract.View> {

        void getNoticList(boolean isRefresh);
    }

}
