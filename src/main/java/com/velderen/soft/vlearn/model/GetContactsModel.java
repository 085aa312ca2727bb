/*
 * Keeps the local greenDAO tables of departments, employees, groups and group members in step with
 * the server through RxJava 1 chains. update starts two flows that do not wait for each other. The
 * contacts flow empties the employee and department tables and refills them from the staff list in
 * one database transaction. The group flow replaces all groups and then fetches and stores each
 * group's members, one request per group. All DAOs are taken once from the shared DaoSession; the
 * save methods clear that session's cache before writing. Failures are only logged unless a caller
 * passes its own subscriber to getAndHandlerList.
 */
package com.velderen.soft.vlearn.model;

import android.util.Log;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.employee.EmpSetBean;
import com.velderen.soft.vlearn.api.employee.EmployeeBean;
import com.velderen.soft.vlearn.api.message.MessageApi;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.TimeUtil;
import com.velderen.soft.vlearn.model.db.DeptEntity;
import com.velderen.soft.vlearn.model.db.DeptEntityDao;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;
import com.velderen.soft.vlearn.model.db.EmployeeEntityDao;
import com.velderen.soft.vlearn.model.message.DaoSession;
import com.velderen.soft.vlearn.model.message.GroupItem;
import com.velderen.soft.vlearn.model.message.GroupItemDao;
import com.velderen.soft.vlearn.model.message.GroupMember;
import com.velderen.soft.vlearn.model.message.GroupMemberDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public class GetContactsModel {

    private static final String TAG = GetContactsModel.class.getSimpleName();
    /**
     * The session is kept after construction so that saveDept2DB and saveEmp2DB can clear its
     * cache.
     */
    private DaoSession mDaoSession;
    private DeptEntityDao mDeptDao;
    private EmployeeEntityDao mEmpDao;
    private MessageApi mMsgApi;

    private static final String FAIL_INFO = "获取数据失败";
    /**
     * Used as the message of the NullPointerException sent to onError when a save leaves no
     * department rows.
     */
    private static final String EMPTY_EMP = "没有员工信息";


    private GroupItemDao mItemDao;
    private GroupMemberDao mMemberDao;

    public GetContactsModel(MessageApi msgApi, DaoSession daoSession) {
        mMsgApi = msgApi;
        mDaoSession = daoSession;
        mDeptDao = mDaoSession.getDeptEntityDao();
        mEmpDao = mDaoSession.getEmployeeEntityDao();

        mItemDao = mDaoSession.getGroupItemDao();
        mMemberDao = mDaoSession.getGroupMemberDao();
        // LOG_SQL is a static flag on QueryBuilder, so this turns on SQL logging for every query
        // builder in the process, not just for this model.
        QueryBuilder.LOG_SQL = true;
    }

    public void update() {
        // Both calls return at once, and the group flow below does not wait for the contacts flow
        // to finish.
        getAndHandlerList(new Subscriber<List<DeptEntity>>() {
            @Override
            public void onCompleted() {
                Logger.i(TAG, "update onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(TAG, e.getMessage(), e);
            }

            @Override
            public void onNext(List<DeptEntity> deptEntities) {
                Logger.i(TAG, "update onNext");
            }
        });

        getGroup();
    }

    public void getGroup() {
        mMsgApi.getGroupList(0, 1000).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<HttpPager<GroupItem>>>() {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<GroupItem>> response) {
                        // Old data is cleared only on a successful, non-empty response. A failure
                        // or an empty list leaves the previous groups and members in place.
                        if (response.getSuccess() && !ListUtils.isEmpty(response.getResult().getList())) {
                            Log.i(TAG, "onSucceed: " + Thread.currentThread().toString());
                            // 删除之前的数据
                            if (mItemDao.count() != 0) {
                                mItemDao.deleteAll();
                            }
                            // Members are removed here, before the new groups are inserted and
                            // before any member request starts, so the rows fetched below are not
                            // wiped afterwards.
                            deleteAllGroupMember();
                            // insertOrReplaceInTx writes the whole list in one transaction, then
                            // hands the same groups to onNext.
                            mItemDao.rx().insertOrReplaceInTx(response.getResult().getList()).subscribe(new Subscriber<Iterable<GroupItem>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger.e(TAG, e.getMessage(), e);
                                }

                                @Override
                                public void onNext(Iterable<GroupItem> groupItems) {
                                    for (GroupItem groupItem : groupItems) {
                                        // Sends one member request per stored group.
                                        // getGroupMember returns early for a group whose id is
                                        // null.
                                        getGroupMember(groupItem.getId());
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        Logger.e(TAG, e.getMessage(), e);
                    }
                });
    }

    private void deleteAllGroupMember() {
        // Skips the delete when the table is already empty.
        if (mMemberDao.count() != 0) {
            mMemberDao.deleteAll();
        }
    }

    /**
     * Builds one member request for each group that has a non-null id. Each request passes through
     * the HTTP scheduler helper and is then observed on io, so the zip in getAllGroupMember works
     * off an io thread.
     */
    private List<Observable<HttpResult<HttpPager<GroupMember>>>> mergeAddMemberObservable(Iterable<GroupItem> groupItems) {
        List<Observable<HttpResult<HttpPager<GroupMember>>>> observableList = new ArrayList<>();
        for (GroupItem groupItem : groupItems) {
            if (groupItem.getId() != null) {
                observableList.add(mMsgApi.getUserList(groupItem.getId(), null, 0, 2000).compose(RxUtil.rxHttpSchedulerHelper())
                        .observeOn(Schedulers.io()));
            }
        }
        return observableList;
    }

    private void getAllGroupMember(List<Observable<HttpResult<HttpPager<GroupMember>>>> observableList) {
        // zip waits until every request has emitted once, then joins all their member lists into
        // one. If any request fails, the error action gets the throwable and nothing is stored.
        Observable.zip(observableList, new FuncN<List<GroupMember>>() {
            @Override
            public List<GroupMember> call(Object... args) {
                List<GroupMember> groupMemberList = new ArrayList<>();
                for (Object result : args) {
                    groupMemberList.addAll(((HttpPager<GroupMember>) ((HttpResult) result).getResult()).getList());
                }
                return groupMemberList;
            }
        }).observeOn(Schedulers.io()).subscribe(new Action1<List<GroupMember>>() {
            @Override
            public void call(List<GroupMember> groupMembers) {
                Log.i(TAG, "call: " + Thread.currentThread().toString());
                // All members are written by a single transactional insertOrReplace, on io because
                // of the observeOn above.
                mMemberDao.insertOrReplaceInTx(groupMembers);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(TAG, throwable.getMessage(), throwable);
            }
        });
    }

    /**
     * Applies autoLoginHandlerNoSchedule and sets no scheduler of its own, so the insert runs on
     * whatever thread the response arrives on. Each group's members are stored in their own
     * transaction as that group's response comes in.
     */
    public void getGroupMember(Long id) {
        if (id == null) return;
        mMsgApi.getUserList(id, null, 0, 2000).compose(RxUtil.autoLoginHandlerNoSchedule())
                .subscribe(new Subscriber<HttpResult<HttpPager<GroupMember>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, e.getMessage(), e);
                    }

                    @Override
                    public synchronized void onNext(HttpResult<HttpPager<GroupMember>> httpPagerHttpResult) {
                        // A group with no members adds no rows. Rows already stored for other
                        // groups stay, because the member table was cleared once before the loop.
                        if (!ListUtils.isEmpty(httpPagerHttpResult.getResult().getList())) {
                            mMemberDao.insertOrReplaceInTx(httpPagerHttpResult.getResult().getList());
                        }
                    }
                });
    }

    /**
     * Does the work on io and calls the subscriber's onNext, onError and onCompleted on the
     * Android main thread. The caller can use the returned Subscription to unsubscribe.
     */
    public Subscription getAndHandlerList(Subscriber<List<DeptEntity>> subscriber) {
        return getAndHandlerListNoSchedule().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Nothing runs until something subscribes. Then both tables are emptied first, so they stay
     * empty if the download or the save fails.
     */
    public Observable<List<DeptEntity>> getAndHandlerListNoSchedule() {
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                mEmpDao.deleteAll();
                mDeptDao.deleteAll();
                // Always emits 0.
                subscriber.onNext(0L);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .map(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        // Traced: 0L gives false, so the flatMap below takes the full-list branch.
                        // Only a positive value would select the update branch.
                        return aLong != null && aLong > 0;
                    }
                })
                .flatMap(new Func1<Boolean, Observable<List<DeptEntity>>> () {
                    @Override
                    public Observable<List<DeptEntity>> call(Boolean aBoolean) {
                        // On false, the full department list is fetched and both tables are
                        // rebuilt by saveDept2DB. On true, the current time is sent and the
                        // returned employees are stored by saveEmp2DB.
                        if (!aBoolean) {
                            return mMsgApi.getSnsStaffList().compose(RxUtil.autoLoginHandlerNoSchedule()).flatMap(getAllDeptFunc());
                        } else {
                            return mMsgApi.updateStaffList(null, TimeUtil.getCurrentTimeStr("yyyy-MM-dd hh:mm:ss"))
                                    .compose(RxUtil.autoLoginHandlerNoSchedule()).flatMap(getAllEmpFunc());
                        }
                    }
                });
    }

    /**
     * Wraps the save in Observable.create, so the database write runs only when the chain delivers
     * the HTTP result.
     */
    public Func1<HttpResult<List<EmpSetBean>>, Observable<List<DeptEntity>>> getAllDeptFunc() {
        return new Func1<HttpResult<List<EmpSetBean>>, Observable<List<DeptEntity>>>() {
            @Override
            public Observable<List<DeptEntity>> call(final HttpResult<List<EmpSetBean>> listHttpResult) {
                return Observable.create(new Observable.OnSubscribe<List<DeptEntity>>() {
                    @Override
                    public void call(Subscriber<? super List<DeptEntity>> subscriber) {
                        List<DeptEntity> deptEntities = saveDept2DB(listHttpResult.getResult());
                        // A null or empty department list becomes an error carrying EMPTY_EMP, so
                        // onNext never receives an empty list.
                        if (ListUtils.isEmpty(deptEntities)) {
                            subscriber.onError(new NullPointerException(EMPTY_EMP));
                            return;
                        }
                        subscriber.onNext(deptEntities);
                        subscriber.onCompleted();
                    }
                });
            }
        };
    }

    public Func1<HttpResult<List<EmployeeBean>>, Observable<List<DeptEntity>>> getAllEmpFunc() {
        return new Func1<HttpResult<List<EmployeeBean>>, Observable<List<DeptEntity>>>() {
            @Override
            public Observable<List<DeptEntity>> call(final HttpResult<List<EmployeeBean>> listHttpResult) {
                return Observable.create(new Observable.OnSubscribe<List<DeptEntity>>() {
                    @Override
                    public void call(Subscriber<? super List<DeptEntity>> subscriber) {
                        List<DeptEntity> deptEntities = saveEmp2DB(listHttpResult.getResult());
                        // The list checked here is the department table after the employees were
                        // saved. This errors whenever that table is empty, however many employees
                        // were written.
                        if (ListUtils.isEmpty(deptEntities)) {
                            subscriber.onError(new NullPointerException(EMPTY_EMP));
                            return;
                        }
                        subscriber.onNext(deptEntities);
                        subscriber.onCompleted();
                    }
                });
            }
        };
    }

    /**
     * Returns null for an empty input without touching the database. Otherwise it writes every
     * department and its staff in one transaction and returns all department rows, loaded fresh
     * after the cache clear.
     */
    public List<DeptEntity> saveDept2DB(List<EmpSetBean> list) {
        if (ListUtils.isEmpty(list)) return null;
        mDaoSession.clear();
        Database database = mDeptDao.getDatabase();
        database.beginTransaction();
        try {
            for (int j = 0; j < list.size(); j++) {
                DeptEntity deptEntity = new DeptEntity();
                EmpSetBean empSetBean = list.get(j);
                // 插人员
                List<EmpSetBean.StaffListBean> staffListBeen = empSetBean.getStaffList();
                // Staff rows are written before their department row. Each employee copies its
                // department's id and text into dept_id and dept_name.
                if (!ListUtils.isEmpty(staffListBeen)) {
                    for (int i = 0; i < staffListBeen.size(); i++) {
                        EmployeeEntity empEntity = new EmployeeEntity();
                        EmpSetBean.StaffListBean staffListBean = staffListBeen.get(i);
                        empEntity.setDept_id(empSetBean.getId());
                        empEntity.setDept_name(empSetBean.getText());
                        empEntity.setHead_pic_url(staffListBean.getHead_pic_url());
                        empEntity.setId(staffListBean.getId());
                        empEntity.setName(staffListBean.getName());
                        empEntity.setStation_name(staffListBean.getStation_name());
                        // With insertOrReplace, a repeated key keeps the values written last.
                        mEmpDao.insertOrReplace(empEntity);
                    }
                }
                // 插部门
                deptEntity.setId(empSetBean.getId());
                deptEntity.setPId(empSetBean.getPId());
                deptEntity.setText(empSetBean.getText());
                mDeptDao.insertOrReplace(deptEntity);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // The exception is only logged. setTransactionSuccessful was not reached, so
            // endTransaction rolls back the whole batch, and the method still returns whatever
            // departments the table holds.
            Logger.e(TAG, e.getMessage(), e);
        } finally {
            database.endTransaction();
        }
        return mDeptDao.loadAll();
    }

    /**
     * Writes employees only, each with the department id and name taken from its bean. It returns
     * the department rows, not the employees. A null list throws inside the try, so it is logged
     * and rolled back.
     */
    public List<DeptEntity> saveEmp2DB(List<EmployeeBean> list) {
        mDaoSession.clear();
        Database database = mEmpDao.getDatabase();
        database.beginTransaction();
        try {
            for (int i = 0; i < list.size(); i++) {
                EmployeeEntity empEntity = new EmployeeEntity();
                EmployeeBean employeeBean = list.get(i);
                empEntity.setDept_id(employeeBean.getDept_id());
                empEntity.setDept_name(employeeBean.getDept_name());
                empEntity.setHead_pic_url(employeeBean.getHead_pic_url());
                empEntity.setId(employeeBean.getId());
                empEntity.setName(employeeBean.getName());
                empEntity.setStation_name(employeeBean.getStation_name());
                mEmpDao.insertOrReplace(empEntity);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), e);
        } finally {
            database.endTransaction();
        }
        return mDeptDao.loadAll();
    }

}
