/*
 * Holds a question label as id and name, with setters so entries can also be built in code.
 */
package com.velderen.soft.vlearn.api.knowledge;

/**
 * 试题标签
 */
public class LabelBean {

    /**
     * 标签id, "全部" 为 null
     */
    private Long attr_id;
    /**
     * 标签名称
     */
    private String attr_name;

    public Long getAttr_id() {
        return attr_id;
    }

    /**
     * The setters let the caller create the "全部" entry locally by leaving attr_id null.
     */
    public void setAttr_id(Long attr_id) {
        this.attr_id = attr_id;
    }

    public String getAttr_name() {
        return attr_name;
    }

    public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
    }
}
