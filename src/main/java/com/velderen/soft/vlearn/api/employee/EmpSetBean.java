/*
 * Holds a department together with the staff under it. Each staff entry is a nested StaffListBean
 * with id, name, avatar address and post name.
 */
package com.velderen.soft.vlearn.api.employee;

import java.util.List;

/**
 * 部门及该部门下的员工.
 */
public class EmpSetBean {

    private Long id;
    /**
     * pId is another department id, so these rows can be linked into a hierarchy by matching pId
     * to id.
     */
    private Long pId;
    private String text;
    private List<StaffListBean> staffList;

    public Long getId() {
        return id;
    }

    public Long getPId() {
        return pId;
    }

    public String getText() {
        return text;
    }

    public List<StaffListBean> getStaffList() {
        return staffList;
    }

    /**
     * Static nested class, so it can be created and used without an EmpSetBean instance.
     */
    public static class StaffListBean {
        private Long id;
        private String name;
        private String head_pic_url;
        private String station_name;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHead_pic_url() {
            return head_pic_url;
        }

        public String getStation_name() {
            return station_name;
        }
    }
}
