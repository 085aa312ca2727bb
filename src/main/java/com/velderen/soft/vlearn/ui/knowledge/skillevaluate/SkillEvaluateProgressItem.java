/*
 * Holds one knowledge point's name and progress value as read by Gson, with the name filled from
 * "stru_name".
 */
package com.velderen.soft.vlearn.ui.knowledge.skillevaluate;

import com.google.gson.annotations.SerializedName;

/**
 * 知识库下一个知识点的技能评测
 */
public class SkillEvaluateProgressItem {

    @SerializedName("stru_name")
    private String title;   //知识点名称
    /**
     * Stored and returned as received, with no clamping.
     */
    private int progress;   //掌握程度(0-100)

    public String getTitle() {
        return title;
    }

    public int getProgress() {
        return progress;
    }
}
