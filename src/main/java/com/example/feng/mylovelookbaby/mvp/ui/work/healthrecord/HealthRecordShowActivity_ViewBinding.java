/*
 * Binds the screen that shows one health record by looking up twelve views under a root view and
 * storing them in the activity. Taps on the back button and the info text go to the activity's
 * onViewClicked. It binds the same kinds of views as the add screen, but here add_btn is only
 * stored, with no listener. Every lookup is required and type-checked, so the layout must hold
 * each id with the expected widget, and unbind undoes the binding once and throws if repeated.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.ratingbar.RatingBar;
import com.example.uilibrary.select.MySelectBar;
import com.tmall.ultraviewpager.UltraViewPager;

/**
 * Binds HealthRecordShowActivity's 12 view fields and the clicks of 2 views and clears them on
 * unbind.
 */
public class HealthRecordShowActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is caught.
   */
  private HealthRecordShowActivity target;

  /**
   * The two views given listeners, kept so unbind can detach them.
   */
  private View backBtnView;
  private View infoTvView;

  @UiThread
  public HealthRecordShowActivity_ViewBinding(HealthRecordShowActivity target) {
    // Roots the lookup at the decor view, so the content must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthRecordShowActivity_ViewBinding(final HealthRecordShowActivity target, View source) {
    this.target = target;

    View view;
    // Both listeners in this constructor call the same handler with the tapped view.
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
    // Stored only; this binding does not route taps on add_btn to the activity.
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    // info_tv is a TextView that still gets a click listener.
    view = Utils.findRequiredView(source, R.id.info_tv, "field 'infoTv' and method 'onViewClicked'");
    target.infoTv = Utils.castView(view, R.id.info_tv, "field 'infoTv'", TextView.class);
    infoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rest are only looked up and cast; a mismatch between the layout widget and the expected
    // class throws at construction.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.temperatureBar = Utils.findRequiredViewAsType(source, R.id.temperature_bar, "field 'temperatureBar'", MySelectBar.class);
    target.sleepBar = Utils.findRequiredViewAsType(source, R.id.sleep_bar, "field 'sleepBar'", MySelectBar.class);
    target.dietBar = Utils.findRequiredViewAsType(source, R.id.diet_bar, "field 'dietBar'", MySelectBar.class);
    target.defecateBar = Utils.findRequiredViewAsType(source, R.id.defecate_bar, "field 'defecateBar'", MySelectBar.class);
    target.ultraViewpager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewpager'", UltraViewPager.class);
    target.abnormalRv = Utils.findRequiredViewAsType(source, R.id.abnormal_rv, "field 'abnormalRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthRecordShowActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.addBtn = null;
    target.toolBar = null;
    target.infoTv = null;
    target.ratingbar = null;
    target.temperatureBar = null;
    target.sleepBar = null;
    target.dietBar = null;
    target.defecateBar = null;
    target.ultraViewpager = null;
    target.abnormalRv = null;

    // Detaches the listeners so the views no longer reach the activity through the captured
    // target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    infoTvView.setOnClickListener(null);
    infoTvView = null;
  }
}
