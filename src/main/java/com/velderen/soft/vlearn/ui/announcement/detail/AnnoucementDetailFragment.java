/*
 * Shows one announcement in a web view inside the detail activity. initEventAndData sets the
 * toolbar, takes the id from the host activity's intent and the current user's id, and builds the
 * page URL. It then picks one cookie saved in default shared preferences and passes URL and cookie
 * to addCookie, which stores the cookie for that URL before loading the page. onDestroyView tears
 * the web view down.
 */
package com.velderen.soft.vlearn.ui.announcement.detail;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import butterknife.BindView;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.common.base.activity.SingleFragmentActivity;
import com.velderen.soft.vlearn.common.base.config.AppConstants;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.widget.webview.CommonWebView;
import com.velderen.soft.vlearn.model.user.UserLoginManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 说明 : 公告页面
 **/

public class AnnoucementDetailFragment extends SimpleFragment {

    @BindView(R.id.webview_detail)
    CommonWebView mWebviewDetail;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Announcement id read from the host intent; it is 0 when the extra is absent.
     */
    Long id;

    /**
     * The arguments bundle stays empty; the id reaches the fragment through the activity intent
     * instead.
     */
    public static AnnoucementDetailFragment newInstance() {
        Bundle args = new Bundle();
        AnnoucementDetailFragment fragment = new AnnoucementDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_annoucement_detail;
    }

    @Override
    protected void initEventAndData() {
        ((SingleFragmentActivity) mActivity).setToolBar(mToolbar, "公告详情");
        id = getActivity().getIntent().getLongExtra(AnnoucementDetailActivity.ANNOUCEMENT_ID, 0);
        UserLoginInfo info = UserLoginManager.getInstance().getCurrentLoginUser();

        // For id 7 and user 42 this appends ?id=7&userId=42 to the base URL plus the noticeList
        // path.
        String url = AppConstants.APP_URL + "web/SwitchCtrl/noticeList" + "?id=" + id + "&userId=" + info.getId();
        Logger.i("okhttp", url);

        Map<String, String> map = new HashMap<>();
        // 读取保存的cookie，只保留最后一个
        HashSet<String> cookieList = (HashSet<String>) PreferenceManager.getDefaultSharedPreferences(mContext)
                .getStringSet("cookies_x", new HashSet<String>());
        // Every cookie overwrites the same key, so the map keeps whichever one the set yields
        // last. With an empty set, map.get returns null.
        for (String cookie : cookieList) {
            map.put("Cookie", cookie);
        }

        addCookie(url, map.get("Cookie"));

    }

    /**
     * 处理Cookie相关的问题
     *
     * @param initialUrl
     */
    private void addCookie(String initialUrl, String cookie) {
        // The cookie is set and synced before loadUrl so the first request for the page already
        // carries it.
        CookieSyncManager.createInstance(mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(initialUrl, cookie);
        CookieSyncManager.getInstance().sync();
        mWebviewDetail.loadUrl(initialUrl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check plus the reset stop a second teardown from calling destroy on a released
        // view.
        if (mWebviewDetail != null) {
            mWebviewDetail.destroy();
            mWebviewDetail = null;
        }
    }
}
