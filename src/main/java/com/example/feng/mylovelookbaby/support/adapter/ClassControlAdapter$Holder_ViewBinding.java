/*
 * Fills a ClassControlAdapter.Holder's fields for the class image, name text, grade text, delete
 * button and content area from the source view, and nulls them on unbind. Calling unbind a second
 * time throws IllegalStateException because target has already been cleared.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class ClassControlAdapter$Holder_ViewBinding implements Unbinder {
  private ClassControlAdapter.Holder target;

  @UiThread
  public ClassControlAdapter$Holder_ViewBinding(ClassControlAdapter.Holder target, View source) {
    this.target = target;

    target.classImage = Utils.findRequiredViewAsType(source, R.id.class_image, "field 'classImage'", ImageView.class);
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.gradeNameTv = Utils.findRequiredViewAsType(source, R.id.grade_name_tv, "field 'gradeNameTv'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", Button.class);
    // llContent is declared as a plain View, so this lookup uses findRequiredView without a type
    // cast, unlike the typed lookups above it.
    target.llContent = Utils.findRequiredView(source, R.id.item_btn, "field 'llContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassControlAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classImage = null;
    target.classNameTv = null;
    target.gradeNameTv = null;
    target.deleteBtn = null;
    target.llContent = null;
  }
}
