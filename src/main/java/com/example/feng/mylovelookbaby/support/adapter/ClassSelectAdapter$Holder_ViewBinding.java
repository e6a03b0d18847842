/*
 * Binds the class selection row's views: the constructor finds the image, the class name, the
 * grade name and the checkbox in the row by id and stores them in the holder, and unbind clears
 * them again. unbind throws if it is called a second time, so each binding is cleared only once.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class ClassSelectAdapter$Holder_ViewBinding implements Unbinder {
  private ClassSelectAdapter.Holder target;

  @UiThread
  public ClassSelectAdapter$Holder_ViewBinding(ClassSelectAdapter.Holder target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing or the view has a different
    // type.
    target.classImage = Utils.findRequiredViewAsType(source, R.id.class_image, "field 'classImage'", ImageView.class);
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.gradeNameTv = Utils.findRequiredViewAsType(source, R.id.grade_name_tv, "field 'gradeNameTv'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSelectAdapter.Holder target = this.target;
    // Nulling target before the field resets is what makes a repeated unbind reach this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classImage = null;
    target.classNameTv = null;
    target.gradeNameTv = null;
    target.checkbox = null;
  }
}
