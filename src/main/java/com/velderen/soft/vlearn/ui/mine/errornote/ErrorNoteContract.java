/*
 * Pairs the wrong-question view and presenter: the presenter's getNoteList fetches entries and
 * hands them back through the view's showList.
 */
package com.velderen.soft.vlearn.ui.mine.errornote;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;

import java.util.List;

/**
 * 我的错题
 */

public interface ErrorNoteContract {
    interface View extends BaseView {
        void showList(List<ErrorNoteItem> data);
    }

    interface Presenter extends BasePresenter<View> {
        void getNoteList();
    }
}
