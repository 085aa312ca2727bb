/*
 * Adapts an Rx subscriber so that one request drives a refreshable list view. onStart shows the
 * pre-loading page. onNext checks the HttpResult and then shows the empty page, stores the pager
 * values and passes a non-empty page to onSucceed, or sends a failure to onError. Only an
 * HttpPager result with items reaches onSucceed. onError shows the error page, calls onFailed and
 * then onCompleted, so the view still gets its completion call. The refresh flag fixed at
 * construction picks the refresh or load-more variant of every view call.
 */
package com.velderen.soft.vlearn.common.refresh;

import com.velderen.soft.httplibrary.HttpLibrary;
import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpCodeUtils;
import com.velderen.soft.httplibrary.http.ReLoginFailedThrowable;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;

import rx.Subscriber;

/**
 * 封装handler,自动通知 {RecyclerView} 列表 刷新与加载更多
 */
public abstract class RefreshSubscribe<T> extends Subscriber<T> {
    private RefreshView mView;
    private boolean mIsRefresh;

    public RefreshSubscribe(RefreshView view, boolean isRefresh) {
        this.mView = view;
        this.mIsRefresh = isRefresh;
    }

    @Override
    public void onCompleted() {
        if (mIsRefresh) {
            mView.onRefreshCompleted();
        } else {
            mView.onLoadMoreCompleted();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mView.showPreLoadingPage(mIsRefresh);
    }

    // 不能手动修改此方法
    @Override
    public final void onNext(T response) {
        if (response instanceof HttpResult) {
            // 网络请求-错误
            if (!((HttpResult) response).getSuccess()) {
                // An unsuccessful result goes through onError, with its message wrapped in an
                // exception, so the same error page and completion path run.
                onError(new ClassCastException(((HttpResult) response).getMsg()));
            }

            // 数据为空
            else if (((HttpResult) response).getResult() == null) {
                mView.showEmptyPage();
            }

            else if (((HttpResult) response).getResult() instanceof HttpPager) {
                //获取分页参数-给后面刷新使用
                Object httpPager = ((HttpResult) response).getResult();
                HttpPager pager = (HttpPager) httpPager;
                // Pager values are stored before the empty check, so the view's next-page logic
                // has them even when this page holds no items.
                mView.setPageParam(pager.getTotalRow(),pager.getCurrentPage(),pager.getPageSize());
                // 分页数据为空
                if (ListUtils.isEmpty(pager.getList())) {
                    mView.showEmptyPage();
                } else {
                    // 网络请求-成功
                    onSucceed(response);
                }
            }
        } else {
            Logger.e("\u5237\u65b0\u63a7\u4ef6-\u7c7b\u578b\u5f02\u5e38", "\u53d1\u751f\u4e8e" + mView.getClass().getName() + "\u4e2d");
            onError(new ClassCastException(response.getClass().getName() + "\u4e0d\u80fd\u8f6c\u5316\u4e3a HttpResult<HttpPager>"));
        }
    }

    // 不能手动修改此方法
    @Override
    public final void onError(Throwable e) {
        // http错误
        Logger.e(this.getClass().getSimpleName(), "\u5217\u8868\u8bf7\u6c42\u6570\u636e\u5931\u8d25", e);
        // Only the exception message is used; it is converted for display, and onFailed receives
        // the converted text, not the original throwable.
        String errorMsg = HttpCodeUtils.getStupidReadMsg(e.getMessage());
        mView.showErrorPage(mIsRefresh, errorMsg);
        onFailed(new Throwable(errorMsg));
        // Calling onCompleted here ends the view's refresh or load-more state on failure too,
        // matching the success path.
        onCompleted();
        //登录失败
        if (e instanceof ReLoginFailedThrowable) {
            HttpLibrary.onAutoLoginFailed();
        }
    };

    /**
     * 刷新 UI.
     */
    public abstract void onSucceed(T response);

    /**
     * 刷新 UI, http请求失败,或者业务逻辑错误[HttpResult.success=false].
     */
    public void onFailed(Throwable exception) {}


}
