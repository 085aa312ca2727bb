/*
 * Holds only the TYPE enum, which pairs each question kind with the label text that a question's
 * type is compared against.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.adapter;

/**
 * 练习试题
 */
public class KnowledgeExerciseItem {

    /**
     * 试题类型, 与试题的 type 字段比较
     */
    public enum TYPE {
        SINGLE("单选"), MULTIPLE("多选"), JUDGE("判断");

        private String type;

        TYPE(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
