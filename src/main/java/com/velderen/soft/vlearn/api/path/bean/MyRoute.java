/*
 * Data object for one learning-route list entry, returned in pages by PathApi's getMyRouteList and
 * getShareTrainList. Gson fills it from the response, with @SerializedName mapping snake_case or
 * differently named JSON keys onto the Java fields. All numeric fields are primitives, so any key
 * missing from the JSON leaves 0.
 */
package com.velderen.soft.vlearn.api.path.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 此类描述的是学习管理列表项.
 */

public class MyRoute {
    /**
     * id comes from the JSON key id and is separate from routeId, which is read from route_id.
     */
    private long id;
    @SerializedName("route_id")
    private long routeId;
    @SerializedName("route_type")
    private int routeType;
    @SerializedName("route_user_id")
    private long routeUserId;
    private int studyType;
    /**
     * The JSON key share lands in collect; renaming the Java field is harmless, but changing this
     * annotation breaks parsing.
     */
    @SerializedName("share")
    private int collect;
    /**
     * The JSON key name becomes title, and descript becomes content below; the getters expose the
     * Java names.
     */
    @SerializedName("name")
    private String title;
    @SerializedName("descript")
    private String content;
    /**
     * image_url is read into imagetUrl, and the getter and setter keep that spelling.
     */
    @SerializedName("image_url")
    private String imagetUrl;
    /**
     * No annotation, so it is read from the key pageView as written; studyType is read the same
     * way.
     */
    private int pageView;
    @SerializedName("learn_num")
    private int learnNum;
    @SerializedName("material_num")
    private int materialNum;
    @SerializedName("station_name")
    private String station_name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getPageView() {
        return pageView;
    }

    public void setPageView(int pageView) {
        this.pageView = pageView;
    }

    public String getImagetUrl() {
        return imagetUrl;
    }

    public void setImagetUrl(String imagetUrl) {
        this.imagetUrl = imagetUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStudyType() {
        return studyType;
    }

    public void setStudyType(int studyType) {
        this.studyType = studyType;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public long getRouteId() {
        return routeId;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public long getRouteUserId() {
        return routeUserId;
    }

    public void setRouteUserId(long routeUserId) {
        this.routeUserId = routeUserId;
    }

    public int getLearnNum() {
        return learnNum;
    }

    public void setLearnNum(int learnNum) {
        this.learnNum = learnNum;
    }

    public int getMaterialNum() {
        return materialNum;
    }

    public void setMaterialNum(int materialNum) {
        this.materialNum = materialNum;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }
}
