/*
 * Wires SettingActivity's title text, web view and back button from its layout, and sends
 * back-button clicks to the activity. The constructor stores the three fields and one listener.
 * unbind clears them in one pass and refuses a second call with IllegalStateException, because by
 * then target is null.
 */
package com.example.feng.mylovelookbaby.mvp.ui.init;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.support.webview.FWebView;

/**
 * Binds SettingActivity's 3 view fields and the click of 1 view and clears them on unbind.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Held only so unbind can detach the back button's listener; the activity's backBtn field points
   * at the same view.
   */
  private View backBtnView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // webview is typed as FWebView, so castView throws if the layout's webview id holds a plain
    // WebView or any other type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", FWebView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here, because SettingActivity's onViewClicked takes no
        // argument and the back button is the only click this binding wires.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.webview = null;
    target.backBtn = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
