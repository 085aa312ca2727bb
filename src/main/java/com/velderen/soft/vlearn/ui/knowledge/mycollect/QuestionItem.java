/*
 * Holds a collected question as read by Gson: type, title and collect count, with the count filled
 * from "collect_num".
 */
package com.velderen.soft.vlearn.ui.knowledge.mycollect;

import com.google.gson.annotations.SerializedName;

/**
 * 收藏的试题
 */
public class QuestionItem {

    /**
     * Type and title have no annotation, so they map to keys of the same name.
     */
    private String type;    //试题类型
    private String title;   //题目
    @SerializedName("collect_num")
    private int num;        //收藏数

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getNum() {
        return num;
    }
}
