/*
 * Pairs the list screen's view callbacks with a presenter whose getList loads pages by filter
 * label, refresh flag and user id.
 */
package com.velderen.soft.vlearn.ui.train.tain;

import com.velderen.soft.vlearn.api.train.MyTrainBean;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;

import java.util.List;

public interface PostTrainContract {


    interface Presenter extends BasePresenter<View> {
        void getList(String s, boolean isRefresh, Long id);
    }

    interface View extends RefreshView {
        void addListContent(List<MyTrainBean> listContent);

        /**
         * Receives the row count after which the fragment draws its divider.
         */
        void notifyPostListCountChange(int listCount);

        void setListContent(List<MyTrainBean> listContent);
    }
}
