/*
 * Read-only view of one leaderboard entry, as ChartsAdapter reads it.
 */
package com.velderen.soft.vlearn.ui.charts.adapter;

public interface ChartsImpl {
    Long getUserId();

    String getUserName();

    String getValue();

    String getAvatar();
}
