/*
 * Pairs the search page view with its presenter: the presenter loads hot keywords and search
 * history and runs a keyword search, and the view receives the lists, or the keyword to open
 * results with.
 */
package com.velderen.soft.vlearn.ui.search;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;

import java.util.List;

public interface SearchContract {
    interface View extends BaseView {
        void showHotKeyWord(List<String> list);
        void showSearchHistory(List<String> list);
        void onSearchResult(String keyWord);
    }

    interface Presenter extends BasePresenter<View> {
        void getHotKeyWord();
        void getSearchHistory();
        void searchKnowLedge(String keyWord);
    }
}
