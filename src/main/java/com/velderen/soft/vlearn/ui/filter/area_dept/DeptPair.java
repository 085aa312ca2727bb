/*
 * Read-only holder of a department id and name, both set once in the constructor.
 */
package com.velderen.soft.vlearn.ui.filter.area_dept;

/**
 * 部门筛选路径中的一级: 部门id和名称
 */
public class DeptPair {

    private String id;
    private String name;

    public DeptPair(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
