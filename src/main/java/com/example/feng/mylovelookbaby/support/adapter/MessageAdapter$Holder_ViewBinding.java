/*
 * Looks up the five views of a MessageAdapter.Holder by id and assigns them to the holder's
 * fields. ButterKnife.bind, called in the holder, finds this class by the holder's class name with
 * _ViewBinding appended. unbind sets the fields and the target back to null.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class MessageAdapter$Holder_ViewBinding implements Unbinder {
  private MessageAdapter.Holder target;

  @UiThread
  public MessageAdapter$Holder_ViewBinding(MessageAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the stated class. The
    // exception message names the field.
    target.logoTv = Utils.findRequiredViewAsType(source, R.id.logo_tv, "field 'logoTv'", TextView.class);
    target.messageTitleTv = Utils.findRequiredViewAsType(source, R.id.message_title_tv, "field 'messageTitleTv'", TextView.class);
    target.messagePersonTv = Utils.findRequiredViewAsType(source, R.id.message_person_tv, "field 'messagePersonTv'", TextView.class);
    target.messageTimeTv = Utils.findRequiredViewAsType(source, R.id.message_time_tv, "field 'messageTimeTv'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.Holder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoTv = null;
    target.messageTitleTv = null;
    target.messagePersonTv = null;
    target.messageTimeTv = null;
    target.deleteBtn = null;
  }
}
