/*
 * Holds one item of the home page's recommended, newest or hottest lists. It carries the
 * material's address, its counts, the knowledge base and the publisher, and it derives the file
 * type from the stored suffix through FileData.
 */
package com.velderen.soft.vlearn.adapter.data;

import com.velderen.soft.vlearn.ui.file.model.FileData;

/**
 * 首页推荐/最新/最热知识列表项
 */
public class RecommendItemBean {

    /**
     * Boxed Long, so an absent id stays null and is not turned into 0.
     */
    private Long id;
    /**
     * 资料标题
     */
    private String title;
    /**
     * 文件后缀, 如 ".mp4"
     */
    private String fileTypes;
    /**
     * 资料地址
     */
    private String trainUrl;
    /**
     * 封面(视频)或发布人头像地址
     */
    private String imageUrl;
    /**
     * Primitive int counts read as 0 when the field is missing.
     */
    private int likeCount;
    private int commentCount;
    private int collectCount;
    private int viewCount;
    /**
     * 所属知识库
     */
    private String packageName;
    /**
     * 发布人
     */
    private String name;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFileTypes() {
        return fileTypes;
    }

    /**
     * 由文件后缀判断的文件类型
     */
    public FileData.FileType getFileType() {
        // Derived on every call from fileTypes through FileData.getFileType, with no caching; a
        // change to that mapping changes the result here.
        return FileData.getFileType(fileTypes);
    }

    public String getTrainUrl() {
        return trainUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }
}
