/*
 * Serves the search screen: fetches hot items from the knowledge API and turns them into keyword
 * strings, reads stored history newest first, and on a search records the keyword before telling
 * the view. History is read and written through SearchHistoryDB.getSearchHistoryDB().
 */
package com.velderen.soft.vlearn.ui.search;

import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.adapter.data.RecommendItemBean;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.model.user.SearchHistoryDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 搜索页: 热搜取最热资料的标题, 搜索历史存在 SearchHistoryDB 当前的历史标识下
 */
public class SearchPresenter extends RxPresenter<SearchContract.View> implements SearchContract.Presenter {

    private KnowledgeApi mApi;

    @Inject
    public SearchPresenter(KnowledgeApi api) {
        mApi = api;
    }

    @Override
    public void getHotKeyWord() {
        Subscription subscription = mApi.getHotList()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<RecommendItemBean>>() {
                    @Override
                    public void onSuccess(List<RecommendItemBean> data) {
                        // Only each item's title is kept, in server order; for example items
                        // titled Java and Android become the keyword list [Java, Android].
                        List<String> keyWords = new ArrayList<>();
                        for (RecommendItemBean item : data) {
                            keyWords.add(item.getTitle());
                        }
                        mView.showHotKeyWord(keyWords);
                    }
                });
        // The subscription is handed to addSubscrebe from RxPresenter instead of being dropped.
        addSubscrebe(subscription);
    }

    @Override
    public void getSearchHistory() {
        List<String> history = SearchHistoryDB.getSearchHistoryDB().getFromHistory();
        // 最近的搜索排在最前
        if (history != null) {
            // reverse works in place on the list the history store returned, so stored order [a,
            // b, c] is shown as [c, b, a]; a null history reaches the view unchanged as null.
            Collections.reverse(history);
        }
        mView.showSearchHistory(history);
    }

    @Override
    public void searchKnowLedge(String keyWord) {
        // Saving first means a later getSearchHistory call already lists this keyword at the
        // front.
        SearchHistoryDB.getSearchHistoryDB().add2History(keyWord);
        mView.onSearchResult(keyWord);
    }
}
