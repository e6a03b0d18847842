/*
 * Looks up CourseListActivity's back and add buttons, title and two RecyclerViews under one root
 * and stores them in its fields, with back and add passing the tapped view to onViewClicked.
 * unbind runs once, clearing the five fields and removing both listeners.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

/**
 * Binds CourseListActivity's 5 view fields and the clicks of 2 views and clears them on unbind.
 */
public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  private View backBtnView;
  /**
   * Separate from target.addBtn, which unbind nulls before this reference is used to detach the
   * listener.
   */
  private View addBtnView;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    // Needs the content view set already; lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    // Here add_btn must be a TextView, and castView throws if the layout gives another type.
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lists are required; if either id is absent the constructor throws after the earlier
    // fields are already set.
    target.systemCourseRv = Utils.findRequiredViewAsType(source, R.id.system_course_rv, "field 'systemCourseRv'", RecyclerView.class);
    target.userCourseRv = Utils.findRequiredViewAsType(source, R.id.user_course_rv, "field 'userCourseRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity target = this.target;
    // A second unbind throws here, since the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.addBtn = null;
    target.systemCourseRv = null;
    target.userCourseRv = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
