/*
 * Pairs the presenter and view interfaces for the work detail screen: the view asks the presenter
 * to load or act, and the presenter answers through the view's callbacks.
 */
package com.velderen.soft.vlearn.ui.work.myworkdetail;

import android.content.Context;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.ui.employee.employeedetail.adapter.EmployeeDetailItem;

import java.util.List;

public interface MyWorkDetailContract {

    interface Presenter extends BasePresenter<View> {

        void getRetryList(Long projectId, Long userId);

        void getTopicDetail(Long projectId, boolean isSelect);

        void finishTask(int position, Long projectId, int status, int taskId);

        void handlerMenu(MyWorkTopicItem data, Context mContext);

        void countStatus(List<EmployeeDetailItem> mData);
    }

    interface View extends BaseView {

        void setReplyListData(List<EmployeeDetailItem> data);

        /**
         * Gets back the row position passed to finishTask, with the server's success flag.
         */
        void isSuccessStatus(int position, boolean success);

        void showMenuMsg(android.view.View inflate);

        void showCountStatusNum(int count);

        void showTopicDetail(MyWorkTopicItem myWorkTopicItem);
    }
}
