/*
 * Fills the name, phone and check-box fields of a MessagePersonListAdapter.Holder from its row by
 * id, and unbind nulls them again. ButterKnife.bind locates this class by the holder's class name
 * with _ViewBinding appended.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class MessagePersonListAdapter$Holder_ViewBinding implements Unbinder {
  private MessagePersonListAdapter.Holder target;

  @UiThread
  public MessagePersonListAdapter$Holder_ViewBinding(MessagePersonListAdapter.Holder target, View source) {
    this.target = target;

    target.parentNameTv = Utils.findRequiredViewAsType(source, R.id.parent_name_tv, "field 'parentNameTv'", TextView.class);
    target.parentPhoneTv = Utils.findRequiredViewAsType(source, R.id.parent_phone_tv, "field 'parentPhoneTv'", TextView.class);
    // select_cb must be a CheckBox in the row layout; otherwise the lookup throws and names the
    // field.
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePersonListAdapter.Holder target = this.target;
    // unbind works once; the next call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentNameTv = null;
    target.parentPhoneTv = null;
    target.selectCb = null;
  }
}
