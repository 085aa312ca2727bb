/*
 * Holds one knowledge library as read by Gson, with SerializedName mapping the server keys onto
 * the fields. Because it is Serializable, it can travel in a Bundle or Intent. The follow flag is
 * stored as an int and read as a boolean.
 */
package com.velderen.soft.vlearn.ui.knowledge.adapter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 知识库(百科)
 */
public class KnowledgeItem implements Serializable {

    /**
     * Has no annotation, so Gson fills it from the key "id".
     */
    private int id;
    @SerializedName("lib_name")
    private String title;           //知识库名称
    @SerializedName("last_material")
    private String lastMaterial;    //最新收录的资料名称
    @SerializedName("descript")
    private String content;         //简介
    @SerializedName("follow_num")
    private int follow;             //关注数
    @SerializedName("collect_num")
    private int collect;            //收藏数
    @SerializedName("image_url")
    private String url;             //图标
    @SerializedName("is_follow")
    private int isFollow;           //是否关注(0:否,1:是)
    @SerializedName("packages")
    private List<String> packages;  //技能包

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLastMaterial() {
        return lastMaterial;
    }

    public String getContent() {
        return content;
    }

    public int getFollow() {
        return follow;
    }

    public int getCollect() {
        return collect;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Only 1 counts as followed; 0 and any other value read as false.
     */
    public boolean isFollow() {
        return isFollow == 1;
    }

    /**
     * Takes the raw int, so pass 1 to mark as followed and 0 to clear it.
     */
    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public List<String> getPackages() {
        return packages;
    }
}
