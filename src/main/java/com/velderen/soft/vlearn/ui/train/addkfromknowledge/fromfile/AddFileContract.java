/*
 * Defines the two sides of the file-picking screen: the presenter fetches a catalog by id and
 * hands the resulting list of groups to the view.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;

import java.util.List;

public interface AddFileContract {

    interface View extends BaseView{
        void showData(List<CatalogFileItem> data);
    }

    interface Presenter extends BasePresenter<View>{
        void getFileList(Long id);
    }
}
