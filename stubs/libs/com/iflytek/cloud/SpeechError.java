// Stand-in for iFlytek MSC's SpeechError: an error code with its description. The codes are those this stand-in
// reports (the face screen's checks give 10116 and 10121 their meaning).
package com.iflytek.cloud;

public class SpeechError extends Exception {

    static final int NOT_ENROLLED = 10116;
    static final int ENROLLED = 10121;
    static final int NO_DATA = 10118;
    static final int NOT_INIT = 10111;
    static final int INVALID_PARAM = 10106;
    public static final int RECORD_FAILED = 20006;

    private final int mErrorCode;

    public SpeechError(int errorCode) {
        super("错误码：" + errorCode);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorDescription() {
        switch (mErrorCode) {
            case NOT_ENROLLED:
                return "该用户还没有注册";
            case ENROLLED:
                return "该用户已经注册";
            case NO_DATA:
                return "没有收到数据";
            case NOT_INIT:
                return "引擎未初始化";
            case INVALID_PARAM:
                return "参数错误";
            case RECORD_FAILED:
                return "录音失败";
            default:
                return "未知错误";
        }
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getErrorDescription() + "（错误码：" + mErrorCode + "）" : getErrorDescription();
    }
}
