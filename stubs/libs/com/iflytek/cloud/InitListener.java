// Stand-in for iFlytek MSC's InitListener: an engine's start (0, or an error code).
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
