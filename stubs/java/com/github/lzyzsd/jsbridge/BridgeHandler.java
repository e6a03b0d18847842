// Stand-in for the lzyzsd jsbridge library (com.github.lzyzsd.jsbridge), which no reachable Maven
// repository serves: a Java handler the page calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    /** Runs on the main thread with the page's data; function answers the page's callback. */
    void handler(String data, CallBackFunction function);
}
