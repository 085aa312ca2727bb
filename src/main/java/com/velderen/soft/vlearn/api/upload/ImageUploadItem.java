/*
 * Read-only result of one upload holding a display path, a server-relative path, a size and a
 * thumbnail path. Nothing in this class assigns the fields; they only have getters.
 */
package com.velderen.soft.vlearn.api.upload;

/**
 * 上传文件的返回结果
 */
public class ImageUploadItem {
    /**
     * 完整的访问地址，用于显示
     */
    private String netWorkPath;
    /**
     * 服务器上的相对路径，提交给其他接口
     */
    private String imagePath;
    private long fileSize;
    /**
     * 视频缩略图路径
     */
    private String thumImage;

    public String getNetWorkPath() {
        return netWorkPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getThumImage() {
        return thumImage;
    }
}
