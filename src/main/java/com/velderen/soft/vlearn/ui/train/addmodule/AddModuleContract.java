/*
 * Declares the add-module screen's view and presenter roles. The presenter submits online or
 * offline modules, uploads and sorts files and reassigns a file's catalog. The view receives
 * submit results, per-file upload progress and results, and start and end callbacks for sorting.
 */
package com.velderen.soft.vlearn.ui.train.addmodule;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile.CatalogFileItem;

import java.util.List;

public interface AddModuleContract {

    interface View extends BaseView {
        //提交结果处理
        void onSubmitOnline(TrainModuleItem trainModuleItem);

        void onSubmitOffline(TrainModuleItem trainModuleItem);

        //文件上传进度
        void onUploadFileProgress(FileData fileData, int percent);

        //文件上传结果回调，如果上传失败，fileId需要为null
        void onUploadFileResult(FileData fileData, Long fileId, boolean success);

        //文件排序开始回调
        void beginSortFile(FileData fileData);

        //文件排序结果回调
        void onSortResult(FileData fileData, boolean success);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Submits a module built from a title, a description, the chosen files and the catalog
         * details of all files.
         */
        void submitOnline(String title, String desc, List<FileData> files, List<CatalogFileItem.FileDetailItem> allFileDetail);
        void modifyFileCatalog(CatalogFileItem catalogFileItem, FileData fileData);

        //提交离线模块
        void submitOffline(String keId, String th, String section, String catalogName, String category, List<FileData> fileType, List<CatalogFileItem.FileDetailItem> catalogDetailList);

        //上传文件
        void uploadFile(FileData fileData);

        //文件排序
        void sortFile(FileData fileData);

    }
}
