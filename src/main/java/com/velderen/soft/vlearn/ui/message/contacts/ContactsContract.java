/*
 * Defines the two sides of the contacts screen: the presenter loads or searches department lists,
 * and the view gets each list back, with a success flag for full loads.
 */
package com.velderen.soft.vlearn.ui.message.contacts;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.model.db.DeptEntity;

import java.util.List;

public interface ContactsContract {
    interface View extends BaseView {
        void onLoadContactResult(boolean success, List<DeptEntity> depts);

        void showSearchResult(List<DeptEntity> depts);
    }

    interface Presenter extends BasePresenter<View> {
        void getListData();

        void searchData(String key);
    }
}
