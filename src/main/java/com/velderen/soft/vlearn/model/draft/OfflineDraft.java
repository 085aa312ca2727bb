/*
 * Holds the fields of a training form that has not been submitted yet, so they can be restored
 * later. TrainDraftDB stores it as Gson JSON, so every field, including the Pair list,
 * LocationInfo and TrainModuleItem values, has to be something Gson can write and read.
 */
package com.velderen.soft.vlearn.model.draft;

import android.util.Pair;

import com.velderen.soft.vlearn.common.map.LocationInfo;
import com.velderen.soft.vlearn.ui.train.addmodule.TrainModuleItem;

import java.io.Serializable;
import java.util.List;

public class OfflineDraft implements Serializable {
    private String title;
    /**
     * Each entry pairs a Long with a String; Gson rebuilds Pair from its fields, so the field
     * names decide the JSON shape.
     */
    private List<Pair<Long, String>> joinMan;
    private LocationInfo trainAddr;
    private String trainDetailAddr;
    private String trainDesc;
    private List<TrainModuleItem> modules;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Pair<Long, String>> getJoinMan() {
        return joinMan;
    }

    public void setJoinMan(List<Pair<Long, String>> joinMan) {
        this.joinMan = joinMan;
    }

    public LocationInfo getTrainAddr() {
        return trainAddr;
    }

    public void setTrainAddr(LocationInfo trainAddr) {
        this.trainAddr = trainAddr;
    }

    public String getTrainDetailAddr() {
        return trainDetailAddr;
    }

    public void setTrainDetailAddr(String trainDetailAddr) {
        this.trainDetailAddr = trainDetailAddr;
    }

    public String getTrainDesc() {
        return trainDesc;
    }

    public void setTrainDesc(String trainDesc) {
        this.trainDesc = trainDesc;
    }

    public List<TrainModuleItem> getModules() {
        return modules;
    }

    public void setModules(List<TrainModuleItem> modules) {
        this.modules = modules;
    }
}
