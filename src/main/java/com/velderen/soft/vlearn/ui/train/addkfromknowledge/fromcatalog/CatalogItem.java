/*
 * Serializable knowledge library entry from JSON, with its id and a title read from the lib_name
 * key; the id is a Long and stays null if absent.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromcatalog;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 知识库
 */
public class CatalogItem implements Serializable {
    private Long id;
    @SerializedName("lib_name")
    private String title;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
