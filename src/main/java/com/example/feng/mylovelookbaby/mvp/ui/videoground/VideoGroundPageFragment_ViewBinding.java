/*
 * Looks up the four views the VideoGroundPageFragment needs inside a root view that the caller
 * passes in, and stores them in the fragment's fields. Clicks on the get_btn view go to the
 * fragment's no-argument onViewClicked. The constructor does all the wiring at once, and unbind is
 * its only counterpart. unbind must run once after it; it nulls the fragment's fields and then
 * detaches the listener.
 */
package com.example.feng.mylovelookbaby.mvp.ui.videoground;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.viewpager.MyViewPager;

/**
 * Binds VideoGroundPageFragment's 4 view fields and the click of 1 view and clears them on unbind.
 */
public class VideoGroundPageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it first and treats an already-null
   * value as a second call.
   */
  private VideoGroundPageFragment target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set on this view.
   */
  private View getBtnView;

  @UiThread
  public VideoGroundPageFragment_ViewBinding(final VideoGroundPageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if source has no view with this id
    // or the view has another type.
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.get_btn, "field 'getBtn' and method 'onViewClicked'");
    target.getBtn = Utils.castView(view, R.id.get_btn, "field 'getBtn'", TextView.class);
    getBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoGroundPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.viewPager = null;
    target.emptyLayout = null;
    target.getBtn = null;

    getBtnView.setOnClickListener(null);
    getBtnView = null;
  }
}
