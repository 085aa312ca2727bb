/*
 * Holds one node of a department tree, with an id, a display text and a list of sub-departments of
 * the same type.
 */
package com.velderen.soft.vlearn.api.employee;

import java.util.List;

/**
 * 部门（树形，children 为下级部门）.
 */
public class DeptBean {

    private String id;
    private String text;
    /**
     * The same type nests, so a tree of any depth maps to this one class; a leaf may have a null
     * or empty list.
     */
    private List<DeptBean> children;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public List<DeptBean> getChildren() {
        return children;
    }

    /**
     * The only setter, so callers can replace or prune a node's subtree after loading.
     */
    public void setChildren(List<DeptBean> children) {
        this.children = children;
    }
}
