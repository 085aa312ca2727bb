/*
 * Holds the paper list of an exam plan, parsed from a top-level "result" array. Each entry gives a
 * paper name and a flag for an unsubmitted record.
 */
package com.velderen.soft.vlearn.api.evaluation;

import java.util.List;

/***
 * 考试计划的试卷列表(顺序查看), 接口直接返回此对象, 不经 HttpResult 包装
 */
public class ExaminationPaperBean {

    /**
     * The field is named result to match the top-level JSON key, since this response has no
     * HttpResult wrapper.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * record_type is a primitive int, so a missing value reads 0, which counts as no pending
     * record.
     */
    public static class ResultBean {
        private String paper_name;
        /**
         * 1:有未提交的考试记录, 其他:没有
         */
        private int record_type;

        public String getPaper_name() {
            return paper_name;
        }

        public int getRecord_type() {
            return record_type;
        }
    }
}
