/*
 * Holds the request content for publishing an online training. It is filled through setters and
 * serialised by Gson into jsonStr, with the field names as JSON keys. Chapters are nested Chapter
 * objects that list materials by id.
 */
package com.velderen.soft.vlearn.api.train;

import java.util.List;

/**
 * 发布在线培训的请求内容，整体以Gson转成JSON后作为jsonStr提交
 */
public class AddTrainOnlineBean {

    private Long id;
    private Integer status;
    private Integer type;               //培训类型 TrainTypeEnum
    private String name;
    /**
     * Uses unpadded month and day, unlike the padded yyyy-MM-dd of the offline bean, so the two
     * must not share one formatter.
     */
    private String end_time;            //截止时间 yyyy-M-d HH:mm:ss
    private String descript;
    private String userIds;             //参训人员ID，逗号分隔
    private String userNames;           //参训人员姓名，逗号分隔
    /**
     * Sent under the key "image_url", the field name.
     */
    private String image_url;           //封面图片
    /**
     * Each element becomes a JSON object with materialId, chapter_name and descript.
     */
    private List<Chapter> chapterList;

    public void setId(Long id) { this.id = id;}

    public void setStatus(Integer status) { this.status = status;}

    public void setType(Integer type) { this.type = type;}

    public void setName(String name) { this.name = name;}

    public void setEnd_time(String end_time) { this.end_time = end_time;}

    public void setDescript(String descript) { this.descript = descript;}

    public void setUserIds(String userIds) { this.userIds = userIds;}

    public void setUserNames(String userNames) { this.userNames = userNames;}

    public void setImage_url(String image_url) { this.image_url = image_url;}

    public void setChapterList(List<Chapter> chapterList) { this.chapterList = chapterList;}

    /**
     * 内容模块(章节)
     */
    public static class Chapter {
        /**
         * Several material ids joined by commas in one string, such as "7,9".
         */
        private String materialId;      //材料ID，逗号分隔
        private String chapter_name;
        private String descript;

        public void setMaterialId(String materialId) { this.materialId = materialId;}

        public void setChapter_name(String chapter_name) { this.chapter_name = chapter_name;}

        public void setDescript(String descript) { this.descript = descript;}
    }
}
