/*
 * Connects the name text view of a select-person holder to parent_name_tv in its item view and
 * releases it on unbind. unbind may run once; a second call throws IllegalStateException.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class SelectPersonAdapter$Holder_ViewBinding implements Unbinder {
  private SelectPersonAdapter.Holder target;

  @UiThread
  public SelectPersonAdapter$Holder_ViewBinding(SelectPersonAdapter.Holder target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view there is not a TextView.
    target.parentNameTv = Utils.findRequiredViewAsType(source, R.id.parent_name_tv, "field 'parentNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPersonAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentNameTv = null;
  }
}
