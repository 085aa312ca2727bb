package com.velderen.soft.vlearn.common.mvp;

/**
 * MVP中的总Presenter
 * <p/>
 * 为了方便控制 view 的生命周期
 */
public interface BasePresenter<T extends BaseView> {
    /**
     * attachView and detachView mark the span in which the presenter may use the view.
     */
    void attachView(T view);
    void detachView();
}
