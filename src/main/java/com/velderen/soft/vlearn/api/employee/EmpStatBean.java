/*
 * Holds the reply of the employee statistics request: one summary record and two lists, one of
 * per-day rows and one of rows with department columns. Each nested type only holds values through
 * getters and setters, with no logic. Amounts and ids are boxed Long, so an absent value stays
 * null and must be checked before unboxing. Dates are kept as raw strings and are never parsed
 * here.
 */
package com.velderen.soft.vlearn.api.employee;

import java.util.List;

public class EmpStatBean {

    /**
     * Summary record; null if the reply carries none.
     */
    private ReportHomeBean reportHome;

    /**
     * May be null rather than empty when the reply has no list, so check it before iterating.
     */
    private List<DayReportListBean> dayReportList;

    /**
     * Also nullable; each entry carries department id and name alongside its amounts.
     */
    private List<ReportDetailBean> reportDetail;

    public ReportHomeBean getReportHome() {
        return reportHome;
    }

    public void setReportHome(ReportHomeBean reportHome) {
        this.reportHome = reportHome;
    }

    public List<DayReportListBean> getDayReportList() {
        return dayReportList;
    }

    public void setDayReportList(List<DayReportListBean> dayReportList) {
        this.dayReportList = dayReportList;
    }

    public List<ReportDetailBean> getReportDetail() {
        return reportDetail;
    }

    public void setReportDetail(List<ReportDetailBean> reportDetail) {
        this.reportDetail = reportDetail;
    }

    /**
     * Has the same field set as ReportDetailBean but is a separate type, so a change to one is not
     * reflected in the other.
     */
    public static class ReportHomeBean {
        private Long id;
        /**
         * Boxed like every amount here, so unboxing it into a long when it is absent throws
         * NullPointerException.
         */
        private Long add_amount;
        private Long leave_amount;
        private Long total;
        private Long dept_id;
        /**
         * Kept as text exactly as received; any date parsing belongs to the caller.
         */
        private String report_date;
        private String dept_name;

        public Long getAdd_amount() {
            return add_amount;
        }

        public void setAdd_amount(Long add_amount) {
            this.add_amount = add_amount;
        }

        public Long getDept_id() {
            return dept_id;
        }

        public void setDept_id(Long dept_id) {
            this.dept_id = dept_id;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }

        public Long getLeave_amount() {
            return leave_amount;
        }

        public void setLeave_amount(Long leave_amount) {
            this.leave_amount = leave_amount;
        }

        public String getReport_date() {
            return report_date;
        }

        public void setReport_date(String report_date) {
            this.report_date = report_date;
        }

        public Long getTotal() {
            return total;
        }

        public void setTotal(Long total) {
            this.total = total;
        }
    }

    /**
     * Per-day rows carry only an id, the date and the two amounts, with no total and no
     * department.
     */
    public static class DayReportListBean {
        private Long id;
        private Long add_amount;
        private Long leave_amount;
        private String report_date;

        public Long getAdd_amount() {
            return add_amount;
        }

        public void setAdd_amount(Long add_amount) {
            this.add_amount = add_amount;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getLeave_amount() {
            return leave_amount;
        }

        public void setLeave_amount(Long leave_amount) {
            this.leave_amount = leave_amount;
        }

        public String getReport_date() {
            return report_date;
        }

        public void setReport_date(String report_date) {
            this.report_date = report_date;
        }
    }

    /**
     * Entries of reportDetail. Unlike the per-day rows, each one carries a total and a department
     * id and name.
     */
    public static class ReportDetailBean {
        private Long id;
        private Long add_amount;
        private Long leave_amount;
        /**
         * Stored independently of add_amount and leave_amount; nothing here computes it from them
         * or checks it against them.
         */
        private Long total;
        private Long dept_id;
        private String report_date;
        private String dept_name;

        public Long getAdd_amount() {
            return add_amount;
        }

        public void setAdd_amount(Long add_amount) {
            this.add_amount = add_amount;
        }

        public Long getDept_id() {
            return dept_id;
        }

        public void setDept_id(Long dept_id) {
            this.dept_id = dept_id;
        }

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getLeave_amount() {
            return leave_amount;
        }

        public void setLeave_amount(Long leave_amount) {
            this.leave_amount = leave_amount;
        }

        public String getReport_date() {
            return report_date;
        }

        public void setReport_date(String report_date) {
            this.report_date = report_date;
        }

        public Long getTotal() {
            return total;
        }

        public void setTotal(Long total) {
            this.total = total;
        }
    }
}
