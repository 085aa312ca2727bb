/*
 * Wraps every backend response as a success flag, a numeric code, a message and a typed payload.
 * Callers judge the outcome either by the success flag or by comparing code with the two
 * constants; RxUtil uses isSessionExpired to decide when to log in again.
 */
package com.velderen.soft.httplibrary.bean;

/**
 * 后台统一返回格式: success、code、msg、result
 */
public class HttpResult<T> {

    /** 请求成功的 code */
    public static final int CODE_SUCCEED = 200;
    /** 会话过期(未登录)的 code, 需要重新登录 */
    public static final int CODE_SESSION_EXPIRED = 401;

    private boolean success;
    private int code;
    private String msg;
    private T result;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    /**
     * Looks only at code and ignores the success flag, so a response with code 200 and success
     * false still returns true here.
     */
    public boolean isCodeSucceed() {
        return code == CODE_SUCCEED;
    }

    /**
     * 会话已过期
     */
    public boolean isSessionExpired() {
        // RxUtil.autoLoginHandlerNoSchedule calls this on each emitted HttpResult, and a true
        // result starts a re-login in place of passing the response on.
        return code == CODE_SESSION_EXPIRED;
    }
}
