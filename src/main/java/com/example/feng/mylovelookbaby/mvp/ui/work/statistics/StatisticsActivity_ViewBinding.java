/*
 * Attaches StatisticsActivity to its layout. It finds the back button, title and two tab buttons
 * under a root view, writes them into the activity's fields, and routes clicks on back and both
 * tabs to onViewClicked(View), which switches on the view id. unbind() reverses both steps and may
 * run only once.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(). A second call throws because of that.
   */
  private StatisticsActivity target;

  /**
   * These are the three clickable views, held so unbind() can detach their listeners independently
   * of the activity's fields.
   */
  private View backBtnView;

  private View teacherTabBtnView;

  private View babyTabBtnView;

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    // Searches from the window's decor view, so it must follow setContentView, or the lookups
    // throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    View view;
    // castView checks the found view is an ImageView. A mismatch fails here instead of later in
    // the activity.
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
    // Both tab buttons are TextViews. Their ids must match the cases in onViewClicked, or a tap
    // reaches the handler but matches no case.
    view = Utils.findRequiredView(source, R.id.teacher_tab_btn, "field 'teacherTabBtn' and method 'onViewClicked'");
    target.teacherTabBtn = Utils.castView(view, R.id.teacher_tab_btn, "field 'teacherTabBtn'", TextView.class);
    teacherTabBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baby_tab_btn, "field 'babyTabBtn' and method 'onViewClicked'");
    target.babyTabBtn = Utils.castView(view, R.id.baby_tab_btn, "field 'babyTabBtn'", TextView.class);
    babyTabBtnView = view;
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
    StatisticsActivity target = this.target;
    // Reading and then nulling target makes this one-shot, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.teacherTabBtn = null;
    target.babyTabBtn = null;

    // Clearing the listeners releases each one's captured activity reference before the holders
    // are nulled.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    teacherTabBtnView.setOnClickListener(null);
    teacherTabBtnView = null;
    babyTabBtnView.setOnClickListener(null);
    babyTabBtnView = null;
  }
}
