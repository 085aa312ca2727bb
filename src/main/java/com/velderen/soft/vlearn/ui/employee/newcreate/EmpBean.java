/*
 * Holds an avatar URL and an employee name, with no accessors.
 */
package com.velderen.soft.vlearn.ui.employee.newcreate;

public class EmpBean {
    private String avatarUrl;
    private String empName;

}
