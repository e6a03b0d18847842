/*
 * Binds the screen for adding a health record by looking up twelve views under a root view and
 * storing them in the activity. Taps on the back button, the info text and the add button go to
 * its shared onViewClicked handler. Besides standard widgets it binds a pager, a rating bar, a
 * list and four selection bars from other libraries, each type-checked at lookup. The constructor
 * must run after the layout is set, and unbind clears everything once and rejects a second call.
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
 * Binds HealthRecordAddActivity's 12 view fields and the clicks of 3 views and clears them on
 * unbind.
 */
public class HealthRecordAddActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind; used to detect a repeated unbind.
   */
  private HealthRecordAddActivity target;

  /**
   * The views with listeners, kept so unbind can detach them.
   */
  private View backBtnView;
  private View infoTvView;
  private View addBtnView;

  @UiThread
  public HealthRecordAddActivity_ViewBinding(HealthRecordAddActivity target) {
    // Searches the decor view, which holds the content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthRecordAddActivity_ViewBinding(final HealthRecordAddActivity target, View source) {
    this.target = target;

    View view;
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
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.ultraViewpager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewpager'", UltraViewPager.class);
    // info_tv is a TextView but is still clickable, routed to the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.info_tv, "field 'infoTv' and method 'onViewClicked'");
    target.infoTv = Utils.castView(view, R.id.info_tv, "field 'infoTv'", TextView.class);
    infoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    // add_btn is cast to TextView here, so a layout with an ImageView at this id would make the
    // cast throw.
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only stored, with no listener, so unbind just nulls their fields.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.abnormalRv = Utils.findRequiredViewAsType(source, R.id.abnormal_rv, "field 'abnormalRv'", RecyclerView.class);
    target.temperatureBar = Utils.findRequiredViewAsType(source, R.id.temperature_bar, "field 'temperatureBar'", MySelectBar.class);
    target.sleepBar = Utils.findRequiredViewAsType(source, R.id.sleep_bar, "field 'sleepBar'", MySelectBar.class);
    target.dietBar = Utils.findRequiredViewAsType(source, R.id.diet_bar, "field 'dietBar'", MySelectBar.class);
    target.defecateBar = Utils.findRequiredViewAsType(source, R.id.defecate_bar, "field 'defecateBar'", MySelectBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthRecordAddActivity target = this.target;
    // A second unbind throws here rather than failing on the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.toolBar = null;
    target.ultraViewpager = null;
    target.infoTv = null;
    target.addBtn = null;
    target.ratingbar = null;
    target.abnormalRv = null;
    target.temperatureBar = null;
    target.sleepBar = null;
    target.dietBar = null;
    target.defecateBar = null;

    // Detaching these listeners removes the views' path back to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    infoTvView.setOnClickListener(null);
    infoTvView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
