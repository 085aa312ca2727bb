/*
 * Pairs each training kind with an int code and, for three of them, a display name; STATION uses
 * the one-argument constructor, so its name and getName() are null.
 */
package com.velderen.soft.vlearn.api.train;

public enum TrainTypeEnum {
    STATION(1),
    ONLINE(2, "\u7ebf\u4e0a"),
    OFFLINE(3, "\u7ebf\u4e0b"),
    ALL(4, "\u6240\u6709");

    public String name;
    public int code;

    TrainTypeEnum(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    TrainTypeEnum(int code, String name) {
        this.name = name;
        this.code = code;
    }

    /**
     * Checks the range 0 to 4 inclusive by arithmetic, not by matching constants.
     */
    public static boolean isCodeValidate(int code) {
        return (code >=0) && (code <= 4);
    }
}
