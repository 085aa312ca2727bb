/*
 * Data holder with snake_case String fields material_name, file_type, stru_id and stru_name and
 * plain accessors. stru_id is a String here while ModifyCatalogResult keeps struId as a Long, so
 * values passed between them need converting.
 */
package com.velderen.soft.vlearn.api.train;

public class SortResult {
    private String material_name;
    private String file_type;
    private String stru_id;
    private String stru_name;

    public String getMaterial_name() {
        return material_name;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getStru_id() {
        return stru_id;
    }

    public void setStru_id(String stru_id) {
        this.stru_id = stru_id;
    }

    public String getStru_name() {
        return stru_name;
    }

    public void setStru_name(String stru_name) {
        this.stru_name = stru_name;
    }
}
