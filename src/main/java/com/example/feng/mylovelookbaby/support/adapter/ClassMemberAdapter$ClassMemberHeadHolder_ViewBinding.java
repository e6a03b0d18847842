/*
 * Binds the single header text view of a ClassMemberAdapter.ClassMemberHeadHolder from the source
 * view and nulls it on unbind. A repeated unbind throws IllegalStateException because the stored
 * target is already null.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class ClassMemberAdapter$ClassMemberHeadHolder_ViewBinding implements Unbinder {
  private ClassMemberAdapter.ClassMemberHeadHolder target;

  @UiThread
  public ClassMemberAdapter$ClassMemberHeadHolder_ViewBinding(ClassMemberAdapter.ClassMemberHeadHolder target,
      View source) {
    this.target = target;

    target.memberHeadTv = Utils.findRequiredViewAsType(source, R.id.member_head_tv, "field 'memberHeadTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassMemberAdapter.ClassMemberHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberHeadTv = null;
  }
}
