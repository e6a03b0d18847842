// Stand-in for the lzyzsd jsbridge library (com.github.lzyzsd.jsbridge), which no reachable Maven
// repository serves: a WebView whose page and Java code call each other's handlers by name. The
// page reaches Java through a JavascriptInterface; Java reaches the page with evaluateJavascript,
// once the page has loaded (calls made before wait for it).
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    /** The page's side: WebViewJavascriptBridge.registerHandler(name, fn(data)) and callHandler(name, data, fn(answer)). */
    private static final String PAGE_BRIDGE = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},next=0;"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,fn){var id='';if(fn){id='cb'+(++next);callbacks[id]=fn;}"
            + "bridgeNative.send(name,data==null?'':String(data),id);},"
            + "_handle:function(name,data){if(handlers[name])handlers[name](data);},"
            + "_respond:function(id,data){var fn=callbacks[id];delete callbacks[id];if(fn)fn(data);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final List<String> waiting = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private boolean loaded;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "bridgeNative");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Calls the page's handler of this name with data (the page's handlers answer nothing back). */
    public void callHandler(String handlerName, String data, CallBackFunction function) {
        evaluate("WebViewJavascriptBridge._handle(" + JSONObject.quote(handlerName) + "," + JSONObject.quote(data) + ")");
    }

    @Override
    public void loadUrl(String url) {
        loaded = false;
        super.loadUrl(url);
    }

    /** The page's call (on the bridge's thread): runs the Java handler of that name on the main thread. */
    @JavascriptInterface
    public void send(final String handlerName, final String data, final String callbackId) {
        main.post(new Runnable() {
            @Override
            public void run() {
                BridgeHandler handler = handlers.containsKey(handlerName) ? handlers.get(handlerName) : defaultHandler;
                handler.handler(data, new CallBackFunction() {
                    @Override
                    public void onCallBack(String answer) {
                        if (callbackId != null && !callbackId.isEmpty()) {
                            evaluate("WebViewJavascriptBridge._respond(" + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer) + ")");
                        }
                    }
                });
            }
        });
    }

    /** Sets up the page's side of the bridge, then sends what waited for the page. */
    void onPageLoaded() {
        evaluateJavascript(PAGE_BRIDGE, null);
        loaded = true;
        for (String script : waiting) {
            evaluateJavascript(script, null);
        }
        waiting.clear();
    }

    private void evaluate(String script) {
        if (loaded) {
            evaluateJavascript(script, null);
        } else {
            waiting.add(script);
        }
    }
}
