/*
 * Binds the monthly sign-in display screen: a back button, a title and a date picker. It is the
 * only binding here whose click listener calls a no-argument onViewClicked(), because just one
 * view is clickable and no dispatch by id is needed. unbind() nulls the three fields and removes
 * that one listener.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.date.views.DatePicker;

/**
 * Binds SignInMonthShowActivity's 3 view fields and the click of 1 view and clears them on unbind.
 */
public class SignInMonthShowActivity_ViewBinding implements Unbinder {
  private SignInMonthShowActivity target;

  private View backBtnView;

  @UiThread
  public SignInMonthShowActivity_ViewBinding(SignInMonthShowActivity target) {
    // Searches the activity's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInMonthShowActivity_ViewBinding(final SignInMonthShowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is ignored because the handler takes no argument, so adding another clickable view
        // would need a different handler signature.
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The date picker from the UI library is bound without a listener.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", DatePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInMonthShowActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.datePicker = null;

    // Detaching releases the captured activity, and nulling the holder completes the cleanup.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
