/*
 * Pairs a view that renders one TimeRankBean with a presenter whose getData starts loading it for
 * that view.
 */
package com.velderen.soft.vlearn.ui.charts.bytime;

import com.velderen.soft.vlearn.api.rank.TimeRankBean;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;

public interface ChartsOfTimeContract {
    interface View extends BaseView {
        void showData(TimeRankBean rankBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getData();
    }
}
