/*
 * Describes one exam in the user's list from EvaluationApi.getMyExamList, with schedule, scoring,
 * status and face-verification settings, plus the papers attached to it. Each PaperListBean in
 * paperList pairs a paper_id with a plan_id, both Long, the same types as the planId and paperId
 * that EvaluationApi.getExamDetail takes to start a paper. Fields are snake_case and carry no
 * serialized-name annotations, so a name-based JSON mapper fills them only when the response keys
 * match exactly.
 */
package com.velderen.soft.vlearn.api.evaluation;

import java.util.List;

public class MyExamBean {

    private Long id;
    private String name;
    private Integer exam_mode;
    private String user_name;
    private Long p_id;
    private Long user_id;
    /**
     * start_time, end_time, pub_time and create_time are bare Long values with no unit stated, so
     * any date conversion has to follow the server's encoding.
     */
    private Long start_time;
    private Long end_time;
    private Long exam_times;
    private Integer exam_score;
    private Long pub_time;
    private Long staff_num;
    private Long create_time;
    private String descript;
    private Integer grade_score;
    private Long exam_number;
    private Integer exam_flag;
    private Integer status;
    private List<PaperListBean> paperList;
    private Integer mk_eam;
    /**
     * Unlike most fields, period, authority_type and is_face_auth are primitive ints, so a value
     * absent from the response reads as 0 rather than null.
     */
    private int period;
	/**
	 * 非人脸验证方式(1控制台指定2扫描3不考核)
	 */
	private int authority_type;
	/**
	 * 是否人脸验证(0:否,1:是)
	 */
	private int is_face_auth;

	/**
	 * Per the field's comment, 1 means face verification is required and 0 means it is not; 0 is
	 * also what an unset bean returns, so an absent value reads as no face check.
	 */
	public int getIs_face_auth() {
		return is_face_auth;
	}

	public void setIs_face_auth(int is_face_auth) {
		this.is_face_auth = is_face_auth;
	}

	/**
	 * Meaningful values are 1, 2 and 3 per the field's comment; an unset bean returns 0, which
	 * matches none of them, so a switch over 1 to 3 falls to its default branch for such a bean.
	 */
	public int getAuthority_type() {
		return authority_type;
	}

	public void setAuthority_type(int authority_type) {
		this.authority_type = authority_type;
	}

	public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public Integer getExam_flag() {
        return exam_flag;
    }

    public void setExam_flag(Integer exam_flag) {
        this.exam_flag = exam_flag;
    }

    public Integer getExam_mode() {
        return exam_mode;
    }

    public void setExam_mode(Integer exam_mode) {
        this.exam_mode = exam_mode;
    }

    public Integer getExam_score() {
        return exam_score;
    }

    public void setExam_score(Integer exam_score) {
        this.exam_score = exam_score;
    }

    public Long getExam_number() {
        return exam_number;
    }

    public void setExam_number(Long exam_number) {
        this.exam_number = exam_number;
    }

    public Long getExam_times() {
        return exam_times;
    }

    public void setExam_times(Long exam_times) {
        this.exam_times = exam_times;
    }

    public Integer getGrade_score() {
        return grade_score;
    }

    public void setGrade_score(Integer grade_score) {
        this.grade_score = grade_score;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMk_eam() {
        return mk_eam;
    }

    public void setMk_eam(Integer mk_eam) {
        this.mk_eam = mk_eam;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getP_id() {
        return p_id;
    }

    public void setP_id(Long p_id) {
        this.p_id = p_id;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public Long getPub_time() {
        return pub_time;
    }

    public void setPub_time(Long pub_time) {
        this.pub_time = pub_time;
    }

    public Long getStaff_num() {
        return staff_num;
    }

    public void setStaff_num(Long staff_num) {
        this.staff_num = staff_num;
    }

    public Long getStart_time() {
        return start_time;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it are seen by
     * this bean; it is null until set.
     */
    public List<PaperListBean> getPaperList() {
        return paperList;
    }

    public void setPaperList(List<PaperListBean> paperList) {
        this.paperList = paperList;
    }

    /**
     * One paper of this exam, identified by paper_id together with plan_id; all three fields are
     * null until set.
     */
    public static class PaperListBean {

        private Long paper_id;
        private String paper_name;
        private Long plan_id;

        public Long getPaper_id() {
            return paper_id;
        }

        public void setPaper_id(Long paper_id) {
            this.paper_id = paper_id;
        }

        public String getPaper_name() {
            return paper_name;
        }

        public void setPaper_name(String paper_name) {
            this.paper_name = paper_name;
        }

        public Long getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(Long plan_id) {
            this.plan_id = plan_id;
        }
    }
}
