// Stand-in for the lzyzsd jsbridge library (com.github.lzyzsd.jsbridge), which no reachable Maven
// repository serves: the answer to a call across the bridge.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
