/*
 * Wires FeedbackActivity's back button, title, send label, content editor and counter text, and
 * forwards clicks on the back and submit buttons to onViewClicked(View). The constructor fills the
 * fields through id lookups that throw on a missing or wrongly typed view. unbind nulls the five
 * fields and detaches both listeners, and it may run only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

/**
 * Binds FeedbackActivity's 5 view fields and the clicks of 2 views and clears them on unbind.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View backBtnView;
  private View btnSubmitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click source, so the view found here is cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // sendBtn is stored without a click listener; this binding forwards clicks only from back_btn
    // and btn_submit.
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'sendBtn'", TextView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.contentNumberEdit = Utils.findRequiredViewAsType(source, R.id.content_number_edit, "field 'contentNumberEdit'", TextView.class);
    // btn_submit has no field in the activity, so this view is kept only in btnSubmitView for
    // unbind; onViewClicked has to tell it apart from back_btn by its id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.sendBtn = null;
    target.contentEdit = null;
    target.contentNumberEdit = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
