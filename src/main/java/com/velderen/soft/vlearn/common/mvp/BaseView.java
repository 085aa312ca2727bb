/*
 * Declares the loading-dialog and toast calls that every MVP view shares.
 */
package com.velderen.soft.vlearn.common.mvp;

/**
 * MVP中的总View
 * <p/>
 * 为了封装共同的功能方法
 */
public interface BaseView {
    void showLoadingDialog(String desc);

    void dismissLoadingDialog();
    
    void showToast(String msg);
}
