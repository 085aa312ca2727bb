/*
 * Defines the calls between the route-list screen and its presenter. The view receives pages
 * through showData and a success flag after an add or cancel. The presenter loads the user's own
 * or shared routes and adds or cancels a single route.
 */
package com.velderen.soft.vlearn.ui.stupath.studypath;

import com.velderen.soft.vlearn.api.path.bean.MyRoute;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;

import java.util.List;

public interface StudyPathContract {
    interface View extends RefreshView {
        void showData(boolean isRefresh, List<MyRoute> values);

        void operationReturn(boolean isSuccess);
    }

    interface Presenter extends BasePresenter<View> {
        void getStudyPathData(boolean isRefresh);

        void getSharedPostData(boolean isRefresh, String keyword);

        void addPathToStu(Long trainId);

        void cannelPath(Long routeId);
    }
}
