/*
 * Holds one row of an evaluation ranking. Gson fills it from JSON, using the keys named in
 * @SerializedName. It implements ChartsImpl so ChartsAdapter can show it, with getValue giving the
 * display text for the score. NotPassedFragment reads the score and avatar directly through the
 * getters.
 */
package com.velderen.soft.vlearn.ui.evaluation.statistics;

import com.google.gson.annotations.SerializedName;
import com.velderen.soft.vlearn.ui.charts.adapter.ChartsImpl;

public class PassedItem implements ChartsImpl {

    /**
     * rownum : 1
     * score : 50
     * head_pic_url :
     * user_id : 321
     * user_name : 1233
     */

    @SerializedName("rownum")
    Integer order;
    /**
     * Boxed so an absent score stays null, which getValue and the fragments test for.
     */
    @SerializedName("score")
    Double score;
    @SerializedName("head_pic_url")
    String avatar;
    @SerializedName("user_id")
    Long userId;
    @SerializedName("user_name")
    String userName;


    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getOrder() {
        return order;
    }

    public Double getScore() {
        return score;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    /**
     * Formats the score for the chart row; the text before the bar is the number.
     */
    @Override
    public String getValue() {
        // A null score yields the placeholder text. Otherwise Double concatenation gives, for
        // example, 50.0 → 50.0|分.
        return score == null ? "暂无数据" : score + "|分";
    }

    @Override
    public Long getUserId() {
        return userId;
    }
}
