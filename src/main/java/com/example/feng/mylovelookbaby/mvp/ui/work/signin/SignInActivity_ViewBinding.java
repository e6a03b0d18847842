/*
 * Wires the sign-in screen. It binds twenty-six views, covering the map, location and sign-in
 * controls, the work and rest address and time rows, request times, and two bottom tabs. Clicks on
 * eight of them go to onViewClicked(View). The constructor resolves and casts each view under a
 * root and attaches debounced listeners. unbind() nulls every field and detaches the eight
 * listeners, and it throws if called twice. Because all eight listeners call the same handler,
 * that handler must dispatch on the clicked view's id.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.button.WaveButton;

/**
 * Binds SignInActivity's 26 view fields and the clicks of 8 views and clears them on unbind.
 */
public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(). That null is how a second unbind call is detected.
   */
  private SignInActivity target;

  /**
   * These are the eight clickable views, kept so unbind() can remove their listeners after the
   * activity fields are gone.
   */
  private View backBtnView;
  private View againLocationBtnView;
  private View signInBtnView;
  private View curAddressTvView;
  private View workUpdateBtnView;
  private View restUpdateBtnView;
  private View signTabBtnView;
  private View statisticsTabBtnView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Starts the search at the window's decor view, so the activity must have set its layout
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws IllegalStateException with the quoted field
    // and method description. castView then enforces the ImageView type.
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
    // The id is map but the field is mapView. The description string names the field so a failure
    // is easy to trace.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.again_location_btn, "field 'againLocationBtn' and method 'onViewClicked'");
    target.againLocationBtn = Utils.castView(view, R.id.again_location_btn, "field 'againLocationBtn'", TextView.class);
    againLocationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_btn, "field 'signInBtn' and method 'onViewClicked'");
    // The clickable sign-in control is a RelativeLayout, so the whole container receives taps. The
    // WaveButton bound just after it gets no listener.
    target.signInBtn = Utils.castView(view, R.id.sign_in_btn, "field 'signInBtn'", RelativeLayout.class);
    signInBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only. Any click here goes to whatever the WaveButton itself handles, not to
    // onViewClicked.
    target.waveBtn = Utils.findRequiredViewAsType(source, R.id.wave_btn, "field 'waveBtn'", WaveButton.class);
    // The current-address text is clickable, so it is kept in curAddressTvView like a button.
    view = Utils.findRequiredView(source, R.id.cur_address_tv, "field 'curAddressTv' and method 'onViewClicked'");
    target.curAddressTv = Utils.castView(view, R.id.cur_address_tv, "field 'curAddressTv'", TextView.class);
    curAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This run of labels, layouts and time texts is display-only, so findRequiredViewAsType does
    // the lookup and cast in one step.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.workLabel = Utils.findRequiredViewAsType(source, R.id.work_label, "field 'workLabel'", ImageView.class);
    target.workAddressLl = Utils.findRequiredViewAsType(source, R.id.work_address_ll, "field 'workAddressLl'", LinearLayout.class);
    target.workAddressTv = Utils.findRequiredViewAsType(source, R.id.work_address_tv, "field 'workAddressTv'", TextView.class);
    // The work and rest rows are bound with the same pattern, and each has its own update button
    // routed to the shared handler.
    view = Utils.findRequiredView(source, R.id.work_update_btn, "field 'workUpdateBtn' and method 'onViewClicked'");
    target.workUpdateBtn = Utils.castView(view, R.id.work_update_btn, "field 'workUpdateBtn'", TextView.class);
    workUpdateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workTimeTv = Utils.findRequiredViewAsType(source, R.id.work_time_tv, "field 'workTimeTv'", TextView.class);
    target.restLabel = Utils.findRequiredViewAsType(source, R.id.rest_label, "field 'restLabel'", ImageView.class);
    target.restAddressLl = Utils.findRequiredViewAsType(source, R.id.rest_address_ll, "field 'restAddressLl'", LinearLayout.class);
    target.restAddressTv = Utils.findRequiredViewAsType(source, R.id.rest_address_tv, "field 'restAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rest_update_btn, "field 'restUpdateBtn' and method 'onViewClicked'");
    target.restUpdateBtn = Utils.castView(view, R.id.rest_update_btn, "field 'restUpdateBtn'", TextView.class);
    restUpdateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.restTimeTv = Utils.findRequiredViewAsType(source, R.id.rest_time_tv, "field 'restTimeTv'", TextView.class);
    // The requested work and rest time views are plain text fields with no listener.
    target.requestWorkTimeTv = Utils.findRequiredViewAsType(source, R.id.request_work_time_tv, "field 'requestWorkTimeTv'", TextView.class);
    target.requestRestTimeTv = Utils.findRequiredViewAsType(source, R.id.request_rest_time_tv, "field 'requestRestTimeTv'", TextView.class);
    // Both tab buttons are LinearLayouts, so taps anywhere in a tab register. Their icons are
    // bound separately as ImageViews.
    view = Utils.findRequiredView(source, R.id.sign_tab_btn, "field 'signTabBtn' and method 'onViewClicked'");
    target.signTabBtn = Utils.castView(view, R.id.sign_tab_btn, "field 'signTabBtn'", LinearLayout.class);
    signTabBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signTabImage = Utils.findRequiredViewAsType(source, R.id.sign_tab_image, "field 'signTabImage'", ImageView.class);
    target.statisticsTabImage = Utils.findRequiredViewAsType(source, R.id.statistics_tab_image, "field 'statisticsTabImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.statistics_tab_btn, "field 'statisticsTabBtn' and method 'onViewClicked'");
    target.statisticsTabBtn = Utils.castView(view, R.id.statistics_tab_btn, "field 'statisticsTabBtn'", LinearLayout.class);
    statisticsTabBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two fields are display-only text views. They are the final lookups, so a missing id
    // here fails only after all earlier listeners are attached.
    target.signInTypeTv = Utils.findRequiredViewAsType(source, R.id.sign_in_type_tv, "field 'signInTypeTv'", TextView.class);
    target.signInTimeTv = Utils.findRequiredViewAsType(source, R.id.sign_in_time_tv, "field 'signInTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target before clearing it so the field resets below still have the activity, while a
    // later call sees null.
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-six fields are reset, which matches every assignment the constructor made.
    target.backBtn = null;
    target.titleTv = null;
    target.mapView = null;
    target.againLocationBtn = null;
    target.signInBtn = null;
    target.waveBtn = null;
    target.curAddressTv = null;
    target.timeTv = null;
    target.workLabel = null;
    target.workAddressLl = null;
    target.workAddressTv = null;
    target.workUpdateBtn = null;
    target.workTimeTv = null;
    target.restLabel = null;
    target.restAddressLl = null;
    target.restAddressTv = null;
    target.restUpdateBtn = null;
    target.restTimeTv = null;
    target.requestWorkTimeTv = null;
    target.requestRestTimeTv = null;
    target.signTabBtn = null;
    target.signTabImage = null;
    target.statisticsTabImage = null;
    target.statisticsTabBtn = null;
    target.signInTypeTv = null;
    target.signInTimeTv = null;

    // Detaching each listener drops its captured reference to the activity, and then the holder
    // field is cleared.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    againLocationBtnView.setOnClickListener(null);
    againLocationBtnView = null;
    signInBtnView.setOnClickListener(null);
    signInBtnView = null;
    curAddressTvView.setOnClickListener(null);
    curAddressTvView = null;
    workUpdateBtnView.setOnClickListener(null);
    workUpdateBtnView = null;
    restUpdateBtnView.setOnClickListener(null);
    restUpdateBtnView = null;
    signTabBtnView.setOnClickListener(null);
    signTabBtnView = null;
    statisticsTabBtnView.setOnClickListener(null);
    statisticsTabBtnView = null;
  }
}
