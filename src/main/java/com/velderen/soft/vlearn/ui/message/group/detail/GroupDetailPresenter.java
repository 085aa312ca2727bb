/*
 * Drives the group detail screen: it reads a group's members from the local greenDAO store, works
 * out whether the logged-in user manages the group, and hands the result to the view on the main
 * thread. Quitting goes through the HTTP API. On success the group's local traces are wiped: the
 * RongIM conversation with its messages, and the group's row in the local store. Every
 * subscription is registered through addSubscrebe from RxPresenter.
 */
package com.velderen.soft.vlearn.ui.message.group.detail;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.api.message.MessageApi;
import com.velderen.soft.vlearn.common.base.http.LoadingHttpSubscribe;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.model.message.DaoSession;
import com.velderen.soft.vlearn.model.message.GroupMember;
import com.velderen.soft.vlearn.model.message.GroupMemberDao;
import com.velderen.soft.vlearn.model.user.UserLoginManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;

public class GroupDetailPresenter extends RxPresenter<GroupDetailContract.View>
        implements GroupDetailContract.Presenter {

    private MessageApi mMessageApi;
    private DaoSession mDaoSession;
    /**
     * Set by each getAllMemberWithManager result; true when the member list was cut short for
     * display.
     */
    private boolean hasMore;

    @Inject
    public GroupDetailPresenter(MessageApi messageApi, DaoSession daoSession) {
        mMessageApi = messageApi;
        mDaoSession = daoSession;
    }

    @Override public void getAllMemberWithManager(final Long groupId) {
        // All stored members of the group, delivered as a single list emission.
        Observable<List<GroupMember>> daoObservable1 = mDaoSession.getGroupMemberDao()
                .queryBuilder()
                .where(GroupMemberDao.Properties.GroupId.eq(groupId))
                .rx()
                .list()
                .distinct();

        // Requires a logged-in user, whose id selects the caller's own membership row in the
        // second query.
        final UserLoginInfo info = UserLoginManager.getInstance().getCurrentLoginUser();
        Observable<List<GroupMember>> daoObservable2 = mDaoSession.getGroupMemberDao()
                .queryBuilder()
                .where(GroupMemberDao.Properties.GroupId.eq(groupId), GroupMemberDao.Properties.UserId
                        .eq(info.getId()))
                .rx()
                .list()
                .distinct();

        // zip pairs one list from each query, so the result is built only after both queries have
        // emitted.
        Subscription subscription = Observable.zip(daoObservable1, daoObservable2,
                new Func2<List<GroupMember>, List<GroupMember>, GroupMemberWithManager>() {

            @Override public GroupMemberWithManager call(List<GroupMember> groupMembers,
                                                         List<GroupMember> members) {
                // The caller counts as a manager only if a membership row exists and the first one
                // has isManager equal to 1. An empty second list means non-manager.
                return new GroupMemberWithManager(groupMembers, !ListUtils.isEmpty(members) && members
                        .get(0)
                        .getIsManager() == 1);
            }
        }).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<GroupMemberWithManager>() {
            @Override public void call(GroupMemberWithManager groupMemberWithManager) {
                // The display cap is 18 members for a manager and 20 otherwise; the manager's two
                // fewer leave room for the adapter's add and delete cells. For example, 25 members
                // seen by a manager give hasMore true and the first 18 shown, while exactly 20
                // seen by a non-manager give hasMore false and all 20 shown.
                hasMore = !ListUtils.isEmpty(groupMemberWithManager.getList()) && (groupMemberWithManager
                        .isManager() && groupMemberWithManager.getList().size() > 18 || !groupMemberWithManager
                        .isManager() && groupMemberWithManager.getList().size() > 20);
                mView.showAllMember(hasMore ? groupMemberWithManager.mList.subList(0, groupMemberWithManager
                        .isManager() ? 18 : 20) : groupMemberWithManager.mList, groupMemberWithManager
                        .isManager(), hasMore);

            }
        }, new Action1<Throwable>() {
            // Query errors are only printed; the view receives no callback.
            @Override public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        addSubscrebe(subscription);
    }

    @Override public void changeGroupName(Long groupId) {
    }

    @Override public void quitGroup(final Long groupId) {
        Observable<HttpResult> observable = mMessageApi.quitGroup(groupId);
        // RxUtil.rxHttpSchedulerHelper supplies the schedulers for the request.
        Subscription subscription = observable.compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    // Local cleanup is started before the view is told. Its IM part reports
                    // through callbacks, so it may still be running when the view acts on the
                    // result.
                    @Override public void onSucceed(HttpResult response) {
                        clearGroupHistory(groupId);    // 清空群组在数据库的记录
                        mView.quitGroup(response.getSuccess());
                    }

                    // Failures are only logged; mView.quitGroup is not called.
                    @Override public void onFailed(Throwable e) {
                        Logger.e("GroupDetailPresenter", e.getMessage());
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Plain variant: every stored member of the group, with no cap and no manager check.
     */
    @Override public void getAllMember(Long groupId) {
        Subscription subscription = mDaoSession.getGroupMemberDao().queryBuilder()
                .where(GroupMemberDao.Properties.GroupId.eq(groupId))
                .rx()
                .list()
                .distinct()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<GroupMember>>() {
                    @Override public void call(List<GroupMember> groupMembers) {
                        mView.showAllMember(groupMembers);
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        Logger.e("GroupDetailPresenter", throwable.getMessage(), throwable);
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Removes the group from this device in two independent branches, the RongIM chain below and a
     * delete of the group's GroupItem row by key. Neither branch waits for the other.
     */
    private void clearGroupHistory(final Long groupId) {
        // 清空聊天历史
        RongIM.getInstance()
                .getConversation(Conversation.ConversationType.GROUP, "" + groupId, new RongIMClient
                        .ResultCallback<Conversation>() {
                    // The steps are nested, so messages are cleared only after the conversation
                    // lookup succeeds, and the conversation is removed only after clearing
                    // succeeds. An error at any step ends the chain with no report. The target id
                    // is the numeric id as text, e.g. 42 becomes "42".
                    @Override public void onSuccess(Conversation conversation) {
                        // 清空群聊消息
                        RongIM.getInstance()
                                .clearMessages(Conversation.ConversationType.GROUP, "" + String.valueOf(groupId),
                                        new RongIMClient.ResultCallback<Boolean>() {
                                    @Override public void onSuccess(Boolean aBoolean) {
                                        // 移除会话
                                        RongIM.getInstance()
                                                .removeConversation(Conversation.ConversationType.GROUP,
                                                        "" + String.valueOf(groupId), null);
                                    }

                                    @Override public void onError(RongIMClient.ErrorCode errorCode) {}
                                });
                    }

                    @Override public void onError(RongIMClient.ErrorCode errorCode) {}
                });
        // 清空群历史数据库
        Subscription subscription = mDaoSession.getGroupItemDao()
                .rx()
                .deleteByKey(groupId)
                .subscribe(new Action1<Void>() {
                    @Override public void call(Void aVoid) {

                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        Logger.e("GroupDetailPresenter", throwable.getMessage());
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Value that zip produces: the member list paired with the caller's manager flag.
     */
    public static class GroupMemberWithManager {
        /** 群成员列表 **/
        private List<GroupMember> mList;
        /** 是否是群管理员 **/
        private boolean isManager;

        public GroupMemberWithManager(List<GroupMember> list, boolean isManager) {
            mList = list;
            this.isManager = isManager;
        }

        public List<GroupMember> getList() {
            return mList;
        }

        public void setList(List<GroupMember> list) {
            mList = list;
        }

        public boolean isManager() {
            return isManager;
        }

        public void setManager(boolean manager) {
            isManager = manager;
        }
    }
}
