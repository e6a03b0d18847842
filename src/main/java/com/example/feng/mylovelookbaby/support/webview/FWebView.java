/*
 * Hosts a JavaScript-bridge web view inside a pull-to-refresh container, next to an error layout,
 * all inflated into this frame. loadUrl records the address, so a tap on the error layout can load
 * it again. For each page load, onPageStarted clears the shared isError flag and shows the
 * spinner, and onReceivedError sets the flag while the page loads. onPageFinished then reads the
 * flag and either shows the error layout and loads a local error page, or hides the error layout.
 * Pull-to-refresh stays off until setEnable(true) or setRefreshListener is called.
 */
package com.example.feng.mylovelookbaby.support.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.utils.ToastUtil;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;

public class FWebView extends FrameLayout {
    private BridgeWebView bridgeWebView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private LinearLayout errorView;
    private boolean isEnable = false;
    private boolean isError = false;
    private String curUrl;
    private long lastClickTime = 0;
    private Context context;

    public FWebView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public FWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public FWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        // In the layout editor nothing is inflated, so every view field stays null.
        if (isInEditMode()) {
            return;
        }
        // Inflating with this frame as root attaches the layout's children directly to it, so v is
        // this frame and the lookups below search its children.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.veiw_fview, this);
        swipeRefreshLayout = v.findViewById(R.id.swip_layout);
        // isEnable starts false, so the pull gesture is off until a caller turns it on.
        swipeRefreshLayout.setEnabled(isEnable);
        errorView = v.findViewById(R.id.error_layout);
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("ds","点击");
                long curTime = System.currentTimeMillis();
                // A tap counts only if it comes 300 ms or more after the last accepted tap.
                // Rejected taps leave lastClickTime alone. For example, taps at 1000, 1200 and
                // 1350 ms: the first is accepted, the second is rejected (200 ms), and the third
                // is accepted, since 1350 - 1000 = 350. With lastClickTime at 0, the first tap is
                // always accepted.
                if ((curTime - lastClickTime) < 300) {
                    ToastUtil.showToast(context,"请勿点击过快");
                } else {
                    lastClickTime = curTime;
                    // If no URL has been loaded through loadUrl yet, the tap does nothing.
                    if (!TextUtils.isEmpty(curUrl)) {
                        loadUrl(curUrl);
                    }
                }
            }
        });
        bridgeWebView =  v.findViewById(R.id.webvieww);
        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.e("ds","开始");
                // The local error page is itself a load, so it is matched by its asset URL. It
                // keeps the error state and stops the spinner, while any other URL resets isError
                // for the new attempt.
                if ("file:///android_asset/error_white_bg.html".equals(url)) {
                    isError = true;
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    isError = false;
                    swipeRefreshLayout.setRefreshing(true);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e("ds","完成");
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // When the error page finishes, this whole block is skipped, super.onPageFinished
                // included, so its own finish does not loop back into loading it again.
                if (!"file:///android_asset/error_white_bg.html".equals(url)) {
                    if (isError) {
                        errorView.setVisibility(VISIBLE);
                        // curUrl is not changed here, so a later tap on the error layout retries
                        // the page that failed, not the error page.
                        bridgeWebView.loadUrl("file:///android_asset/error_white_bg.html");
                    } else {
                        errorView.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    super.onPageFinished(view, url);
                }
            }
            @Override
            public void onReceivedHttpError(WebView view,
                                            WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Only sets the flag that onPageFinished reads. Errors from onReceivedHttpError do
                // not set it.
                isError = true;
                Log.e("ds","错误");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        bridgeWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    /**
     * curUrl must be stored before loading, because the error layout's retry uses it.
     */
    public void loadUrl(String url) {
        curUrl = url;
        bridgeWebView.loadUrl(url);
    }

    public boolean isEnable() {
        return isEnable;
    }

    /**
     * Keeps the flag and the container's enabled state in step.
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
        swipeRefreshLayout.setEnabled(isEnable);
    }

    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    /**
     * Only swaps the field. The new view is not added to this layout and gets none of the clients
     * set up in initView.
     */
    public void setBridgeWebView(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * The client callbacks read this field each time, so after a swap they drive the new container
     * instead of the inflated one.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        return refreshListener;
    }

    /**
     * Registering a listener also turns pull-to-refresh on, even when the listener is null.
     */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        isEnable = true;
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    public LinearLayout getErrorView() {
        return errorView;
    }

    /**
     * Only swaps the field. The retry click listener stays on the inflated error layout.
     */
    public void setErrorView(LinearLayout errorView) {
        this.errorView = errorView;
    }

    /**
     * Stops the spinner before hiding the container, so it does not keep spinning while hidden.
     */
    public void showError() {
        Log.e("ds","隐藏");
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * isRefresh decides whether the spinner shows once the container is visible again.
     */
    public void showWebView(boolean isRefresh) {
        Log.e("ds","显示");
        errorView.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(isRefresh);
    }
}
