/*
 * Holds a study-time ranking: the caller's own entry and the ranked list. List entries implement
 * ChartsImpl so chart code can read id, name, value and avatar through that interface.
 */
package com.velderen.soft.vlearn.api.rank;

import com.google.gson.annotations.SerializedName;
import com.velderen.soft.vlearn.ui.charts.adapter.ChartsImpl;

import java.util.List;

/**
 * 学习时长排名.
 */
public class TimeRankBean {

    /**
     * 我的排名，没有记录时为 null
     */
    private MyRankBean myRank;
    /**
     * Each element maps its avatar from "head_pic_url" in the JSON.
     */
    private List<RankListBean> rankList;

    public MyRankBean getMyRank() {
        return myRank;
    }

    public List<RankListBean> getRankList() {
        return rankList;
    }

    /**
     * Kept separate from RankListBean because it also carries rownum and uses the raw head_pic_url
     * field name.
     */
    public static class MyRankBean {
        private String head_pic_url;
        /**
         * 我的排名
         */
        private Integer rownum;
        /**
         * 我的学习时长（小时）
         */
        private String value;

        public String getHead_pic_url() {
            return head_pic_url;
        }

        public Integer getRownum() {
            return rownum;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Implements ChartsImpl so chart adapters can take these entries without knowing this class.
     */
    public static class RankListBean implements ChartsImpl {
        private Long userId;
        private String userName;
        /**
         * 学习时长，格式 "数值|单位"
         */
        private String value;
        /**
         * Maps the JSON key head_pic_url to the avatar field, which backs ChartsImpl.getAvatar.
         */
        @SerializedName("head_pic_url")
        private String avatar;

        @Override
        public Long getUserId() {
            return userId;
        }

        @Override
        public String getUserName() {
            return userName;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }
    }
}
