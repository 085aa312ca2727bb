/*
 * Maps each of the two genders to an integer code and a display string, with static lookups in
 * both directions.
 */
package com.velderen.soft.vlearn.enums;

public enum Gender {
    MALE(0, "男"), FEMALE(1, "女");

    private int code;
    private String gendarStr;
    Gender(int code, String genderStr) {
        this.code = code;
        gendarStr = genderStr;
    }

    public int covert2Code() {
        return this.code;
    }

    public String conver2Str() {
        return this.gendarStr;
    }

    /**
     * Any code other than 0 or 1 returns null.
     */
    public static String getGender(int code) {
        if (code == MALE.code) {
            return MALE.gendarStr;
        } else if (code == FEMALE.code) {
            return FEMALE.gendarStr;
        }
        return null;
    }

    /**
     * The constant's string is the receiver of equals, so a null argument returns -1 instead of
     * throwing.
     */
    public static int getCode(String gender) {
        if (MALE.gendarStr.equals(gender)) {
            return MALE.code;
        } else if (FEMALE.gendarStr.equals(gender)) {
            return FEMALE.code;
        }
        return -1;
    }
}
