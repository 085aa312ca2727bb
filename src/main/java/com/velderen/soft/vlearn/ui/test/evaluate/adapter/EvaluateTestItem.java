/*
 * One question shared by practice and exams: server fields come from JSON, while the transient
 * fields hold what the user does in this session. Gson skips transient fields by default, so
 * answer, select and showAnalysis are never filled from or written to JSON.
 */
package com.velderen.soft.vlearn.ui.test.evaluate.adapter;

import java.util.List;

/**
 * 一道试题(练习和考试共用)
 */
public class EvaluateTestItem {
    private Long id;
    /**
     * 试题类型: 单选, 多选, 判断
     */
    private String type;
    private String title;
    private String imageUrl;
    /**
     * 正确答案, 按字母排序, 如 AC
     */
    private String answers;
    private String analysis;
    /**
     * Integer, so an absent count stays null; unboxing it without a check throws.
     */
    private Integer collectNum;
    /**
     * 是否已收藏
     */
    private boolean collect;
    /**
     * 是否已作答(0:否,1:是), 已作答时 user_answer 为上次的答案
     */
    private int finish_status;
    /**
     * Previous answer from the server, paired with finish_status; it is separate from answer,
     * which holds this session's choice.
     */
    private String user_answer;
    private List<Selectors> selectors;

    /**
     * 本次所选的答案, 如 AC
     */
    private transient String answer = "";
    /**
     * 本次是否已作答
     */
    private transient boolean select;
    private transient boolean showAnalysis;

    public Long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAnswers() {
        return answers;
    }

    public String getAnalysis() {
        return analysis;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    public boolean isCollect() {
        return collect;
    }

    /**
     * collect is the only server field with a setter, so it can be changed in place after loading.
     */
    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public int getFinish_status() {
        return finish_status;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public List<Selectors> getSelectors() {
        return selectors;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShowAnalysis() {
        return showAnalysis;
    }

    public void setShowAnalysis(boolean showAnalysis) {
        this.showAnalysis = showAnalysis;
    }

    /**
     * 试题的选项
     */
    public static class Selectors {
        /**
         * 选项号, 如 A
         */
        private String opt;
        private String name;
        /**
         * 1:正确选项, 其他:错误选项
         */
        private int type;

        public String getOpt() {
            return opt;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
