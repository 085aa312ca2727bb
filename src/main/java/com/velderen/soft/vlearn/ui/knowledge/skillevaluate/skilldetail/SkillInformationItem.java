/*
 * Holds a knowledge library's id and name as read by Gson, with the name filled from "lib_name".
 */
package com.velderen.soft.vlearn.ui.knowledge.skillevaluate.skilldetail;

import com.google.gson.annotations.SerializedName;

/**
 * 可评估技能的知识库
 */
public class SkillInformationItem {

    private int id;
    @SerializedName("lib_name")
    private String libName;

    public int getId() {
        return id;
    }

    public String getLibName() {
        return libName;
    }
}
