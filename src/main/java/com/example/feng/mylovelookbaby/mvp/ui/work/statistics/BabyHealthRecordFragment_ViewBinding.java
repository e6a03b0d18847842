/*
 * Connects the fragment's view fields to the views in a source view, and sends clicks on time_btn
 * to onViewClicked; unbind reverses it, and a second call throws.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class BabyHealthRecordFragment_ViewBinding implements Unbinder {
  private BabyHealthRecordFragment target;

  /**
   * Holds the time_btn view so unbind can remove its click listener.
   */
  private View view2131755331;

  @UiThread
  public BabyHealthRecordFragment_ViewBinding(final BabyHealthRecordFragment target,
      View source) {
    this.target = target;

    View view;
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", TabLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // One lookup serves both the timeBtn field and the click handler; the message names both so a
    // missing view reports each use.
    view = Utils.findRequiredView(source, R.id.time_btn, "field 'timeBtn' and method 'onViewClicked'");
    target.timeBtn = Utils.castView(view, R.id.time_btn, "field 'timeBtn'", LinearLayout.class);
    view2131755331 = view;
    // Drops clicks that come in rapid succession, so one tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", ExpandableListView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyHealthRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind fails the check above rather than touching fields again.
    this.target = null;

    target.tabTitle = null;
    target.timeTv = null;
    target.timeBtn = null;
    target.expandList = null;
    target.tvContentTitle = null;

    // Removing the listener lets the view stop referring to the fragment through the handler.
    view2131755331.setOnClickListener(null);
    view2131755331 = null;
  }
}
