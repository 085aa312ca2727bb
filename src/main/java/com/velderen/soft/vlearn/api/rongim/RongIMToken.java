package com.velderen.soft.vlearn.api.rongim;

/**
 * 融云 token.
 */
public class RongIMToken {

    private String token;

    public String getToken() {
        return token;
    }
}
