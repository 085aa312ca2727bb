/*
 * Holds the fields of an online training draft in a Serializable bean with plain getters and
 * setters: title, chosen executors as pairs, end time as text, description and module items. The
 * setters store the given lists by reference, so later changes to a list passed in are visible
 * through the draft.
 */
package com.velderen.soft.vlearn.model.draft;

import android.util.Pair;

import com.velderen.soft.vlearn.ui.train.addmodule.TrainModuleItem;

import java.io.Serializable;
import java.util.List;

/**
 * 在线培训草稿，由TrainDraftDB以Gson JSON保存
 */
public class OnlineDraft implements Serializable {
    private String title;
    /**
     * Each Pair carries a Long in first and a String in second, and nothing here checks or dedupes
     * entries.
     */
    private List<Pair<Long, String>> executeMan;
    private String endTime;
    /**
     * The end time is plain text, so no date format is checked when it is set.
     */
    private String trainDesc;
    private List<TrainModuleItem> moduleItems;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Pair<Long, String>> getExecuteMan() {
        return executeMan;
    }

    public void setExecuteMan(List<Pair<Long, String>> executeMan) {
        this.executeMan = executeMan;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTrainDesc() {
        return trainDesc;
    }

    public void setTrainDesc(String trainDesc) {
        this.trainDesc = trainDesc;
    }

    public List<TrainModuleItem> getModuleItems() {
        return moduleItems;
    }

    public void setModuleItems(List<TrainModuleItem> moduleItems) {
        this.moduleItems = moduleItems;
    }
}
