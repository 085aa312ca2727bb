/*
 * Holds one knowledge-structure node as read by Gson: id, name, collect count and a list of child
 * names mapped from "children".
 */
package com.velderen.soft.vlearn.ui.knowledge.business.adapter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 知识结构节点, 子节点只取名称
 */
public class KnowledgeFrameworkItem {

    /**
     * Boxed, so it stays null when the key is absent.
     */
    private Long id;
    @SerializedName("stru_name")
    private String title;               //节点名称
    @SerializedName("collect_num")
    private int collectNum;             //收藏数
    @SerializedName("children")
    private List<FrameworkType> types;  //子节点

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getCollectNum() {
        return collectNum;
    }

    /**
     * Null when the response has no "children" key.
     */
    public List<FrameworkType> getTypes() {
        return types;
    }

    /**
     * 节点名称, 与 KnowledgeFrameworkItem 读同一字段, 所以节点列表也能按它解析
     */
    public static class FrameworkType {
        @SerializedName("stru_name")
        private String type;

        public String getType() {
            return type;
        }
    }
}
