/*
 * Holds one dated department report record with added, leaving and total counts, filled from JSON
 * by Gson.
 */
package com.velderen.soft.vlearn.ui.mainpage;

import com.google.gson.annotations.SerializedName;

public class EmployeeReportItem {

    /**
     * No annotation, so Gson matches the JSON key "id" by field name.
     */
    private Long id;

    /**
     * The boxed Long lets a missing dept_id stay null, not 0.
     */
    @SerializedName("dept_id")
    private Long deptId;

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("report_date")
    private String reportDate;

    /**
     * The counts are primitive ints, so an absent key leaves them at 0.
     */
    @SerializedName("add_amount")
    private int addAmount;

    @SerializedName("leave_amount")
    private int leaveAmount;

    @SerializedName("total")
    private int total;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public int getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(int addAmount) {
        this.addAmount = addAmount;
    }

    public int getLeaveAmount() {
        return leaveAmount;
    }

    public void setLeaveAmount(int leaveAmount) {
        this.leaveAmount = leaveAmount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
