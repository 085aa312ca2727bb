/*
 * Plain holder of struName, struId and id with accessors; the Long fields are boxed, so they read
 * back null until set or filled from data.
 */
package com.velderen.soft.vlearn.api.train;

public class ModifyCatalogResult {
    private String struName;
    private Long struId;
    private Long id;

    public String getStruName() {
        return struName;
    }

    public void setStruName(String struName) {
        this.struName = struName;
    }

    public Long getStruId() {
        return struId;
    }

    public void setStruId(Long struId) {
        this.struId = struId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
