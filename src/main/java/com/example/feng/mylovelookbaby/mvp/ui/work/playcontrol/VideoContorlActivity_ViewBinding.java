/*
 * Binds the video-control activity's tab strip, title and custom view pager, and routes back
 * clicks to the no-argument onViewClicked(). The back click is the only click this binding
 * forwards. unbind() clears the three fields and the single listener, and it may run only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;
import com.example.uilibrary.viewpager.MyViewPager;

/**
 * Binds VideoContorlActivity's 3 view fields and the click of 1 view and clears them on unbind.
 */
public class VideoContorlActivity_ViewBinding implements Unbinder {
  private VideoContorlActivity target;

  /**
   * The only reference to back_btn, because the activity has no field for it.
   */
  private View backBtnView;

  @UiThread
  public VideoContorlActivity_ViewBinding(VideoContorlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoContorlActivity_ViewBinding(final VideoContorlActivity target, View source) {
    this.target = target;

    View view;
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
    // Method-only binding: the view is found but not cast, so any View with this id is accepted.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is discarded because the target's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoContorlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind() fail at the check above.
    this.target = null;

    target.tabTitle = null;
    target.titleTv = null;
    target.viewPager = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
