/*
 * Pairs the presenter and view interfaces for the publish detail screen. The presenter is tied to
 * the nested View through BasePresenter's type parameter. The view declares callbacks for a topic,
 * its comment list, a menu anchored to a view, and success flags for scoring and for an item at a
 * list position.
 */
package com.velderen.soft.vlearn.ui.work.publish.publishdetail;

import android.content.Context;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.ui.employee.employeedetail.adapter.EmployeeDetailItem;
import com.velderen.soft.vlearn.ui.work.myworkdetail.MyWorkTopicItem;

import java.util.List;
import java.util.Map;

public interface WorkPublishDetailContract {
  interface Presenter extends BasePresenter<View> {
    void getTopicDetail(Long topicId, Long workId);

    void finishTask(int reportId, Long topicId, int position, int what);

    void getCommentList(Long topicId, Long workId);

    void handlerMenu(MyWorkTopicItem topicItem, Context context, boolean yetInspect);

    void scoreTask(Map<String, String> map);
  }

  interface View extends BaseView {
    void showCommentList(List<EmployeeDetailItem> items);

    void showTopicDetail(MyWorkTopicItem topicItem);

    /**
     * Fully qualified because, inside this interface, View names the nested contract type.
     */
    void showMenuMsg(android.view.View anchor, int bySelf);

    void isScoreSuccess(boolean success);

    void isSuccessStatus(int position, boolean success);
  }
}
