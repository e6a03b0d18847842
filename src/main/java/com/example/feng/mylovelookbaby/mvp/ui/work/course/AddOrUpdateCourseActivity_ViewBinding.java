/*
 * Pulls AddOrUpdateCourseActivity's list, colour swatch view, course text box, title and back,
 * submit and delete buttons from a root view into its fields. Back, submit and delete each get a
 * listener that passes the clicked view to onViewClicked; the other four views are just assigned.
 * unbind, valid once, nulls all seven fields and then removes the three listeners.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

/**
 * Binds AddOrUpdateCourseActivity's 7 view fields and the clicks of 3 views and clears them on
 * unbind.
 */
public class AddOrUpdateCourseActivity_ViewBinding implements Unbinder {
  private AddOrUpdateCourseActivity target;

  private View backBtnView;
  private View submitBtnView;
  /**
   * Private handle on the delete view so its listener can be detached after target.deleteBtn is
   * nulled.
   */
  private View deleteBtnView;

  @UiThread
  public AddOrUpdateCourseActivity_ViewBinding(AddOrUpdateCourseActivity target) {
    // Requires a set content view, since the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrUpdateCourseActivity_ViewBinding(final AddOrUpdateCourseActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // No type check: selectColorView is kept as a plain View, so any widget with this id passes.
    target.selectColorView = Utils.findRequiredView(source, R.id.select_color_view, "field 'selectColorView'");
    // Typed as EditText, so the layout's course_tv must be an editable text field or this throws.
    target.courseTv = Utils.findRequiredViewAsType(source, R.id.course_tv, "field 'courseTv'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    deleteBtnView = view;
    // Delete routes through the same handler as back and submit; the view argument is all that
    // tells them apart.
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
    AddOrUpdateCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled up front so calling unbind again fails the guard rather than acting on cleared state.
    this.target = null;

    target.recyclerView = null;
    target.selectColorView = null;
    target.courseTv = null;
    target.backBtn = null;
    target.titleTv = null;
    target.submitBtn = null;
    target.deleteBtn = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
  }
}
