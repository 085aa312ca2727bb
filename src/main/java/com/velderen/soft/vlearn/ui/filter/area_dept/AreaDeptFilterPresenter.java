/*
 * Loads the department tree for the area/department filter and keeps the user's path through it on
 * a stack, so the view can drill down and come back up. getAreaDeptList must succeed first: its
 * callback creates the stack and pushes a root entry whose children are the top-level list.
 * Drilling down pushes the chosen department, going up pops one, and getSpecifiedDeptList pops
 * until it reaches a given id. Each successful navigation ends by handing the view the children of
 * the department now on top.
 */
package com.velderen.soft.vlearn.ui.filter.area_dept;

import android.util.Log;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.employee.DeptBean;
import com.velderen.soft.vlearn.api.employee.EmployeeApi;
import com.velderen.soft.vlearn.common.base.http.LoadingHttpSubscribe;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.utils.ListUtils;

import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 地区部门
 */

public class AreaDeptFilterPresenter extends RxPresenter<AreaDeptFilterContract.View> implements AreaDeptFilterContract.Presenter {

    private static final String TAG = AreaDeptFilterPresenter.class.getSimpleName();
    private EmployeeApi mApi;
    /**
     * Holds the path from the root to the department being shown, and the top entry's children are
     * the visible list. It stays null until the first load succeeds.
     */
    private Stack<DeptBean> mUpperAreaStack;
    @Inject
    public AreaDeptFilterPresenter(EmployeeApi api) {
        this.mApi = api;
    }

    @Override
    public void getAreaDeptList() {
        Subscription subscription = mApi.getDeptList()
                .compose(RxUtil.<HttpResult<List<DeptBean>>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<List<DeptBean>>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<List<DeptBean>> response) {
                        if (mUpperAreaStack == null) {
                            mUpperAreaStack = new Stack<>();
                        }
                        // This root entry has no id or text of its own. It only carries the
                        // top-level list, and getUpperAreaDeptList never pops below it.
                        DeptBean deptBean = new DeptBean();
                        deptBean.setChildren(response.getResult());
                        mUpperAreaStack.push(deptBean);
                        mView.setListContent(response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getSpecifiedDeptList(DeptPair dept) {
        DeptBean deptBean = null;
        /**
         * 找到这个id对应的子部门列表
         */
        if (dept != null) {
            // Pops every entry above the match, cutting the path back to that department. For
            // example, [root, A, B, C] with dept A leaves [root, A]. If no id matches, the loop
            // empties the stack and the error is logged.
            while (!mUpperAreaStack.isEmpty()) {
                DeptBean temp = mUpperAreaStack.peek();
                if (dept.getId().equals(temp.getId())) {
                    deptBean = temp;
                    break;
                } else {
                    mUpperAreaStack.pop();
                }
            }
        }
        if (deptBean == null) {
            Log.e(TAG, "deptId 出错！");
        } else {
            mView.toSpecifiedDept(new DeptPair(deptBean.getId(), deptBean.getText()), deptBean.getChildren());
        }
    }

    /**
     * 获取上一级的部门列表
     */
    @Override
    public boolean getUpperAreaDeptList() {
        boolean isOk = false;
        // A size above 1 means there is a level other than the root to leave. With only the root
        // left, nothing changes and false is returned.
        if (mUpperAreaStack != null && mUpperAreaStack.size() > 1) {
            mUpperAreaStack.pop();
            DeptBean deptBean = mUpperAreaStack.peek();//查看栈顶部门
            mView.toUpperAreaDept(deptBean.getChildren());
            isOk = true;
        }

        return isOk;
    }

    /**
     * 获取子部门列表
     */
    @Override
    public boolean getLowerAreaDeptList(DeptBean item) {
        boolean isOk = false;
        // A department without children has nothing to drill into, so the stack stays as it is and
        // false is returned.
        if (ListUtils.isEmpty(item.getChildren())) {
            isOk = false;
        } else {
            // The item is pushed so that a later getUpperAreaDeptList pops back to the list this
            // item was picked from.
            mUpperAreaStack.push(item);
            mView.toLowerAreaDept(new DeptPair(item.getId(), item.getText()), item.getChildren());
            isOk = true;
        }
        return isOk;
    }

}
