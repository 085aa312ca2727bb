package com.velderen.soft.vlearn.common.widget.recycle.footer;

/**
 * Footer View改变状态监听器
 */
public interface FooterViewListener {
    /**
     * 没有更多
     */
    void onNoMore(CharSequence msg);

    /**
     * 正在加载
     */
    void onLoadingMore();

    /**
     * 加载出错
     */
    void onError(CharSequence msg);

    /**
     * 网络连接是否正常
     */
    void onNetChange(boolean connect);

    /**
     * 什么都不显示
     */
    void showNothing();

}
