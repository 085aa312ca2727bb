/*
 * Connects RongIM to the app's local contact and group data. Building an instance registers it as
 * RongIM's user, group and group-member provider, as its conversation click listener and as its
 * incoming-message listener. Lookups read the local DAOs asynchronously and push any record they
 * find into RongIM's caches instead of returning it. Incoming group notification messages are
 * dispatched by operation to update the local group and member tables. Some of those updates first
 * fetch fresh data through MessageApi, which only the two-argument constructor sets.
 */
package com.velderen.soft.vlearn.common.base.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.api.message.MessageApi;
import com.velderen.soft.vlearn.common.base.config.AppConstants;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.PortraitsGenerate;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;
import com.velderen.soft.vlearn.model.db.EmployeeEntityDao;
import com.velderen.soft.vlearn.model.message.DaoSession;
import com.velderen.soft.vlearn.model.message.GroupItem;
import com.velderen.soft.vlearn.model.message.GroupItemDao;
import com.velderen.soft.vlearn.model.message.GroupMember;
import com.velderen.soft.vlearn.model.message.GroupMemberDao;
import com.velderen.soft.vlearn.model.user.UserLoginManager;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupNotificationMessageData;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.GroupNotificationMessage;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IMContactSetting implements RongIM.UserInfoProvider, RongIM.GroupInfoProvider, RongIM.IGroupMembersProvider, RongIM.ConversationBehaviorListener, RongIMClient.OnReceiveMessageListener {

    private EmployeeEntityDao empDao;
    private GroupItemDao groupListDao;
    private GroupMemberDao groupMemberDao;
    private DaoSession daosesion;

    /**
     * Null under the single-argument constructor; createGroup and addGroupMember call it, so
     * Create and Add notifications need the two-argument constructor.
     */
    private MessageApi msgApi;

    public IMContactSetting(DaoSession daoSession) {
        this.empDao = daoSession.getEmployeeEntityDao();
        this.groupListDao = daoSession.getGroupItemDao();
        this.groupMemberDao = daoSession.getGroupMemberDao();
        this.daosesion = daoSession;

        // The DAO fields are assigned before registration so that callbacks from RongIM find them
        // set.
        initListener();
    }

    public IMContactSetting(MessageApi messageApi, DaoSession daoSession) {
        this(daoSession);
        // Assigned only after the delegated constructor has already registered this object with
        // RongIM.
        this.msgApi = messageApi;
    }

    private void initListener() {
        RongIM.setUserInfoProvider(this, true);
        RongIM.setGroupInfoProvider(this, true);
        RongIM.getInstance().setGroupMembersProvider(this);
        RongIM.setConversationBehaviorListener(this);
        RongIM.setOnReceiveMessageListener(this);
    }

    /**
     * 得到群组的相关信息
     *
     * @param groupId 群组id
     */
    @Override
    public Group getGroupInfo(String groupId) {
        Long id = null;
        // A non-numeric groupId prints the exception and leaves id null, which is still passed to
        // load below.
        try {
            id = Long.valueOf(groupId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The group is delivered later through refreshGroupInfoCache, so the method itself returns
        // null. The logo URI is IMAGE_SERVER followed by the stored logo path.
        groupListDao.rx()
                .load(id)
                .subscribe(new Action1<GroupItem>() {
                    @Override
                    public void call(GroupItem groupItem) {
                        if (groupItem != null) {
                            RongIM.getInstance().refreshGroupInfoCache(new Group(groupItem.getId() + "", groupItem.getName(), Uri.parse(AppConstants.IMAGE_SERVER + groupItem.getLogoUrl())));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e("IMContactSetting", throwable.getMessage());
                    }
                });

        return null;
    }

    /**
     * 获取群组成员信息
     *
     * @param groupId  群组id
     * @param callback 向融云Server提交群成员信息
     */
    @Override
    public void getGroupMembers(String groupId, final RongIM.IGroupMemberCallback callback) {
        Long id = null;
        try {
            id = Long.valueOf(groupId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Reads every stored member of the group; when there are none, the callback is never
        // invoked.
        groupMemberDao.queryBuilder()
                .where(GroupMemberDao.Properties.GroupId.eq(id))
                .rx()
                .list()
                .subscribe(new Action1<List<GroupMember>>() {
                    @Override
                    public void call(List<GroupMember> groupMembers) {
                        if (!ListUtils.isEmpty(groupMembers)) {
                            List<UserInfo> infos = new ArrayList<UserInfo>();
                            // The current login user goes first, then each stored member in query
                            // order, so a group with 3 stored rows yields 4 entries.
                            UserLoginInfo info = UserLoginManager.getInstance().getCurrentLoginUser();
                            infos.add(new UserInfo(info.getId() + "", info.getName(), getPortraits(info.getId(), info.getName(), info.getPicUrl())));
                            for (GroupMember member : groupMembers) {
                                // Portraits come from getPortraits, so a member without a head
                                // picture gets a generated avatar.
                                infos.add(new UserInfo(member.getUserId() + "", member.getName(), getPortraits(member.getUserId(), member.getName(), member.getHeadPicUrl())));
                            }
                            callback.onGetGroupMembersResult(infos);
                        }

                    }
                });
    }

    /**
     * 获取用户信息
     *
     * @param userId 用户id
     */

    @Override
    public UserInfo getUserInfo(final String userId) {
        Long id = null;
        try {
            id = Long.valueOf(userId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // As in getGroupInfo, a matching employee is pushed into RongIM's user cache later, and
        // the method returns null.
        empDao.rx()
                .load(id)
                .subscribe(new Action1<EmployeeEntity>() {
                    @Override
                    public void call(EmployeeEntity employeeEntity) {
                        if (employeeEntity != null) {
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(employeeEntity.getId() + "", employeeEntity.getName(),
                                    getPortraits(employeeEntity.getId(), employeeEntity.getName(), employeeEntity.getHead_pic_url())));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        return null;
    }

    /**
     * Example: with path "x/a.png" the result is IMAGE_SERVER + "x/a.png"; with a null or empty
     * path, an avatar is generated from the name and id instead.
     */
    public static Uri getPortraits(Long id, String name, String path) {
        return TextUtils.isEmpty(path) ? PortraitsGenerate.generateDefaultAvatar(name, id) : Uri.parse(AppConstants.IMAGE_SERVER + path);
    }

    /**
     * Generates the default avatar on a new thread and emits its URI string on the Android main
     * thread.
     */
    public static Observable<String> getPortrait(final Long id, final String name) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                Log.i("RongIM", "call: " + Thread.currentThread().toString());
                String uri = PortraitsGenerate.generateDefaultAvatar(name, id).toString();
                subscriber.onNext(uri);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        // A null user info is ignored. Otherwise the user id must be numeric, because
        // Long.parseLong here is not guarded.
        if(userInfo != null) {
            Intent intent = new Intent();
            intent.putExtra("USER_ID", Long.parseLong(userInfo.getUserId()));
            intent.putExtra("USER_AVATAR", userInfo.getPortraitUri()==null? null : userInfo.getPortraitUri().toString());
            Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                    .appendPath("userInfo").build();
            intent.setData(uri);
            context.startActivity(intent);
        }
        // Returns false in every case, as do the other behaviour callbacks below.
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onReceived(Message message, int i) {
        MessageContent messageContent = message.getContent();
        // Only group notification messages are handled; every other content type falls through to
        // return false.
        if (messageContent instanceof GroupNotificationMessage) {
            // The notification payload is JSON parsed with Gson; the parsed data is used only by
            // the Rename and Kicked/Quit branches.
            GroupNotificationMessageData data = jsonToBean(((GroupNotificationMessage) messageContent).getData());
            String operation = ((GroupNotificationMessage) messageContent).getOperation();
            // Operations are matched case-sensitively, and any operation not listed here is
            // ignored.
            if (operation.equals("Rename")) {// 修改群聊名字
                changeGroupName(message.getTargetId(), data.getTargetGroupName());

            } else if (operation.equals("Add")) {// 群成员发生变化

                addGroupMember(message.getTargetId());

            } else if (operation.equals("Kicked") || operation.equals("Quit")) {// 被踢出和自己退出群聊

                // The target user ids are passed as an Object array and cast back to String in
                // kickedGroupMember.
                kickedGroupMember(message.getTargetId(), data.getTargetUserIds().toArray());

            } else if (operation.equals("Create")) {// 创建群成功

                createGroup(message.getTargetId());

            } else if (operation.equals("Dismiss")){// 清除群聊信息

                dismissGroup(message.getTargetId());

            }
        }
        return false;
    }

    public void createGroup(final String groupId) {
        // Long.valueOf throws on a non-numeric group id here, before any request is made.
        msgApi.getGroupDetail(Long.valueOf(groupId))
                .compose(RxUtil.<HttpResult<GroupItem>>rxHttpSchedulerHelper())
                .observeOn(Schedulers.io())
                .subscribe(new HttpSubscribe<HttpResult<GroupItem>>() {
                    @Override
                    public void onSucceed(HttpResult<GroupItem> response) {
                        if (response.getResult() != null) {
                            // Saves the group row first, then refreshes the member list and
                            // RongIM's group cache. A null result leaves everything unchanged.
                            groupListDao.insertOrReplace(response.getResult());

                            addGroupMember(groupId);

                            RongIM.getInstance().refreshGroupInfoCache(new Group(response.getResult().getId() + "",
                                    response.getResult().getName(), Uri.parse(AppConstants.IMAGE_SERVER + response.getResult().getLogoUrl())));
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        Logger.e("IMContactSetting", e.getMessage());
                    }
                });
    }


    private void changeGroupName(String groupId, final String title) {
        Long id = null;
        try {
            // Unlike the lookup methods, a non-numeric id skips the update entirely, because of
            // the null check below.
            id = Long.parseLong(groupId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (id != null) {
            // A final copy lets the anonymous class use the id string.
            final String finalGroupId = groupId;
            groupListDao.rx()
                    .load(id)
                    .subscribe(new Action1<GroupItem>() {
                        @Override
                        public void call(GroupItem groupItem) {
                            if (groupItem != null) {
                                groupItem.setName(title);
                                // The renamed row is saved before RongIM's cache is refreshed with
                                // the new title and the unchanged logo.
                                groupListDao.update(groupItem);
                                RongIM.getInstance().refreshGroupInfoCache(new Group(finalGroupId, title, Uri.parse(AppConstants.IMAGE_SERVER + groupItem.getLogoUrl())));
                            }
                        }
                    });
        }
    }

    private void addGroupMember(String groupId) {
        final Long id = Long.valueOf(groupId);
        // Fetches the group's member list from the server and replaces the stored members of that
        // group with it.
        msgApi.getUserList(id, null, 0, 2000)
                .compose(RxUtil.<HttpResult<HttpPager<GroupMember>>>rxHttpSchedulerHelper())
                .observeOn(Schedulers.io())
                .subscribe(new HttpSubscribe<HttpResult<HttpPager<GroupMember>>>() {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<GroupMember>> response) {
                        // An empty server list leaves the stored members untouched. Otherwise
                        // every stored row for the group is deleted before the new list is
                        // inserted, so members missing from the response do not remain.
                        if (!ListUtils.isEmpty(response.getResult().getList())) {
                            groupMemberDao.queryBuilder()
                                    .where(GroupMemberDao.Properties.GroupId.eq(id))
                                    .buildDelete()
                                    .executeDeleteWithoutDetachingEntities();
                            groupMemberDao.insertOrReplaceInTx(response.getResult().getList());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }


    private void kickedGroupMember(String groupId, Object... objects) {
        List<Long> userIds = new ArrayList<Long>();
        try {
            // Parsing stops at the first non-numeric id and keeps the ids before it: for "5", "x",
            // "7" the list holds only 5.
            for (int i = 0; i < objects.length; i++) {
                userIds.add(Long.valueOf((String) objects[i]));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Deletes only the rows that match both this group and one of the parsed user ids. A
        // non-numeric group id throws here.
        groupMemberDao.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(Long.valueOf(groupId)), GroupMemberDao.Properties.UserId.in(userIds))
                .rx()
                .list()
                .subscribe(new Action1<List<GroupMember>>() {
                    @Override
                    public void call(List<GroupMember> groupMembers) {
                        if (!ListUtils.isEmpty(groupMembers))
                            groupMemberDao.deleteInTx(groupMembers);
                    }
                });
    }

    private void dismissGroup(final String groupId) {
        // The member deletion, the group row deletion and the message deletion are started one
        // after another, without waiting for each other.
        groupMemberDao.queryBuilder()
                .where(GroupMemberDao.Properties.GroupId.eq(Long.valueOf(groupId)))
                .rx()
                .list()
                .subscribe(new Action1<List<GroupMember>>() {
                    @Override
                    public void call(List<GroupMember> groupMembers) {
                        groupMemberDao.deleteInTx(groupMembers);
                    }
                });

        groupListDao.rx()
                .deleteByKey(Long.valueOf(groupId))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

        // Also removes the group conversation's stored messages in RongIM.
        RongIM.getInstance().deleteMessages(Conversation.ConversationType.GROUP, groupId, null);
    }


    /**
     * Creates a new Gson for each call; malformed JSON is raised as a Gson exception inside
     * onReceived.
     */
    private GroupNotificationMessageData jsonToBean(String data) {
        return new Gson().fromJson(data, GroupNotificationMessageData.class);
    }
}
