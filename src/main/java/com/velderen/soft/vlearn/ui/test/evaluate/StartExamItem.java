/*
 * Reply for starting an exam, mapped from JSON: the paper with its name and remaining time, the
 * exam record with its id, and the question list.
 */
package com.velderen.soft.vlearn.ui.test.evaluate;

import com.google.gson.annotations.SerializedName;
import com.velderen.soft.vlearn.ui.test.evaluate.adapter.EvaluateTestItem;

import java.util.List;

/**
 * 开始考试: 试卷, 本次考试记录和试题
 */
public class StartExamItem {

    private ExamPaper paper;
    private ExamRecord record;
    private List<EvaluateTestItem> examList;

    public ExamPaper getPaper() {
        return paper;
    }

    public ExamRecord getRecord() {
        return record;
    }

    public List<EvaluateTestItem> getExamList() {
        return examList;
    }

    public static class ExamPaper {
        /**
         * The JSON key paper_name is mapped here; period_second has no annotation, so its field
         * name is the key.
         */
        @SerializedName("paper_name")
        private String paperName;
        /**
         * 继续考试时剩余的答题时间(秒)
         */
        private long period_second;

        public String getPaperName() {
            return paperName;
        }

        public long getPeriod_second() {
            return period_second;
        }
    }

    public static class ExamRecord {
        /**
         * Long, not long, so a missing id stays null instead of 0.
         */
        private Long id;

        public Long getId() {
            return id;
        }
    }
}
