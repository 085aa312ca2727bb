/*
 * Declares the two sides of the catalog screen: the presenter loads catalog pages or keyword
 * matches, and the view shows full or appended pages and search results.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromcatalog;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;

import java.util.List;

/**
 * 添加目录
 */

public interface AddCatalogContract {


    interface View extends RefreshView {

        void showCatalogList(List<CatalogItem> data, boolean isRefresh);

        void showSearchData(List<CatalogItem> data);
    }


    interface Presenter extends BasePresenter<AddCatalogContract.View> {

        void getCatalogList(boolean isRefresh);

        void getCatalogListByKeyWord(String keyWord);
    }

}
