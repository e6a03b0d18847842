/*
 * Binds the name and phone text views of a SearchAdapter row holder and clears them on unbind. A
 * missing or mistyped id fails at bind time, and a second unbind throws.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class SearchAdapter$Holder_ViewBinding implements Unbinder {
  private SearchAdapter.Holder target;

  @UiThread
  public SearchAdapter$Holder_ViewBinding(SearchAdapter.Holder target, View source) {
    this.target = target;

    target.parentNameTv = Utils.findRequiredViewAsType(source, R.id.parent_name_tv, "field 'parentNameTv'", TextView.class);
    target.parentPhoneTv = Utils.findRequiredViewAsType(source, R.id.parent_phone_tv, "field 'parentPhoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, which is how a repeated unbind is detected above.
    this.target = null;

    target.parentNameTv = null;
    target.parentPhoneTv = null;
  }
}
