/*
 * Holds the user's favorite, follow and score counts, which Gson maps from the JSON keys
 * my_favorite, my_follow and my_score. The presenter fetches it with getLibInformationStat and
 * passes it to showInformation.
 */
package com.velderen.soft.vlearn.ui.knowledge;

import com.google.gson.annotations.SerializedName;

public class KnowledgeSkillItem {
    /**
     * A key missing from the JSON leaves its field at the int default of 0.
     */
    @SerializedName("my_favorite")
    int myFavorite;
    @SerializedName("my_follow")
    int myFollow;
    @SerializedName("my_score")
    int myScore;

    public int getMyFavorite() {
        return myFavorite;
    }

    public void setMyFavorite(int myFavorite) {
        this.myFavorite = myFavorite;
    }

    public int getMyFollow() {
        return myFollow;
    }

    public void setMyFollow(int myFollow) {
        this.myFollow = myFollow;
    }

    public int getMyScore() {
        return myScore;
    }

    public void setMyScore(int myScore) {
        this.myScore = myScore;
    }
}
