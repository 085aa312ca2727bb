/*
 * Drives the screen where members are picked, either to start a new group chat or to add people to
 * an existing one. GetContactsModel supplies departments with their employees. Searches run as
 * greenDAO join queries and are then filtered again in memory. Both results reach the view
 * together with the IDs already in the group. addEmp and removeEmp maintain mSelectedEmp, which
 * createGroup and addGroupMember send to MessageApi. Each of those then fetches the group's member
 * list from the server and writes it to the local database before telling the view.
 */
package com.velderen.soft.vlearn.ui.message.group.create;

import com.google.gson.Gson;
import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.api.message.MessageApi;
import com.velderen.soft.vlearn.api.message.bean.CreateGroupResult;
import com.velderen.soft.vlearn.common.base.http.LoadingHttpSubscribe;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.model.GetContactsModel;
import com.velderen.soft.vlearn.model.db.DeptEntity;
import com.velderen.soft.vlearn.model.db.DeptEntityDao;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;
import com.velderen.soft.vlearn.model.db.EmployeeEntityDao;
import com.velderen.soft.vlearn.model.message.DaoSession;
import com.velderen.soft.vlearn.model.message.GroupItem;
import com.velderen.soft.vlearn.model.message.GroupMember;
import com.velderen.soft.vlearn.model.message.GroupMemberDao;
import com.velderen.soft.vlearn.model.user.UserLoginManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 创建群聊Presenter
 */
public class CreateGroupPresenter extends RxPresenter<CreateGroupContract.View> implements CreateGroupContract.Presenter {

    /**
     * Log tag for every Logger call in this class.
     */
    private static final String TAG = CreateGroupPresenter.class.getSimpleName();
    /**  没有员工信息 */
    private static final String EMPTY_EMP = "没有员工信息";
    /** 获取数据失败 */
    private static final String FAIL_INFO = "获取数据失败";
    /**
     * Used for the create and join requests and for the member-list fetch, and also handed to
     * GetContactsModel for loading contacts.
     */
    private MessageApi mMessageApi;
    /**
     * Source of the GroupMember and GroupItem DAOs read and written here; also shared with
     * GetContactsModel.
     */
    private DaoSession mDaoSession;
    /** 已经被群聊选中的员工 */
    private List<Long> mHasBeingGroupMemberIdList;
    /** 当前空间部门信息的dao对象 */
    private DeptEntityDao mDeptDao;
    /** 当前空间员工信息的dao对象 */
    private EmployeeEntityDao mEmpDao;
    /** 获取联系人model */
    private GetContactsModel mGetContactsModel;
    /** 当前已被选中的员工信息 */
    private Set<EmployeeEntity> mSelectedEmp;

    /** 创建群聊服务器返回的结果 */
    private CreateGroupResult mGroupRequestResult;
    /** 创建的群聊id */
    private Long mCreatedGroupId;
    /** 创建的群聊标题 */
    private String mGroupTitle;
    /** 当前正在进行的搜索 */
    private Subscription mSearchSub;

    /**
     * Built through CreateGroupPresenter_Factory. The selection set starts empty, and the contacts
     * model reuses this presenter's API and session.
     */
    @Inject
    public CreateGroupPresenter(MessageApi msgApi, DaoSession daoSession, DeptEntityDao deptDao, EmployeeEntityDao empDao) {
        mMessageApi = msgApi;
        mDaoSession = daoSession;
        mDeptDao = deptDao;
        mEmpDao = empDao;
        mSelectedEmp = new HashSet<>();
        mGetContactsModel = new GetContactsModel(msgApi, mDaoSession);

        // The query builders returned here are discarded. LOG_SQL is a static greenDAO flag, so
        // setting it turns on SQL logging for every QueryBuilder in the process, not only these
        // two DAOs.
        mDeptDao.queryBuilder();
        QueryBuilder.LOG_SQL = true;
        mEmpDao.queryBuilder();
        QueryBuilder.LOG_SQL = true;
    }

    /**
     * True if the employee already has a local member row for the group, or is the logged-in user,
     * who is counted as a member. The ID list is built only on the first call, so later calls with
     * a different groupId still check against the first group's members.
     */
    @Override
    public boolean isEmpHasSelected(Long empId, Long groupId) {
        initMemberHasBeingInclude(groupId);
        return mHasBeingGroupMemberIdList.contains(empId);
    }

    /**
     * Fills the ID list lazily from the local GroupMember rows of groupId, then appends the
     * current user's ID so the creator counts even without a row. The null check makes it run once
     * per presenter. It runs on the caller's thread: an io thread when called from getAllDeptEmp,
     * the calling thread when called from isEmpHasSelected.
     */
    private void initMemberHasBeingInclude(Long groupId) {
        if (mHasBeingGroupMemberIdList==null) {
            mHasBeingGroupMemberIdList = new ArrayList<>();
            List<GroupMember> memberList = mDaoSession.getGroupMemberDao().queryBuilder().where(GroupMemberDao.Properties.GroupId.eq
                    (groupId)).list();
            for (GroupMember member : memberList) {
                mHasBeingGroupMemberIdList.add(member.getUserId());
            }
            // 创建者也存在
            mHasBeingGroupMemberIdList.add(UserLoginManager.getInstance().getCurrentLoginUser().getId());
        }
    }

    /**
     * Loads all departments with their employees on an io thread and shows them on the main
     * thread. The map step fills the member ID list before onNext, so on success the view always
     * receives a non-null list.
     */
    @Override
    public void getAllDeptEmp(final Long groupId) {
        // The model's observable carries no scheduler of its own, so the subscribeOn and observeOn
        // below set where each step runs.
        Subscription perSub = mGetContactsModel.getAndHandlerListNoSchedule()
                // 初始化已被群聊选中的员工信息
                .map(new Func1<List<DeptEntity>, List<DeptEntity>>() {
                    @Override
                    public List<DeptEntity> call(List<DeptEntity> entities) {
                        // 初始化已经被群聊选中的联系人
                        initMemberHasBeingInclude(groupId);
                        return entities;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<DeptEntity>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoadingDialog(null);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, e.getMessage(), e);
                        mView.showToast(FAIL_INFO + " : " + e.getMessage());
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(List<DeptEntity> list) {
                        mView.showAllDeptEmp(list, mHasBeingGroupMemberIdList);
                        mView.dismissLoadingDialog();
                    }
                });
        addSubscrebe(perSub);
    }

    /**
     * Shows only the departments that have an employee whose name contains keyword, each listing
     * only those employees. distinct keeps a department from appearing once per matching employee
     * in the join. For example, a department with "Lin" and "Wang" searched with "Li" comes back
     * holding only "Lin". Because keyword goes into LIKE unescaped, % and _ in it act as
     * wildcards.
     */
    @Override
    public void searchEmp(final String keyword) {
        QueryBuilder<DeptEntity> qb = mDeptDao.queryBuilder().distinct();
        qb.join(EmployeeEntity.class, EmployeeEntityDao.Properties.Dept_id)
                .where(EmployeeEntityDao.Properties.Name.like("%" + keyword + "%"));
        // Cancels a search still in flight, so that a slower earlier query cannot deliver its
        // result after a newer one.
        if (mSearchSub != null && !mSearchSub.isUnsubscribed()) {
            mSearchSub.unsubscribe();
        }
        // 通过rx的方式启动查询，只查询到组织信息，并且所包含的状态都是包含keyword
        mSearchSub = qb.rx().list()
                .map(new Func1<List<DeptEntity>, List<DeptEntity>>() {
                    @Override
                    public List<DeptEntity> call(List<DeptEntity> deptEntities) {
                        // An empty result is passed on as null, so the view gets null rather than
                        // an empty list.
                        if (ListUtils.isEmpty(deptEntities)) {
                            deptEntities = null;
                        } else {
                            // The join selects departments only, so each department's employee
                            // list (reset first: greenDAO keeps the list that the last search
                            // trimmed) is filtered again in memory, and departments left with no
                            // match are removed.
                            Iterator<DeptEntity> deptIterator = deptEntities.iterator();
                            while (deptIterator.hasNext()) {
                                DeptEntity dept = deptIterator.next();
                                dept.resetEmps();
                                List<EmployeeEntity> empList = dept.getEmps();
                                Iterator<EmployeeEntity> empIterator = empList.iterator();
                                while (empIterator.hasNext()) {
                                    EmployeeEntity entity = empIterator.next();
                                    // String.contains is case-sensitive, while SQLite LIKE ignores
                                    // ASCII case. A department matched by the query only through a
                                    // case difference therefore loses all its employees here and
                                    // is removed.
                                    if (!entity.getName().contains(keyword)) {
                                        empIterator.remove();
                                    }
                                }
                                if (ListUtils.isEmpty(empList)) {
                                    deptIterator.remove();
                                }
                            }
                        }
                        return deptEntities;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<DeptEntity>>() {
                    @Override
                    public void call(List<DeptEntity> deptEntities) {
                        // The member ID list is still null here if neither getAllDeptEmp nor
                        // isEmpHasSelected has run before.
                        mView.showSearchEmp(deptEntities, mHasBeingGroupMemberIdList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged; the view gets no callback.
                        Logger.e(TAG, throwable.getMessage(), throwable);
                    }
                });
        addSubscrebe(mSearchSub);
    }

    @Override
    public void addEmp(EmployeeEntity emp) {
        // Marks the entity checked and adds it to the set. Whether two instances of one employee
        // count as duplicates depends on EmployeeEntity's equals and hashCode.
        emp.setIsChecked(true);
        mSelectedEmp.add(emp);
    }

    @Override
    public void removeEmp(EmployeeEntity emp) {
        emp.setIsChecked(false);
        mSelectedEmp.remove(emp);
    }

    @Override
    public Set<EmployeeEntity> getAllSelectedEmp() {
        // Returns the live set rather than a copy, so changes made by callers affect what
        // createGroup and addGroupMember send.
        return mSelectedEmp;
    }

    @Override
    public void createGroup() {
        // With nothing selected, only a toast is shown and no request is made.
        if (mSelectedEmp==null || mSelectedEmp.size()==0) {
            mView.showToast("未选择群聊人员");
            return;
        }
        StringBuilder groupName = new StringBuilder();
        // 创建群聊
        ArrayList<Long> idList = new ArrayList<>();
        UserLoginInfo info = UserLoginManager.getInstance().getCurrentLoginUser();
        groupName.append(info.getName()).append("、");

        // The default name is the current user plus up to two selected names. For example, "Me"
        // with Ann and Bob gives "Me、Ann、Bob、" before trimming. With three or more selected, the
        // first two in HashSet iteration order are used, so which two is not fixed.
        if (mSelectedEmp.size() < 3) {
            for (EmployeeEntity emp : mSelectedEmp) {
                groupName.append(emp.getName()).append("、");
            }
        } else {
            ArrayList<EmployeeEntity> list = new ArrayList<>(mSelectedEmp);
            groupName.append(list.get(0).getName()).append("、").append(list.get(1).getName()).append("、");
        }

        // Every selected ID is sent, even when the name lists only two of them. The creator's own
        // ID is not added to the list.
        for (EmployeeEntity entity : mSelectedEmp) {
            idList.add(entity.getId());
        }

        GroupParam param = new GroupParam();
        // Cuts at the last separator to drop the one appended after the final name, so
        // "Me、Ann、Bob、" becomes "Me、Ann、Bob".
        param.setGroup_name(groupName.substring(0, groupName.lastIndexOf("、")));
        param.setGusers(idList);
        // Gson takes the JSON keys from GroupParam's field names, giving group_name and gusers.
        String groupParamJson = new Gson().toJson(param);

        Subscription subscription = mMessageApi.createGroup(groupParamJson)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .flatMap(new Func1<HttpResult<CreateGroupResult>,
                        Observable<HttpResult<HttpPager<GroupMember>>>>() {
                    @Override
                    public Observable<HttpResult<HttpPager<GroupMember>>> call(HttpResult<CreateGroupResult> createGroupResult) {
                        // A reply with success false becomes an exception, so onFailed handles it
                        // just like a network error.
                        if (!createGroupResult.getSuccess()) {
                            throw new RuntimeException(createGroupResult.getMsg());
                        } else {
                            // These three fields are kept for onSucceed, which runs later and
                            // reads them to build the local GroupItem.
                            mGroupRequestResult = createGroupResult.getResult();
                            mCreatedGroupId = createGroupResult.getResult().getId();
                            mGroupTitle = createGroupResult.getResult().getTitle();
                        }
                        // Members are fetched from the server instead of being built from idList,
                        // so the stored rows match what the server holds.
                        return mMessageApi.getUserList(mCreatedGroupId,
                                null, 0, 2000)
                                .compose(RxUtil.autoLoginHandlerNoSchedule())
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingHttpSubscribe<HttpResult<HttpPager<GroupMember>>>(mView) {
                    @Override
                    public void onSucceed(final HttpResult<HttpPager<GroupMember>> response) {
                        // Both database writes run on an io thread, and the view hears of success
                        // on the main thread only after both have finished. A failure here is only
                        // logged, so the view then gets no result callback at all.
                        Subscription sb = Observable.create(new Observable.OnSubscribe<Object>() {
                            @Override
                            public void call(Subscriber<? super Object> subscriber) {
                                GroupItem group = new GroupItem();
                                group.setId(mCreatedGroupId);
                                group.setName(mGroupTitle);
                                group.setUserName(mGroupRequestResult.getuName());
                                group.setUserId(mGroupRequestResult.getuId());
                                // insertOrReplace lets the rows overwrite any that already exist
                                // with the same keys instead of failing.
                                mDaoSession.getGroupItemDao().insertOrReplaceInTx(group);
                                mDaoSession.getGroupMemberDao().insertOrReplaceInTx(response.getResult().getList());
                                subscriber.onNext(null);
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Object>() {
                                    @Override
                                    public void call(Object o) {
                                        mView.onCreateGroupResult(true, mCreatedGroupId, mGroupTitle);
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        Logger.e(TAG, throwable.getMessage());
                                    }
                                });
                        addSubscrebe(sb);

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A failed request, a false success flag and a failed member fetch all end
                        // up here, and are reported with a null ID and title.
                        mView.onCreateGroupResult(false,null, null);
                        Logger.e(TAG, e.getMessage());
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Sends the selected IDs as one comma-separated string, then reloads the group's members from
     * the server and saves them locally. With nothing selected the string is empty, and the
     * request is still sent.
     */
    @Override
    public void addGroupMember(final Long groupId) {
        StringBuilder sb = new StringBuilder();
        for (Iterator<EmployeeEntity> iterator = mSelectedEmp.iterator(); iterator.hasNext(); ) {
            EmployeeEntity emp = iterator.next();
            sb.append(emp.getId());
            // The comma is added only when another ID follows, so IDs 5 and 9 give "5,9" with no
            // trailing separator.
            if (iterator.hasNext()) {
                sb.append(",");
            }
        }

        Subscription subscription = mMessageApi.joinToGroup(groupId, sb.toString())
                .compose(RxUtil.rxHttpSchedulerHelper())
                .flatMap(new Func1<HttpResult, Observable<HttpResult<HttpPager<GroupMember>>>>() {
                    @Override
                    public Observable<HttpResult<HttpPager<GroupMember>>> call(HttpResult httpResult) {
                        // Same success check as in createGroup: a false flag goes to onFailed.
                        if (!httpResult.getSuccess()) {
                            throw new RuntimeException(httpResult.getMsg());
                        }
                        return mMessageApi.getUserList(groupId, null, 0, 2000)
                                .compose(RxUtil.autoLoginHandlerNoSchedule())
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingHttpSubscribe<HttpResult<HttpPager<GroupMember>>>(mView) {
                    @Override
                    public void onSucceed(final HttpResult<HttpPager<GroupMember>> response) {
                        Subscription sb = Observable.create(new Observable.OnSubscribe<Object>() {
                            @Override
                            public void call(Subscriber<? super Object> subscriber) {
                                // Only member rows are written here; existing rows are replaced
                                // and new ones inserted.
                                mDaoSession.getGroupMemberDao().insertOrReplaceInTx(response.getResult().getList());
                                subscriber.onNext(null);
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Object>() {
                                    @Override
                                    public void call(Object o) {
                                        mView.onAddGroupMemberResult(true);
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        // Unlike createGroup, a local database failure here is
                                        // reported to the view as a failed add.
                                        mView.showToast(throwable.getMessage());
                                        mView.onAddGroupMemberResult(false);
                                        Logger.e(TAG, throwable.getMessage());
                                    }
                                });
                        addSubscrebe(sb);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Request failures are shown as a toast carrying the exception message.
                        mView.onAddGroupMemberResult(false);
                        mView.showToast(e.getMessage());
                        Logger.e(TAG, e.getMessage());
                    }
                });
        addSubscrebe(subscription);
    }
}
