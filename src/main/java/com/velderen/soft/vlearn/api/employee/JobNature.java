/*
 * Holds a job nature as an id and a display name.
 */
package com.velderen.soft.vlearn.api.employee;

/**
 * 岗位性质.
 */
public class JobNature {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
