/*
 * Holds the result of a submitted exam as parsed by Gson: the wrong and right counts, a pass flag
 * and a score. SerializedName maps the JSON keys onto the fields, and the class implements
 * Serializable.
 */
package com.velderen.soft.vlearn.ui.test.evaluate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScoreItem implements Serializable {
    @SerializedName("error_number")
    int errorNum;
    @SerializedName("is_passed")
    int isPassed;
    @SerializedName("right_number")
    int rightNum;
    float score;


    public int getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    /**
     * The flag is stored as an int, and only 1 counts as passed, so 0, 2 or a missing key all read
     * as false.
     */
    public boolean getIsPassed() {
        return isPassed == 1;
    }

    public void setIsPassed(int isPassed) {
        this.isPassed = isPassed;
    }

    public int getRightNum() {
        return rightNum;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
