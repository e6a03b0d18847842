/*
 * Connects AddClassActivity's form, a name edit box, type, teacher and device labels with their
 * row buttons, plus back and submit, to views found under one root. Five views, back, submit and
 * the grade type, teacher and device rows, forward taps to onViewClicked with the tapped view,
 * while the edit box and labels are only assigned. unbind must follow construction exactly once:
 * it nulls all ten fields and then removes the five listeners through this class's own references.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

/**
 * Binds AddClassActivity's 10 view fields and the clicks of 5 views and clears them on unbind.
 */
public class AddClassActivity_ViewBinding implements Unbinder {
  private AddClassActivity target;

  /**
   * One reference per clickable view, needed because the activity's matching fields are nulled in
   * unbind before listeners are removed.
   */
  private View backBtnView;
  private View submitBtnView;
  private View gradeTypeBtnView;
  private View teacherBtnView;
  private View deviceBtnView;

  @UiThread
  public AddClassActivity_ViewBinding(AddClassActivity target) {
    // Decor view as root: the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClassActivity_ViewBinding(final AddClassActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if back_btn is missing; the description names both the field
    // and the click method tied to this id.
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
    // Plain lookup with no listener; only its type, EditText, is checked.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grade_type_btn, "field 'gradeTypeBtn' and method 'onViewClicked'");
    // The grade type row is a LinearLayout, so the whole row is the tap target and must be that
    // type in the layout or castView throws.
    target.gradeTypeBtn = Utils.castView(view, R.id.grade_type_btn, "field 'gradeTypeBtn'", LinearLayout.class);
    gradeTypeBtnView = view;
    // Every row and button goes to the same handler, which receives the passed view as its only
    // clue to which one fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teacherTv = Utils.findRequiredViewAsType(source, R.id.teacher_tv, "field 'teacherTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teacher_btn, "field 'teacherBtn' and method 'onViewClicked'");
    target.teacherBtn = Utils.castView(view, R.id.teacher_btn, "field 'teacherBtn'", LinearLayout.class);
    teacherBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.deviceTv = Utils.findRequiredViewAsType(source, R.id.device_tv, "field 'deviceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_btn, "field 'deviceBtn' and method 'onViewClicked'");
    target.deviceBtn = Utils.castView(view, R.id.device_btn, "field 'deviceBtn'", LinearLayout.class);
    deviceBtnView = view;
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
    AddClassActivity target = this.target;
    // this.target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTv = null;
    target.submitBtn = null;
    target.nameEdit = null;
    target.typeTv = null;
    target.gradeTypeBtn = null;
    target.teacherTv = null;
    target.teacherBtn = null;
    target.deviceTv = null;
    target.deviceBtn = null;

    // Listeners are removed last; until then each still points at the activity captured when it
    // was created.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    gradeTypeBtnView.setOnClickListener(null);
    gradeTypeBtnView = null;
    teacherBtnView.setOnClickListener(null);
    teacherBtnView = null;
    deviceBtnView.setOnClickListener(null);
    deviceBtnView = null;
  }
}
