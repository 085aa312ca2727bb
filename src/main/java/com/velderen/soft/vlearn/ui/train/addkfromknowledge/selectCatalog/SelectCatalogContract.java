/*
 * Defines the two sides of the catalog picker: the presenter fetches the entries for a library id
 * and hands the resulting list back to the view.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.selectCatalog;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile.CatalogFileItem;

import java.util.List;

public interface SelectCatalogContract {


    interface View extends BaseView {
        void showAllListContent(List<CatalogFileItem> itemList);
    }

    interface Presenter extends BasePresenter<SelectCatalogContract.View> {
        void getAllListContent(Long libId);
    }
}
