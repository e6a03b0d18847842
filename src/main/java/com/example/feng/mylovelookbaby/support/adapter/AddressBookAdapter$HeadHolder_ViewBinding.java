/*
 * ButterKnife binding for AddressBookAdapter.HeadHolder: the constructor finds the required name
 * TextView in the item view and stores it on the holder, and unbind clears it. Because target is
 * set to null on the first unbind, a second call throws IllegalStateException instead of failing
 * silently.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class AddressBookAdapter$HeadHolder_ViewBinding implements Unbinder {
  private AddressBookAdapter.HeadHolder target;

  @UiThread
  public AddressBookAdapter$HeadHolder_ViewBinding(AddressBookAdapter.HeadHolder target,
      View source) {
    this.target = target;

    target.parentNameTv = Utils.findRequiredViewAsType(source, R.id.parent_name_tv, "field 'parentNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookAdapter.HeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentNameTv = null;
  }
}
