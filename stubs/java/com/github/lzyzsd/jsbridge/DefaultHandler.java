// Stand-in for the lzyzsd jsbridge library (com.github.lzyzsd.jsbridge), which no reachable Maven
// repository serves: the handler of page calls whose name has none registered.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    /** Answers the page with an empty text. */
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
