/*
 * ButterKnife binding for AddressBookAdapter.Holder: the constructor looks up the required name
 * and phone TextViews in the row view and assigns them to the holder's fields. unbind nulls both
 * fields and the target, so any later unbind throws IllegalStateException.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class AddressBookAdapter$Holder_ViewBinding implements Unbinder {
  private AddressBookAdapter.Holder target;

  @UiThread
  public AddressBookAdapter$Holder_ViewBinding(AddressBookAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout lacks the id, and the message names the field
    // that could not be bound.
    target.parentNameTv = Utils.findRequiredViewAsType(source, R.id.parent_name_tv, "field 'parentNameTv'", TextView.class);
    target.parentPhoneTv = Utils.findRequiredViewAsType(source, R.id.parent_phone_tv, "field 'parentPhoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentNameTv = null;
    target.parentPhoneTv = null;
  }
}
