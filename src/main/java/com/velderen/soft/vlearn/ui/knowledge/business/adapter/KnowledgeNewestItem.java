/*
 * Holds one learning material as read by Gson. Most getters return the mapped fields unchanged.
 * The time is turned into display text, and the extension, stored without its dot, gets a dot
 * added for display and for looking up the file type.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.adapter;

import com.google.gson.annotations.SerializedName;
import com.velderen.soft.vlearn.common.utils.TimeViewUtil;
import com.velderen.soft.vlearn.ui.file.model.FileData;

/**
 * 学习资料
 */
public class KnowledgeNewestItem {

    /**
     * Boxed, so it stays null when the key is absent.
     */
    private Long id;
    @SerializedName("material_name")
    private String content;         //资料名称
    @SerializedName("user_name")
    private String title;           //上传人
    @SerializedName("head_pic_url")
    private String iconUrl;         //上传人头像
    @SerializedName("create_time")
    private long time;              //收录时间
    @SerializedName("stru_name")
    private String type;            //所属知识点
    @SerializedName("like_num")
    private int zangNum;            //赞同数
    @SerializedName("collect_num")
    private int collectNum;         //收藏数
    @SerializedName("view_num")
    private int viewNum;            //浏览数
    @SerializedName("img_url")
    private String imgUrl;          //视频封面
    @SerializedName("file_type")
    private String fileType;        //文件后缀, 不带"."
    @SerializedName("url")
    private String trainUrl;        //文件路径

    public Long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTime() {
        // A time of 0, including a missing key, shows as an empty string, not a formatted date.
        if (time == 0) return "";
        return TimeViewUtil.getSimpleUserCanViewTime(time);
    }

    public String getType() {
        return type;
    }

    public int getZangNum() {
        return zangNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public int getViewNum() {
        return viewNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Adds the dot, so "pdf" becomes ".pdf"; a missing key gives ".null".
     */
    public String getFileTypes() {
        return "." + fileType;
    }

    /**
     * Uses the same dotted form as getFileTypes, so the lookup key has the dot.
     */
    public FileData.FileType getFileType() {
        return FileData.getFileType("." + fileType);
    }

    public String getTrainUrl() {
        return trainUrl;
    }
}
