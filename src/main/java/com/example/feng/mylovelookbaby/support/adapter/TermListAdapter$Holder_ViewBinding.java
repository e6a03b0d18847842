/*
 * Connects the term row holder's five text fields to views in its layout and clears them again.
 * The constructor resolves each field by id with a required lookup, and unbind nulls the same
 * fields. A second unbind call throws because the target is already gone.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.feng.mylovelookbaby.R;

public class TermListAdapter$Holder_ViewBinding implements Unbinder {
  private TermListAdapter.Holder target;

  @UiThread
  public TermListAdapter$Holder_ViewBinding(TermListAdapter.Holder target, View source) {
    this.target = target;

    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.time_label, "field 'timeLabel'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.stopTimeTv = Utils.findRequiredViewAsType(source, R.id.stop_time_tv, "field 'stopTimeTv'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    target.updateBtn = Utils.findRequiredViewAsType(source, R.id.update_btn, "field 'updateBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so repeated unbinding is caught by the check above.
    this.target = null;

    target.timeLabel = null;
    target.startTimeTv = null;
    target.stopTimeTv = null;
    target.deleteBtn = null;
    target.updateBtn = null;
  }
}
