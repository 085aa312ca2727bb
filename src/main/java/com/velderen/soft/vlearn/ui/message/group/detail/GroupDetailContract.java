/*
 * Defines the MVP contract for the group detail screen: the presenter loads members with or
 * without the caller's manager flag, quits the group or renames it, and the view receives member
 * lists and the quit outcome.
 */
package com.velderen.soft.vlearn.ui.message.group.detail;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.model.message.GroupMember;

import java.util.List;

public interface GroupDetailContract {
    interface Presenter extends BasePresenter<View> {
        void getAllMember(Long idGroup);

        void quitGroup(Long targetGroupId);

        void getAllMemberWithManager(Long mTargetGroupId);

        void changeGroupName(Long mTargetGroupId);
    }

    interface View extends BaseView {
        void showAllMember(List<GroupMember> list);
        /**
         * Carries the manager flag and whether more members exist than are passed, so the view can
         * show its "see all" entry.
         */
        void showAllMember(List<GroupMember> groupMembers, boolean isManager, boolean hasNext);

        void quitGroup(boolean success);
    }
}
