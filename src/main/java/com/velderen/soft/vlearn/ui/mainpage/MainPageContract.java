/*
 * Defines the MVP contract for the main page. Each Presenter fetch has a matching View method that
 * receives its result. Banner notices, three recommendation lists, employee figures, the
 * new-follow count and an app update each have their own pair.
 */
package com.velderen.soft.vlearn.ui.mainpage;

import com.velderen.soft.vlearn.adapter.data.RecommendItemBean;
import com.velderen.soft.vlearn.api.notic.NoticeListItem;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.wellavia.apkandpatch.http.UpdateAppInfoVo;

import java.util.List;

public interface MainPageContract {

    /**
     * These are distinct ids 1 to 3 for the recommend, new and hot lists.
     */
    public static final int LIST_RECOMMEND = 1;
    public static final int LIST_NEW  =2;
    public static final int LIST_HOT = 3;


    interface View extends BaseView {

        /**
         * These notice items reach CustomBannerImageLoader, which casts each banner path back to
         * NoticeListItem.
         */
        void showBannerImages(List<NoticeListItem> data);

        void setRecommendListContent(List<RecommendItemBean> list);

        void setNewListContent(List<RecommendItemBean> list);

        void setHotListContent(List<RecommendItemBean> list);

         void startChangeListAnimation(int index);

         void endChangeListAnimation(int indx);

        /**
         * Takes plain integers, not EmployeeReportItem objects.
         */
        void setEmployeeListContent(List<Integer> list);

        void showNewFollowCount(int count);

        void startApkDownload(UpdateAppInfoVo vo);

    }

    interface Presenter extends BasePresenter<MainPageContract.View> {

        void getBannerImageList();

        void getRecommendList();
        void getNewListContent();
        void getHotListContent();
        void getEmployeeList();

        void getNewFollowCount();

        /**
         * The View-side counterpart is startApkDownload, which takes the UpdateAppInfoVo.
         */
        void checkVersion();
    }

}
