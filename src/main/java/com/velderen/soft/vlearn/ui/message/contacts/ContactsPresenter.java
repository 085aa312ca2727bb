/*
 * Serves the contacts screen from two sources. getListData asks GetContactsModel, built over the
 * message API and DAO session, for departments, and when that fails it falls back to every
 * DeptEntity row stored locally. searchData queries the local tables by employee name. Each Rx
 * subscription is registered with addSubscrebe, and the cache and search pipelines read on the io
 * scheduler and deliver to the view on the main thread. Loads report through onLoadContactResult
 * with a flag that says whether the data is fresh or cached, and searches report through
 * showSearchResult.
 */
package com.velderen.soft.vlearn.ui.message.contacts;

import com.velderen.soft.vlearn.api.message.MessageApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.model.GetContactsModel;
import com.velderen.soft.vlearn.model.db.DeptEntity;
import com.velderen.soft.vlearn.model.db.DeptEntityDao;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;
import com.velderen.soft.vlearn.model.db.EmployeeEntityDao;
import com.velderen.soft.vlearn.model.message.DaoSession;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ContactsPresenter extends RxPresenter<ContactsContract.View> implements ContactsContract.Presenter {
    private static final String TAG = ContactsPresenter.class.getSimpleName();
    private static final String FAIL_INFO = "获取数据失败";
    private static final String EMPTY_EMP = "没有员工信息";

    private MessageApi mMsgApi;
    private DaoSession mDaoSession;
    private DeptEntityDao mDeptDao;
    private EmployeeEntityDao mEmpDao;

    private GetContactsModel mGetContactsModel;

    @Inject
    public ContactsPresenter(MessageApi msgApi, DaoSession daoSession, DeptEntityDao deptDao, EmployeeEntityDao empDao) {
        this.mMsgApi = msgApi;
        this.mDaoSession = daoSession;
        this.mDeptDao = deptDao;
        this.mEmpDao = empDao;
        mGetContactsModel = new GetContactsModel(mMsgApi, mDaoSession);
        // This static flag turns on SQL logging for every greenDAO query builder in the process,
        // not just for this presenter's.
        QueryBuilder.LOG_SQL = true;
    }

    @Override
    public void getListData() {
        Subscription subscription = mGetContactsModel.getAndHandlerList(new Subscriber<List<DeptEntity>>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(TAG,e.getMessage(),e);
                // The failure toast is shown before the cache read, so the user sees it even when
                // cached data then fills the list.
                mView.showToast(FAIL_INFO + " : " + e.getMessage());
                //获取缓存数据
                Subscription sb = mDeptDao.rx().loadAll()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<List<DeptEntity>>() {
                            @Override
                            public void call(List<DeptEntity> depts) {
                                // false marks the list as cached rather than freshly fetched.
                                mView.onLoadContactResult(false,depts);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // If the cache read also fails, only a log line is written and the
                                // view gets no result callback at all.
                                Logger.e("ContactsPresenter","获取缓存通讯录失败");
                            }
                        });
                addSubscrebe(sb);
            }

            @Override
            public void onNext(List<DeptEntity> depts) {
                    mView.onLoadContactResult(true, depts);
            }
        });
        addSubscrebe(subscription);
    }

    /**
     * 根据人员姓名搜索人员信息
     *
     * @param key 搜索关键词
     */
    @Override
    public void searchData(final String key) {
        // The join yields one row per matching employee, so distinct stops a department with
        // several matches from appearing several times.
        QueryBuilder<DeptEntity> qb = mDeptDao.queryBuilder().distinct();
        // The key is wrapped in % for a substring match; an empty key gives "%%", which matches
        // every name.
        qb.join(EmployeeEntity.class,EmployeeEntityDao.Properties.Dept_id)
                .where(EmployeeEntityDao.Properties.Name.like("%" + key + "%"));
        // The join only selects departments, and getEmps() returns all of their employees (reset
        // first: greenDAO keeps the list that the last search trimmed), so names are checked again
        // here. For example, key "Li" against a dept holding "Li Wei" and "Zhang San" leaves only
        // "Li Wei". Departments left with no employees are dropped, and no rows at all maps to null.
        Subscription searchSub = qb.rx().list().map(new Func1<List<DeptEntity>, List<DeptEntity>>() {
            @Override
            public List<DeptEntity> call(List<DeptEntity> deptEntities) {
                if (ListUtils.isEmpty(deptEntities)) {
                    deptEntities = null;
                } else {
                    Iterator<DeptEntity> deptIterator = deptEntities.iterator();
                    while (deptIterator.hasNext()) {
                        DeptEntity dept = deptIterator.next();
                        dept.resetEmps();
                        List<EmployeeEntity> empList = dept.getEmps();
                        Iterator<EmployeeEntity> empIterator = empList.iterator();
                        while (empIterator.hasNext()) {
                            EmployeeEntity entity = empIterator.next();
                            // This check is case-sensitive, while SQLite LIKE ignores ASCII case.
                            // So key "li" selects a dept through "Li Wei" yet removes him here,
                            // and the dept, now empty, is dropped.
                            if (!entity.getName().contains(key)) {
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
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<DeptEntity>>() {
                    @Override
                    public void call(List<DeptEntity> deptEntities) {
                        // Runs on the main thread, so the view can update widgets directly.
                        mView.showSearchResult(deptEntities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(TAG,throwable.getMessage(),throwable);
                        // Query or filtering errors reach the view only as a toast;
                        // showSearchResult is not called, so the previous list stays on screen.
                        mView.showToast(FAIL_INFO + " : " + throwable.getMessage());
                    }
                });
        addSubscrebe(searchSub);
    }

}
