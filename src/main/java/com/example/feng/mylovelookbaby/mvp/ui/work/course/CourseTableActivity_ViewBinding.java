/*
 * Looks up the course table screen's views under a root view and stores them in the activity's
 * fields. Taps on five of them go to the activity's single onViewClicked handler, which gets the
 * tapped view and must tell the sources apart. The constructor must run once the layout is in
 * place, because every lookup is required and fails otherwise. unbind may then be called only
 * once; it clears the fields and listeners so the views stop holding the activity.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.course;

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

/**
 * Binds CourseTableActivity's 8 view fields and the clicks of 5 views and clears them on unbind.
 */
public class CourseTableActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects a second call.
   */
  private CourseTableActivity target;

  /**
   * Each View field keeps a clicked view so unbind can detach its listener; ll_title and
   * delete_class_btn have no activity field, so these are the only references to them.
   */
  private View backBtnView;
  private View addBtnView;
  private View addClassBtnView;
  private View llTitleView;
  private View deleteClassBtnView;

  @UiThread
  public CourseTableActivity_ViewBinding(CourseTableActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseTableActivity_ViewBinding(final CourseTableActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source; the quoted text names the field and method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    // castView fails if the found view is not an ImageView.
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The listener captures the final target, so the activity stays reachable from the view until
    // unbind removes it; debouncing drops a second tap that comes right after the first, before
    // clicks are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", ImageView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and type check in one call, used where the view needs no click listener.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_class_btn, "field 'addClassBtn' and method 'onViewClicked'");
    target.addClassBtn = Utils.castView(view, R.id.add_class_btn, "field 'addClassBtn'", TextView.class);
    addClassBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tableRv = Utils.findRequiredViewAsType(source, R.id.table_rv, "field 'tableRv'", RecyclerView.class);
    target.tableLeftRv = Utils.findRequiredViewAsType(source, R.id.table_left_rv, "field 'tableLeftRv'", RecyclerView.class);
    target.iv_class_table_icon = Utils.findRequiredViewAsType(source, R.id.iv_course_table_icon, "field 'iv_class_table_icon'", ImageView.class);
    // Bound only for its click, with no activity field.
    view = Utils.findRequiredView(source, R.id.ll_title, "method 'onViewClicked'");
    llTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_class_btn, "method 'onViewClicked'");
    deleteClassBtnView = view;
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
    CourseTableActivity target = this.target;
    // A second unbind fails here instead of dereferencing the now-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding counts as used even if a later step throws.
    this.target = null;

    target.backBtn = null;
    target.addBtn = null;
    target.topBar = null;
    target.addClassBtn = null;
    target.titleTv = null;
    target.tableRv = null;
    target.tableLeftRv = null;
    target.iv_class_table_icon = null;

    // Removing the listener drops the view's reference to the activity through the captured
    // target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    addClassBtnView.setOnClickListener(null);
    addClassBtnView = null;
    llTitleView.setOnClickListener(null);
    llTitleView = null;
    deleteClassBtnView.setOnClickListener(null);
    deleteClassBtnView = null;
  }
}
