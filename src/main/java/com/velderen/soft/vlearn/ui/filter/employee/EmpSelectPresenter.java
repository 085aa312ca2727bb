/*
 * Loads the departments the logged-in user may pick employees from, and tracks which employees are
 * picked. getAllDeptEmp fetches the full department-and-staff set from EmployeeApi off the main
 * thread, rewrites it into the local greenDAO tables in one transaction, checks any preselected
 * ids, and hands the department list to the view on the main thread. searchDept and searchEmp read
 * only the local tables, limited to the user's own department plus every department below it
 * through PId links. mSelectedEmp is shared by the load path, addEmp, removeEmp and
 * getAllSelectedEmp, and every subscription is handed to addSubscrebe.
 */
package com.velderen.soft.vlearn.ui.filter.employee;

import android.util.Pair;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.employee.EmpSetBean;
import com.velderen.soft.vlearn.api.employee.EmployeeApi;
import com.velderen.soft.vlearn.api.employee.EmployeeBean;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.model.db.DeptEntity;
import com.velderen.soft.vlearn.model.db.DeptEntityDao;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;
import com.velderen.soft.vlearn.model.db.EmployeeEntityDao;
import com.velderen.soft.vlearn.model.message.DaoSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EmpSelectPresenter extends RxPresenter<EmpSelectContract.View> implements EmpSelectContract.Presenter {

    private static final String TAG = EmpSelectPresenter.class.getSimpleName();
    /**
     * Message of the error raised when saving yields no departments; onError shows it after
     * FAIL_INFO.
     */
    private static final String EMPTY_EMP = "没有员工信息";
    private static final String FAIL_INFO = "获取数据失败";
    private EmployeeApi mEmpApi;
    private DaoSession mDaoSession;
    private DeptEntityDao mDeptDao;
    private EmployeeEntityDao mEmpDao;
    /**
     * Department id of the logged-in user, read once at construction; it is the root of every
     * subtree lookup below.
     */
    private Long mUserDeptId;
    /**
     * Employees the user has checked; getAllDeptEmp adds to it without clearing, and
     * getAllSelectedEmp hands out this same set.
     */
    private Set<EmployeeEntity> mSelectedEmp;

    /**
     * Called by EmpSelectPresenter_Factory with one instance from each provider.
     */
    @Inject
    public EmpSelectPresenter(EmployeeApi empApi, DaoSession daoSession, DeptEntityDao deptDao,
                              EmployeeEntityDao empDao, UserLoginInfo userLoginInfo) {
        mEmpApi = empApi;
        mDaoSession = daoSession;
        mDeptDao = deptDao;
        mEmpDao = empDao;
        mUserDeptId = userLoginInfo.getDeptId();
        mSelectedEmp = new HashSet<>();
        // These greenDAO flags are static and apply to every QueryBuilder in the process; SQL
        // and bound values are not logged.
        QueryBuilder.LOG_SQL = false;
        QueryBuilder.LOG_VALUES = false;
    }

    /**
     * Same as a full load with no preselected ids, so the view is never told an already-selected
     * count.
     */
    @Override
    public void getSelectDeptEmp() {
        getAllDeptEmp(null);
    }

    /**
     * Chain: count local departments, fetch and save the server set, check preselected employees,
     * then show the list. Example: if ids holds two ids and only one matches a stored employee,
     * that one is checked, added to mSelectedEmp, and the view is told 1.
     */
    @Override
    public void getAllDeptEmp(final ArrayList<String> ids) {
        // Saves the fetched set and emits the saved departments; a null from saveDept2DB, meaning
        // an empty result or a failed transaction, becomes an error carrying EMPTY_EMP.
        final Func1<HttpResult<List<EmpSetBean>>, Observable<List<DeptEntity>>> getAllDeptFunc = new
                Func1<HttpResult<List<EmpSetBean>>, Observable<List<DeptEntity>>>() {
            @Override
            public Observable<List<DeptEntity>> call(final HttpResult<List<EmpSetBean>> listHttpResult) {
                return Observable.create(new Observable.OnSubscribe<List<DeptEntity>>() {
                    @Override
                    public void call(Subscriber<? super List<DeptEntity>> subscriber) {
                        List<DeptEntity> deptList = saveDept2DB(listHttpResult.getResult());
                        if (ListUtils.isEmpty(deptList)) {
                            subscriber.onError(new NullPointerException(EMPTY_EMP));
                            return;
                        }
                        subscriber.onNext(deptList);
                        subscriber.onCompleted();
                    }
                });
            }
        };
        final Func1<HttpResult<List<EmployeeBean>>, Observable<List<DeptEntity>>> getDeptEmpFunc = new
                Func1<HttpResult<List<EmployeeBean>>, Observable<List<DeptEntity>>>() {
            @Override
            public Observable<List<DeptEntity>> call(final HttpResult<List<EmployeeBean>> listHttpResult) {
                return Observable.create(new Observable.OnSubscribe<List<DeptEntity>>() {

                    @Override
                    public void call(Subscriber<? super List<DeptEntity>> subscriber) {
                        List<DeptEntity> deptList = saveEmp2DB(listHttpResult.getResult());
                        if (ListUtils.isEmpty(deptList)) {
                            subscriber.onError(new NullPointerException(EMPTY_EMP));
                            return;
                        }
                        subscriber.onNext(deptList);
                        subscriber.onCompleted();
                    }
                });
            }
        };
        //统计本地部门数量, 然后从服务器获取部门及员工数据并保存到本地
        Subscription subscription = Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                // Emits the local department count once; the flatMap below starts the network
                // fetch from this single item.
                subscriber.onNext(mDeptDao.count());
            }
        })
                .subscribeOn(Schedulers.io())
                .map(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        // True when at least one department is stored; a null or zero count gives
                        // false. The next step fetches from the server for either value.
                        return !(aLong == null || aLong <= 0);
                    }
                })
                .flatMap(new Func1<Boolean, Observable<List<DeptEntity>>>() {
                    @Override
                    public Observable<List<DeptEntity>> call(Boolean aBoolean) {
                        // Every load pulls the full set again, and getAllDeptFunc overwrites the
                        // local rows with it.
                        return mEmpApi.getDeptEmpSetList()
                                .compose(RxUtil.rxHttpSchedulerHelper())//转线程
                                .flatMap(getAllDeptFunc)
                                ;
                    }
                })
                .map(new Func1<List<DeptEntity>, Pair<Integer, List<DeptEntity>>>() {
                    @Override
                    public Pair<Integer, List<DeptEntity>> call(List<DeptEntity> deptEntities) {
                        // A count of 0 tells the main-thread step to leave the view's selected
                        // count unchanged.
                        if (ListUtils.isEmpty(ids)) {
                            return new Pair<>(0, deptEntities);
                        } else {
                            // Runs after saveDept2DB, so the rows just written are the ones
                            // matched.
                            List<EmployeeEntity> selectedEmpList = mEmpDao.queryBuilder()
                                    .where(EmployeeEntityDao.Properties.Id.in(ids))
                                    .list();
                            if (!ListUtils.isEmpty(selectedEmpList)) {
                                for (int i = 0; i < selectedEmpList.size(); i++) {
                                    selectedEmpList.get(i).setIsChecked(true);
                                    mSelectedEmp.add(selectedEmpList.get(i));
                                }
                            }
                            // May be 0 when no id matched a stored row; the next step then skips
                            // the view update just as for no ids.
                            return new Pair<>(selectedEmpList.size(), deptEntities);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Pair<Integer, List<DeptEntity>>, List<DeptEntity>>() {
                    @Override
                    public List<DeptEntity> call(Pair<Integer, List<DeptEntity>> integerListPair) {
                        if (integerListPair.first != 0) {
                            mView.setAlreadySelectedCount(integerListPair.first);
                        }
                        return integerListPair.second;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<DeptEntity>>() {
                    @Override
                    public void onStart() {
                        // onStart runs inside subscribe() on the caller's thread, before the count
                        // query starts, so the dialog is already showing when any result arrives.
                        super.onStart();
                        mView.showLoadingDialog(null);
                    }

                    // The dialog is dismissed in onNext, and the stream carries a single list.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both a failed request and the EMPTY_EMP error from getAllDeptFunc end
                        // here, with the message appended to FAIL_INFO.
                        Logger.e(TAG, e.getMessage(), e);
                        mView.showToast(FAIL_INFO + " : " + e.getMessage());
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(List<DeptEntity> list) {
                        // The list holds the departments as saved from the server, not only the
                        // user's subtree.
                        mView.showAllDeptEmp(list);
                        mView.dismissLoadingDialog();
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Matches department names containing keyword among the user's own and lower departments. The
     * id list is built synchronously on the calling thread when where() is evaluated, before
     * subscribeOn applies. A keyword containing % or _ acts as a LIKE wildcard.
     */
    @Override
    public void searchDept(String keyword) {
        Subscription subscription = mDeptDao.queryBuilder()
                .where(DeptEntityDao.Properties.Id.in(transform2Id(getAllDeptUnderLingAndColleague())),
                        DeptEntityDao.Properties.Text.like("%" + keyword + "%"))
                .rx()
                .list()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<DeptEntity>>() {
                    @Override
                    public void call(List<DeptEntity> deptEntities) {
                        // 员工搜索裁剪过greenDAO缓存的员工列表, 重新加载全部员工
                        for (DeptEntity deptEntity : deptEntities) {
                            deptEntity.resetEmps();
                        }
                        mView.showSearchDept(deptEntities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged; the view gets no callback.
                        Logger.e(TAG, throwable.getMessage(), throwable);
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Worked example: keyword "an" matches a department with employees "Dana" and "Bob"; the join
     * returns the department, the map removes Bob, and the view gets it with Dana only. SQLite
     * LIKE ignores ASCII case but contains() does not, so a department matched only by "Ann" is
     * dropped in the map.
     */
    @Override
    public void searchEmp(final String keyword) {
        QueryBuilder<DeptEntity> qb = mDeptDao.queryBuilder();
        qb.distinct();
        // The join returns departments, but getEmps() on each holds all of its employees (reset
        // first: greenDAO keeps the list that the last search trimmed), so the map below filters
        // them by name again. distinct keeps one row per department when several of its employees
        // match.
        qb.join(EmployeeEntity.class, EmployeeEntityDao.Properties.Dept_id)
                .where(EmployeeEntityDao.Properties.Dept_id.in(transform2Id(getAllDeptUnderLingAndColleague())),
                        EmployeeEntityDao.Properties.Name.like("%" + keyword + "%"));
        Subscription subscription = qb.rx()
                .list()
                .map(new Func1<List<DeptEntity>, List<DeptEntity>>() {
                    @Override
                    public List<DeptEntity> call(List<DeptEntity> deptEntities) {
                        // No matching department yields null rather than an empty list, and
                        // showSearchEmp receives that null.
                        if (ListUtils.isEmpty(deptEntities)) {
                            return null;
                        } else {
                            for (Iterator<DeptEntity> i = deptEntities.iterator(); i.hasNext(); ) {
                                DeptEntity deptEntity = i.next();
                                deptEntity.resetEmps();
                                List<EmployeeEntity> empList = deptEntity.getEmps();
                                for (Iterator<EmployeeEntity> j = empList.iterator(); j.hasNext(); ) {
                                    EmployeeEntity empEntity = j.next();
                                    // Removing through the iterator edits the list getEmps()
                                    // returned, which searchDept later resets.
                                    if (!empEntity.getName().contains(keyword)) {
                                        j.remove();
                                    }
                                }
                                // A department whose employees all failed the contains() test is
                                // removed through the outer iterator.
                                if (ListUtils.isEmpty(empList)) {
                                    i.remove();
                                }
                            }
                            return deptEntities;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<DeptEntity>>() {
                    @Override
                    public void call(List<DeptEntity> deptEntities) {
                        mView.showSearchEmp(deptEntities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(TAG, throwable.getMessage(), throwable);
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Flags the entity for the view and records it; adding the same instance twice keeps one
     * entry.
     */
    @Override
    public void addEmp(EmployeeEntity emp) {
        emp.setIsChecked(true);
        mSelectedEmp.add(emp);
    }

    /**
     * Unchecks the entity and drops it from the set; removing an absent entity only clears its
     * flag.
     */
    @Override
    public void removeEmp(EmployeeEntity emp) {
        emp.setIsChecked(false);
        mSelectedEmp.remove(emp);
    }

    /**
     * Returns the live set, so later addEmp and removeEmp calls show through it.
     */
    @Override
    public Set<EmployeeEntity> getAllSelectedEmp() {
        return mSelectedEmp;
    }

    /**
     * A null or empty list returns null, which the caller turns into an EMPTY_EMP error. Clearing
     * the session first drops cached entities, so later queries read the rewritten rows. All
     * inserts share one transaction; an exception is logged, nothing is committed and null is returned.
     * insertOrReplace lets a repeated fetch overwrite rows with the same ids.
     */
    private List<DeptEntity> saveDept2DB(List<EmpSetBean> list) {
        if (ListUtils.isEmpty(list)) {
            return null;
        } else {
            List<DeptEntity> deptEntities = new ArrayList<>();
            mDaoSession.clear();
            Database db = mDeptDao.getDatabase();
            db.beginTransaction();
            try {
                for (int i = 0; i < list.size(); i++) {
                    DeptEntity deptEntity = new DeptEntity();
                    EmpSetBean dept = list.get(i);
                    // Each staff member is stored with the department's id and text as Dept_id and
                    // Dept_name; a department without staff still gets its own row.
                    List<EmpSetBean.StaffListBean> empList = dept.getStaffList();
                    if (!ListUtils.isEmpty(empList)) {
                        for (int j = 0; j < empList.size(); j++) {
                            EmployeeEntity empEntity = new EmployeeEntity();
                            EmpSetBean.StaffListBean emp = empList.get(j);
                            empEntity.setDept_id(dept.getId());
                            empEntity.setDept_name(dept.getText());
                            empEntity.setHead_pic_url(emp.getHead_pic_url());
                            empEntity.setId(emp.getId());
                            empEntity.setName(emp.getName());
                            empEntity.setStation_name(emp.getStation_name());
                            mEmpDao.insertOrReplace(empEntity);
                        }
                    }
                    // Example: three departments with 2, 0 and 5 staff write seven employee rows
                    // and three department rows, and three entities are returned.
                    deptEntity.setId(dept.getId());
                    deptEntity.setPId(dept.getPId());
                    deptEntity.setText(dept.getText());
                    mDeptDao.insertOrReplace(deptEntity);
                    deptEntities.add(deptEntity);
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage(), e);
                return null;
            } finally {
                db.endTransaction();
            }
            return deptEntities;
        }
    }

    /**
     * Unlike saveDept2DB, a failed insert is only logged: the transaction rolls back but the
     * method still returns the department subtree. The result comes from stored DeptEntity rows,
     * not from list, so it depends on departments already being saved.
     */
    private List<DeptEntity> saveEmp2DB(List<EmployeeBean> list) {
        mDaoSession.clear();
        Database db = mEmpDao.getDatabase();
        db.beginTransaction();
        try {
            for (int i = 0; i < list.size(); i++) {
                EmployeeEntity empEntity = new EmployeeEntity();
                EmployeeBean emp = list.get(i);
                empEntity.setDept_id(emp.getDept_id());
                empEntity.setDept_name(emp.getDept_name());
                empEntity.setHead_pic_url(emp.getHead_pic_url());
                empEntity.setId(emp.getId());
                empEntity.setName(emp.getName());
                empEntity.setStation_name(emp.getStation_name());
                mEmpDao.insertOrReplace(empEntity);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), e);
        } finally {
            db.endTransaction();
        }
        return getAllDeptUnderLingAndColleague();
    }

    /**
     * Walks the PId tree one level at a time: it loads departments whose PId is in the current
     * level, appends them, and recurses with their ids until a level has no children. Example:
     * with user department 1, departments 2 and 3 under 1 and 4 under 3, the levels are [2,3] then
     * [4], giving [2,3,4].
     */
    private List<DeptEntity> getDeptIdsUnderLing(List<DeptEntity> container, List<Long> currentLevelDeptIds) {
        if (container == null) {
            container = new ArrayList<>();
        }
        List<DeptEntity> depts = mDeptDao.queryBuilder()
                .where(DeptEntityDao.Properties.PId.in(currentLevelDeptIds))
                .list();
        if (!ListUtils.isEmpty(depts)) {
            container.addAll(depts);
            container = getDeptIdsUnderLing(container, transform2Id(depts));
        }
        return container;
    }

    /**
     * The user's own department row is put first, so the example above becomes [1,2,3,4]; if that
     * row is not stored, only the descendants remain.
     */
    private List<DeptEntity> getAllDeptUnderLingAndColleague() {
        List<DeptEntity> list = getAllDeptUnderLing();
        List<DeptEntity> colleagueList = mDeptDao.queryBuilder()
                .where(DeptEntityDao.Properties.Id.in(mUserDeptId))
                .list();
        list.addAll(0, colleagueList);
        return list;
    }

    /**
     * The first level queried is the user's department alone, so the result excludes it.
     */
    private List<DeptEntity> getAllDeptUnderLing() {
        return getDeptIdsUnderLing(null, Collections.singletonList(mUserDeptId));
    }

    /**
     * Keeps the entities' order; an empty list gives an empty id list.
     */
    private List<Long> transform2Id(List<DeptEntity> entities) {
        List<Long> deptIds = new ArrayList<>();
        for (DeptEntity deptEntity : entities) {
            deptIds.add(deptEntity.getId());
        }
        return deptIds;
    }
}
