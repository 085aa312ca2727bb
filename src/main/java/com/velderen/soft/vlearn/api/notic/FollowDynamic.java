/*
 * Holds the count of updates in followed knowledge bases.
 */
package com.velderen.soft.vlearn.api.notic;

/**
 * 关注的知识库动态更新条数.
 */
public class FollowDynamic {

    private Integer count;

    public Integer getCount() {
        return count;
    }
}
