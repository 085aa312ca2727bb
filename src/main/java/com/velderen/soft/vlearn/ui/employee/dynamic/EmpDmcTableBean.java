/*
 * One row of an employee dynamics table: an area name, a total, leave and new counts, and a leave
 * rate. It is a plain mutable bean with an empty constructor and a constructor that sets every
 * field. All fields are boxed or String, so any of them may be null. Unboxing a null count would
 * throw.
 */
package com.velderen.soft.vlearn.ui.employee.dynamic;

public class EmpDmcTableBean {
    private String    area;
    private Integer   sum;
    private Integer   leaveCount;
    private Integer   newCount;
    /**
     * The rate is stored as text, exactly as given, and nothing here parses or checks it as a
     * number.
     */
    private String leaveRate;

    public EmpDmcTableBean(){

    }

    public EmpDmcTableBean(String area, Integer sum, Integer leaveCount, Integer newCount, String leaveRate) {
        this.area = area;
        this.sum = sum;
        this.leaveCount = leaveCount;
        this.newCount = newCount;
        this.leaveRate = leaveRate;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Integer getSum() {
        return sum;
    }

    public void setSum(Integer sum) {
        this.sum = sum;
    }

    public Integer getLeaveCount() {
        return leaveCount;
    }

    public void setLeaveCount(Integer leaveCount) {
        this.leaveCount = leaveCount;
    }

    public Integer getNewCount() {
        return newCount;
    }

    public void setNewCount(Integer newCount) {
        this.newCount = newCount;
    }

    public String getLeaveRate() {
        return leaveRate;
    }

    public void setLeaveRate(String leaveRate) {
        this.leaveRate = leaveRate;
    }
}
