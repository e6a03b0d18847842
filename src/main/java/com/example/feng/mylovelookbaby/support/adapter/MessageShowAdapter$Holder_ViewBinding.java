/*
 * Looks up the title, sender, time and content views of a MessageShowAdapter.Holder by id and
 * assigns them to its fields. ButterKnife.bind finds this class by the holder's class name with
 * _ViewBinding appended. unbind clears the fields and the target.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class MessageShowAdapter$Holder_ViewBinding implements Unbinder {
  private MessageShowAdapter.Holder target;

  @UiThread
  public MessageShowAdapter$Holder_ViewBinding(MessageShowAdapter.Holder target, View source) {
    this.target = target;

    target.messageTitleTv = Utils.findRequiredViewAsType(source, R.id.message_title_tv, "field 'messageTitleTv'", TextView.class);
    target.messagePersonTv = Utils.findRequiredViewAsType(source, R.id.message_person_tv, "field 'messagePersonTv'", TextView.class);
    target.messageTimeTv = Utils.findRequiredViewAsType(source, R.id.message_time_tv, "field 'messageTimeTv'", TextView.class);
    // Each lookup throws if the id is missing or the view is not a TextView, and the message names
    // the field.
    target.messageContentTv = Utils.findRequiredViewAsType(source, R.id.message_content_tv, "field 'messageContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageShowAdapter.Holder target = this.target;
    // unbind works once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTitleTv = null;
    target.messagePersonTv = null;
    target.messageTimeTv = null;
    target.messageContentTv = null;
  }
}
