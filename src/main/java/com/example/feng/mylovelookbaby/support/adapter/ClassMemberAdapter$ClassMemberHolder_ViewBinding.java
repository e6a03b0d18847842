/*
 * Looks up the avatar image and name text of a ClassMemberAdapter.ClassMemberHolder by id in the
 * source view and assigns them to the holder. unbind nulls both fields and throws
 * IllegalStateException if called again after the target was cleared.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class ClassMemberAdapter$ClassMemberHolder_ViewBinding implements Unbinder {
  private ClassMemberAdapter.ClassMemberHolder target;

  @UiThread
  public ClassMemberAdapter$ClassMemberHolder_ViewBinding(ClassMemberAdapter.ClassMemberHolder target,
      View source) {
    this.target = target;

    target.memberImage = Utils.findRequiredViewAsType(source, R.id.member_image, "field 'memberImage'", ImageView.class);
    target.memberTv = Utils.findRequiredViewAsType(source, R.id.member_tv, "field 'memberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassMemberAdapter.ClassMemberHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberImage = null;
    target.memberTv = null;
  }
}
