/*
 * Binds the monthly sign-in screen. It looks up seven views, including the header, user image,
 * name, time, expandable list and time button. Clicks on the back and time buttons go to
 * onViewClicked(View). The constructor resolves everything eagerly, and unbind() clears the fields
 * and both listeners once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

/**
 * Binds SignInMonthActivity's 7 view fields and the clicks of 2 views and clears them on unbind.
 */
public class SignInMonthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and a repeated call is rejected because of that.
   */
  private SignInMonthActivity target;

  private View backBtnView;
  private View timeBtnView;

  @UiThread
  public SignInMonthActivity_ViewBinding(SignInMonthActivity target) {
    // Uses the window decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInMonthActivity_ViewBinding(final SignInMonthActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click source. The lookup fails with
    // IllegalStateException if the id is missing.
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
    // User image, name and time are display-only and have no listener.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // Only the ExpandableListView is bound here. Its adapter and group handling are left to the
    // activity.
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", ExpandableListView.class);
    // The time button is a LinearLayout, so the whole row is clickable. It shares onViewClicked
    // with the back button.
    view = Utils.findRequiredView(source, R.id.time_btn, "field 'timeBtn' and method 'onViewClicked'");
    target.timeBtn = Utils.castView(view, R.id.time_btn, "field 'timeBtn'", LinearLayout.class);
    timeBtnView = view;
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
    SignInMonthActivity target = this.target;
    // Copies and then nulls target, so the field resets below still work and a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.userImage = null;
    target.nameTv = null;
    target.timeTv = null;
    target.expandList = null;
    target.timeBtn = null;

    // Removing both listeners releases the activity reference they captured.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    timeBtnView.setOnClickListener(null);
    timeBtnView = null;
  }
}
