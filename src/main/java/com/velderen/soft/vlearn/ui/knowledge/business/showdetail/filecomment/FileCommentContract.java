/*
 * Pairs the comment presenter with its view. The view adds nothing beyond RefreshView, and the
 * presenter adds nothing beyond BasePresenter.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.showdetail.filecomment;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;

public interface FileCommentContract {
    interface Presenter extends BasePresenter<View>{
    }

    interface View extends RefreshView{
    }
}
