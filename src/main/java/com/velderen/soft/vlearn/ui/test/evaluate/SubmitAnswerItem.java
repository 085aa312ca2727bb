/*
 * One answer to upload: the answer text plus the question and record ids. submitAnswer serializes
 * a list of these with Gson, and Gson also writes isRestore because it is an ordinary
 * non-transient field.
 */
package com.velderen.soft.vlearn.ui.test.evaluate;

public class SubmitAnswerItem {
    String user_answer;
    Long question_id;
    Long record_id;

    boolean isRestore = false;

    public boolean isRestore() {
        return isRestore;
    }

    public void setRestore(boolean restore) {
        isRestore = restore;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public Long getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(Long question_id) {
        this.question_id = question_id;
    }

    public Long getRecord_id() {
        return record_id;
    }

    public void setRecord_id(Long record_id) {
        this.record_id = record_id;
    }

    @Override
    public String toString() {
        // Builds a JSON-like string by hand from three fields and leaves out isRestore. With
        // answer "A", question 5 and record 9 the result is
        // {"user_answer":"A","question_id":5,"record_id":9}.
        return "{\"user_answer\":\"" + user_answer + '\"' +
                ",\"question_id\":" + question_id +
                ",\"record_id\":" + record_id +
                '}';
    }
}
