// Stand-in for iFlytek MSC's IdentityResult: a result as a JSON string.
package com.iflytek.cloud;

public class IdentityResult {

    private final String mResult;

    IdentityResult(String result) {
        mResult = result;
    }

    public String getResultString() {
        return mResult;
    }
}
