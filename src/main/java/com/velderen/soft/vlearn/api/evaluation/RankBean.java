/*
 * Ranking result from EvaluationApi.getRankList: the full rankList of PassedItem entries plus the
 * caller's own position in myRank.
 */
package com.velderen.soft.vlearn.api.evaluation;

import com.google.gson.annotations.SerializedName;
import com.velderen.soft.vlearn.ui.evaluation.statistics.PassedItem;

import java.util.List;

/***
 * 积分排名
 */
public class RankBean {
    private MyRankBean myRank;
    private List<PassedItem> rankList;

    public MyRankBean getMyRank() {
        return myRank;
    }

    public void setMyRank(MyRankBean myRank) {
        this.myRank = myRank;
    }

    public List<PassedItem> getRankList() {
        return rankList;
    }

    public void setRankList(List<PassedItem> rankList) {
        this.rankList = rankList;
    }

    /**
     * The current user's row: rank position, score as a Double and avatar URL; any of them may be
     * null when absent.
     */
    public static class MyRankBean {
        /***
         * 我的排名
         */
        private Integer rownum;

        /***
         * 我的积分
         */
        private Double score;

        /***
         * 我的头像
         */
        @SerializedName("head_pic_url")
        private String headIcon;

        public Integer getRownum() {
            return rownum;
        }

        public void setRownum(Integer rownum) {
            this.rownum = rownum;
        }

        public Double getScore() {
            return score;
        }

        public void setScore(Double score) {
            this.score = score;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }
    }
}
