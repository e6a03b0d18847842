/*
 * Stores HelpAndFeedbackActivity's web view, title and contact row. It forwards clicks on three
 * views to onViewClicked(View): the back button, the send button and one looked up by a bare
 * numeric id. None of the three click sources becomes an activity field; each is held here only so
 * unbind can detach its listener. unbind runs once and then throws IllegalStateException.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

/**
 * Binds HelpAndFeedbackActivity's 3 view fields and the clicks of 3 views and clears them on
 * unbind.
 */
public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
  private HelpAndFeedbackActivity target;

  private View backBtnView;
  private View sendBtnView;
  /**
   * Named after the numeric id it is looked up by; like the other two view references, it exists
   * only for unbind.
   */
  private View view2131755241;

  @UiThread
  public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAndFeedbackActivity_ViewBinding(final HelpAndFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    // back_btn is bound for its click only, so the activity recognises it by the clicked view's id
    // rather than through a field.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'onViewClicked'");
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id here is a literal int rather than an R.id constant; findRequiredView throws
    // IllegalStateException at construction if the source has no view with it.
    view = Utils.findRequiredView(source, 2131755241, "method 'onViewClicked'");
    view2131755241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAndFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.titleTv = null;
    target.llContact = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    view2131755241.setOnClickListener(null);
    view2131755241 = null;
  }
}
