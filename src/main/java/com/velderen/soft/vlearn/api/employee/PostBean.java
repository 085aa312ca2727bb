/*
 * Holds a post as its station id and name.
 */
package com.velderen.soft.vlearn.api.employee;

/**
 * 岗位.
 */
public class PostBean {

    private Long station_id;
    private String name;

    public Long getStation_id() {
        return station_id;
    }

    public String getName() {
        return name;
    }
}
