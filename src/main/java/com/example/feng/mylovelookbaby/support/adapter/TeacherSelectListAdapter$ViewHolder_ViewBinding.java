/*
 * Wires the six view fields of the selectable teacher row holder, including its checkbox, to views
 * in its layout, and clears them. Each lookup is required and type-checked, so a layout lacking
 * any id fails when the holder is built. unbind nulls the same fields and may run only once.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class TeacherSelectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherSelectListAdapter.ViewHolder target;

  @UiThread
  public TeacherSelectListAdapter$ViewHolder_ViewBinding(TeacherSelectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.dishesImage = Utils.findRequiredViewAsType(source, R.id.dishes_image, "field 'dishesImage'", ImageView.class);
    target.teacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name_tv, "field 'teacherNameTv'", TextView.class);
    target.teacherPhoneTv = Utils.findRequiredViewAsType(source, R.id.teacher_phone_tv, "field 'teacherPhoneTv'", TextView.class);
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.itemBtn = Utils.findRequiredViewAsType(source, R.id.item_btn, "field 'itemBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherSelectListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the views makes a second unbind throw at the check above.
    this.target = null;

    target.dishesImage = null;
    target.teacherNameTv = null;
    target.teacherPhoneTv = null;
    target.classNameTv = null;
    target.checkbox = null;
    target.itemBtn = null;
  }
}
