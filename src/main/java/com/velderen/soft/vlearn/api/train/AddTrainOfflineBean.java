/*
 * Holds the request content for publishing an offline training. It is filled only through setters
 * and serialised whole by Gson into jsonStr, so the field names are the JSON keys. Stages are
 * nested Chapter objects, each with its own time range, materials and check-in radius. end_time at
 * the top level is the latest stage end, which the caller must compute and set.
 */
package com.velderen.soft.vlearn.api.train;

import java.util.List;

/**
 * 发布线下培训的请求内容，整体以Gson转成JSON后作为jsonStr提交
 */
public class AddTrainOfflineBean {

    /**
     * Boxed fields left null are skipped by Gson's default settings, so unset values are left out
     * of the JSON and not sent as 0.
     */
    private Long id;
    private Integer status;
    private Integer type;               //培训类型 TrainTypeEnum
    private String name;
    private String descript;
    private String addr;                //门牌号等详细地址
    private String city;                //选择的位置
    /**
     * Latitude and longitude of the chosen place; boxed so they can be left out when no position
     * was picked.
     */
    private Double lat;
    private Double lon;
    /**
     * userIds and userNames are two separate comma-joined strings, for example "1,2,3"; the class
     * does not check that their lengths match.
     */
    private String userIds;             //参训人员ID，逗号分隔
    private String userNames;           //参训人员姓名，逗号分隔
    /**
     * Nothing here derives this from chapterList, so it must be set to the largest Chapter
     * end_time by the caller.
     */
    private String end_time;            //最晚的阶段结束时间 yyyy-MM-dd HH:mm:ss
    /**
     * Serialised as a JSON array of Chapter objects, with the Chapter field names as keys.
     */
    private List<Chapter> chapterList;

    public void setId(Long id) { this.id = id;}

    public void setStatus(Integer status) { this.status = status;}

    public void setType(Integer type) { this.type = type;}

    public void setName(String name) { this.name = name;}

    public void setDescript(String descript) { this.descript = descript;}

    public void setAddr(String addr) { this.addr = addr;}

    public void setCity(String city) { this.city = city;}

    public void setLat(Double lat) { this.lat = lat;}

    public void setLon(Double lon) { this.lon = lon;}

    public void setUserIds(String userIds) { this.userIds = userIds;}

    public void setUserNames(String userNames) { this.userNames = userNames;}

    public void setEnd_time(String end_time) { this.end_time = end_time;}

    public void setChapterList(List<Chapter> chapterList) { this.chapterList = chapterList;}

    /**
     * 培训阶段
     */
    public static class Chapter {
        /**
         * Times are preformatted strings, so formatting is done by the caller before set.
         */
        private String start_time;      //yyyy-MM-dd HH:mm:ss
        private String end_time;        //yyyy-MM-dd HH:mm:ss
        private String materialId;      //材料ID，逗号分隔
        private String chapter_name;
        private String descript;
        /**
         * Long metres, boxed so it can be left out of the JSON.
         */
        private Long check_range;       //签到范围(米)

        public void setStart_time(String start_time) { this.start_time = start_time;}

        public void setEnd_time(String end_time) { this.end_time = end_time;}

        public void setMaterialId(String materialId) { this.materialId = materialId;}

        public void setChapter_name(String chapter_name) { this.chapter_name = chapter_name;}

        public void setDescript(String descript) { this.descript = descript;}

        public void setCheck_range(Long check_range) { this.check_range = check_range;}
    }
}
