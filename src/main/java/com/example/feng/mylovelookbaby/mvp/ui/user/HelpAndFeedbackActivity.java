/*
 * Shows a help page in a WebView and offers a button that opens FeedbackActivity. initData sets
 * the title and loads the page, and the click handler either closes the screen or starts the
 * feedback screen.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;

/**
 * 用户---帮助与反馈
 */

public class HelpAndFeedbackActivity extends BaseActivity {


    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setRootViewId() {

        return R.layout.activity_help_and_feedback;
    }

    @Override
    protected void initData() {
        titleTv.setText(R.string.help_and_feedback);
        // Loads a fixed remote help page every time initData runs.
        webview.loadUrl("http://203.0.113.10:9012/macs_kindy/system/serviceCenter.html");
    }

    @Override
    protected void setupInjector() {

    }



    @OnClick({R.id.back_btn, R.id.send_btn, 2131755241})
    public void onViewClicked(View view) {
        // Only back and send have cases; any other bound view, including the numeric id, falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.back_btn:
                finishActivity();
                break;
            case R.id.send_btn:
                openActivity(FeedbackActivity.class);
                break;
        }
    }
}
